/*
 * Routes a view click to one of many screens or dialogs, picked by the integer action code fixed
 * at construction. The owner object is cast to the class that the chosen branch expects, so
 * whoever builds the listener must pair each code with a matching owner, or the cast throws
 * ClassCastException. Branches zoom the audio cutter's seek bar in, close or dismiss dialogs, open
 * other screens, share an exported video, or shorten a video cut. Codes without a case, such as
 * 10, negatives and any above 12, reach the default branch, which expects a PaywallDialog.
 */
package app.albetia.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;
import app.binding.CutAudioBinding;
import app.binding.QualityDialogBinding;
import app.confirmdialog.InformationDialog;
import app.cutter.ui.CutViewModel;
import app.quaverio.QualityDialogFragment;
import app.media.model.Video;
import app.paywall.PaywallDialog;
import app.player.BindingDialogFragment;
import app.player.EffectPlayerActivity;
import app.sticker.VideoEditFragment;
import app.audiotag.UnlockForFreeDialog;
import app.sticker2.VipDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch that onClick runs. It is final, so a view that needs a different action
     * needs a new listener instance.
     */
    public final int action;

    /**
     * Untyped target of the click. Its runtime class must match the cast in the branch that action
     * selects.
     */
    public final Object owner;

    public ActionClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        float scale;
        switch (this.action) {
            case 0:
                EffectPlayerActivity effectPlayerActivity = (CutAudioActivity) this.owner;
                int i2 = CutAudioActivity.NO_POSITION;
                // Throws NullPointerException on a null owner before any view or view model is
                // touched. Every branch opens with this same check.
                Intrinsics.checkNotNullParameter(effectPlayerActivity, "this$0");
                DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) effectPlayerActivity.getBinding()).dormeTixSeekBar;
                // Zooms in by 0.5 per click up to a cap of 4.0: a scale of 3.5 becomes 4.0, and at
                // 4.0 further clicks change nothing.
                scale = dormeTixSeekBar.scale;
                if (scale < 4.0f) {
                    dormeTixSeekBar.scale = scale + 0.5f;
                    // The usable width is the measured width less four node widths, times the new
                    // scale. A 1000 px bar with 20 px nodes at scale 2.0 gives (1000 - 80) * 2 =
                    // 1840.
                    dormeTixSeekBar.usableWidth = (dormeTixSeekBar.getMeasuredWidth() - (dormeTixSeekBar.nodeWidth * 4)) * dormeTixSeekBar.scale;
                    // currentPixel is derived again from scrollPosition so the drawn position
                    // matches the new width. invalidate() then redraws the bar.
                    dormeTixSeekBar.currentPixel = dormeTixSeekBar.progressToPixel(-1, dormeTixSeekBar.scrollPosition);
                    dormeTixSeekBar.invalidate();
                    return;
                }
                return;
            case 1:
                UnlockForFreeDialog unlockForFreeDialog = (UnlockForFreeDialog) this.owner;
                Intrinsics.checkNotNullParameter(unlockForFreeDialog, "this$0");
                // The callback is optional. With none set the click does nothing, and the dialog
                // is not dismissed here in either case.
                UnlockForFreeDialog.UnlockCallback unlockCallback = unlockForFreeDialog.getListener();
                if (unlockCallback != null) {
                    unlockCallback.onDialogClosed();
                    return;
                }
                return;
            case 2:
                ArrangeAudioActivity arrangeAudioActivity = (ArrangeAudioActivity) this.owner;
                int i4 = ArrangeAudioActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(arrangeAudioActivity, "this$0");
                arrangeAudioActivity.finish();
                return;
            case 3:
                InformationDialog informationDialog = (InformationDialog) this.owner;
                int i5 = InformationDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(informationDialog, "this$0");
                informationDialog.dismiss();
                return;
            case 4:
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) this.owner;
                int i6 = ExportCutAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(exportCutAudioActivity, "this$0");
                // Opens MainActivity with no flags and does not finish this screen, so the export
                // screen stays on the back stack beneath it.
                exportCutAudioActivity.startActivity(new Intent(exportCutAudioActivity, MainActivity.class));
                return;
            case 5:
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) this.owner;
                int i7 = ExportCutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exportCutVideoActivity, "this$0");
                File file = exportCutVideoActivity.getViewModel().getFile();
                // Acts only when the view model holds an exported file; with null the click does
                // nothing. The File goes in as a Serializable extra, so the receiver must read it
                // under the key arg_file.
                if (file != null) {
                    Intent intent = new Intent(exportCutVideoActivity, VideoExportedActivity.class);
                    intent.putExtra("arg_file", file);
                    exportCutVideoActivity.startActivity(intent);
                    return;
                }
                return;
            case 6:
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) this.owner;
                int i8 = ExportPelroLinActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exportPelroLinActivity, "this$0");
                File file2 = exportPelroLinActivity.getViewModel().getFile();
                if (file2 != null) {
                    // Builds an ACTION_SEND limited to one fixed app package. The stream is a
                    // FileProvider content URI whose authority is the package name plus
                    // .fileprovider, and this must match the app's declared provider and cover the
                    // file's path for getUriForFile to succeed.
                    Intent d = new Intent("android.intent.action.SEND").setPackage("com.facebook.katana");
                    d.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportPelroLinActivity, exportPelroLinActivity.getPackageName() + ".fileprovider", file2));
                    d.setType("video/*");
                    // Any exception raised while starting the chooser is printed and swallowed, so
                    // the user gets no error message. The literal share_via is used as the chooser
                    // title.
                    try {
                        exportPelroLinActivity.startActivity(Intent.createChooser(d, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 7:
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) this.owner;
                int i9 = QuaveRioExportActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(quaveRioExportActivity, "this$0");
                // The exported video comes from LiveData, so until a value is posted the click
                // does nothing. Its url is treated as a local file path.
                Video value = quaveRioExportActivity.getViewModel().videoLiveData.getValue();
                if (value != null) {
                    File file3 = new File(value.url);
                    Intent d2 = new Intent("android.intent.action.SEND").setPackage("com.facebook.katana");
                    d2.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(quaveRioExportActivity, quaveRioExportActivity.getPackageName() + ".fileprovider", file3));
                    d2.setType("video/*");
                    try {
                        quaveRioExportActivity.startActivity(Intent.createChooser(d2, "share_via"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            case 8:
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) this.owner;
                int i10 = QuaveRioActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(quaveRioActivity, "this$0");
                // Resets the view model before the quality dialog is shown under the tag
                // QualityDialog.
                quaveRioActivity.getViewModel().reset();
                BindingDialogFragment<QualityDialogBinding> bindingDialogFragment = new QualityDialogFragment();
                FragmentManager supportFragmentManager = quaveRioActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                bindingDialogFragment.show(supportFragmentManager, "QualityDialog");
                return;
            case 9:
                VipDialogFragment vipDialogFragment = (VipDialogFragment) this.owner;
                int i11 = VipDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vipDialogFragment, "this$0");
                // dismiss() runs before the VIP screen is launched.
                vipDialogFragment.dismiss();
                int i16 = VIPActivity.DEFAULT_INDEX;
                VIPActivity.Launcher.start(vipDialogFragment.requireContext());
                return;
            case 11:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.owner;
                int i13 = CutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                CutViewModel viewModel = cutVideoActivity.getViewModel();
                float f = viewModel.endPosition;
                // The end moves back by 1000 only while more than 1000 separates it from the start,
                // so this button never empties the range. For example, with start 2000,
                // an end of 3500 becomes 2500, while an end of 2800 stays.
                if (f - viewModel.startPosition > 1000.0f) {
                    viewModel.endPosition = f - 1000;
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    // updateEndTime runs only when the end really moved, so a click with 1000 or
                    // less left changes neither the model nor the UI.
                    cutVideoActivity.updateEndTime();
                    return;
                }
                return;
            case 12:
                VideoEditFragment videoEditFragment = (VideoEditFragment) this.owner;
                int i14 = VideoEditFragment.ZERO;
                Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
                videoEditFragment.dismiss();
                return;
            default:
                // Reached for action 10 and for every code without its own case.
                PaywallDialog paywallDialog = (PaywallDialog) this.owner;
                int i15 = PaywallDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paywallDialog, "this$0");
                paywallDialog.dismiss();
                return;
        }
    }
}
