/*
 * Another action-coded click dispatcher: each click casts the owner to the class that its branch
 * expects and acts on that object. Branches zoom the audio cutter out, share an exported audio
 * file, show dialogs, leave export screens, confirm or close dialogs, gate the cut-video export on
 * playback state, and launch a background audio-fade export. Codes without a case, such as
 * negatives and any above 13, reach the default branch, which expects an ExitPurchaseDialog. A
 * mismatched owner throws ClassCastException at the cast.
 */
package app.albetia.ui;

import com.norderel.addmusictovideo.feature.video_cut.ExportClickListener;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import app.ads2.AdManager;
import app.audio.waveform.AudioFadeDialog;
import app.audio.waveform.AudioFadeExportCoroutine;
import app.binding.BecomeVipBinding;
import app.binding.CutAudioBinding;
import com.norderel.addmusictovideo.databinding.DialogExportOptionBinding;
import app.confirmdialog.BecomeVipDialog;
import app.confirmdialog.ErrorFileDialog;
import kotlinx.coroutines.Dispatchers;
import app.cutter.ui.CutPlayerControl;
import app.cutter.ui.CutViewModel;
import app.cutter.ui.ExportOptionsDialog;
import app.media.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dialog.videowarning.MergeVideoWarningDialog;
import app.player.BindingDialogFragment;
import app.player.EffectPlayerActivity;
import app.preview.AudioMixerItem;
import app.preview.AudioMixerItemBase;
import app.sticker2.StickerFragment;
import app.ui.deletefile.DeleteFileConfirmFragment;
import androidx.core.os.BundleKt;
import app.util.ViewUtils;
import androidx.lifecycle.ViewModelKt;
import app.volumeedit.AudioVolumeFragment;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel;
import com.norderel.addmusictovideo.feature.vip.ExitPurchaseDialog;

import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch. It is fixed for the listener's lifetime.
     */
    public final int action;

    /**
     * Target object of the click. Its runtime class must match the cast that the chosen branch
     * performs.
     */
    public final Object owner;

    public ButtonClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        float scale;
        AudioMixerItemBase value;
        switch (this.action) {
            case 0:
                EffectPlayerActivity effectPlayerActivity = (CutAudioActivity) this.owner;
                int i = CutAudioActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(effectPlayerActivity, "this$0");
                DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) effectPlayerActivity.getBinding()).dormeTixSeekBar;
                scale = dormeTixSeekBar.scale;
                // Zooms out by 0.5 down to a floor of 1.0: scale 1.5 becomes 1.0, and at 1.0
                // clicks do nothing. The recomputation of width and pixel mirrors the zoom-in in
                // ActionClickListener, which stops at 4.0.
                if (scale > 1.0f) {
                    dormeTixSeekBar.scale = scale - 0.5f;
                    dormeTixSeekBar.usableWidth = (dormeTixSeekBar.getMeasuredWidth() - (dormeTixSeekBar.nodeWidth * 4)) * dormeTixSeekBar.scale;
                    dormeTixSeekBar.currentPixel = dormeTixSeekBar.progressToPixel(-1, dormeTixSeekBar.scrollPosition);
                    dormeTixSeekBar.invalidate();
                    return;
                }
                return;
            case 1:
                ExportedAudioActivity exportedAudioActivity = (ExportedAudioActivity) this.owner;
                int initialPosition = ExportedAudioActivity.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(exportedAudioActivity, "this$0");
                // Builds the File from the view model's audioItem url, treated as a path, and
                // passes it to AppUtils.shareFile.
                AppUtils.shareFile(exportedAudioActivity, new File(exportedAudioActivity.getViewModel().audioItem.url));
                return;
            case 2:
                SelectMusicActivity selectMusicActivity = (SelectMusicActivity) this.owner;
                Intrinsics.checkNotNullParameter(selectMusicActivity, "this$0");
                BindingDialogFragment<BecomeVipBinding> bindingDialogFragment = new BecomeVipDialog();
                FragmentManager supportFragmentManager = selectMusicActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The fragment tag is the Kotlin simple class name, so the dialog can be found
                // later under BecomeVipDialog.
                bindingDialogFragment.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(BecomeVipDialog.class).getSimpleName());
                return;
            case 3:
                ErrorFileDialog errorFileDialog = (ErrorFileDialog) this.owner;
                int i3 = ErrorFileDialog.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(errorFileDialog, "this$0");
                ErrorFileDialog.ErrorFileListener errorFileListener = errorFileDialog.listener;
                // With a listener set, only onConfirm runs and dismiss() is not called here.
                // Without one, dismiss() is the only effect.
                if (errorFileListener != null) {
                    errorFileListener.onConfirm();
                    return;
                } else {
                    errorFileDialog.dismiss();
                    return;
                }
            case 4:
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) this.owner;
                int i4 = ExportPelroLinActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exportPelroLinActivity, "this$0");
                // Delegates to the activity's back handling, so any override of onBackPressed
                // there runs rather than a plain finish.
                exportPelroLinActivity.onBackPressed();
                return;
            case 5:
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) this.owner;
                int i5 = QuaveRioExportActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(quaveRioExportActivity, "this$0");
                quaveRioExportActivity.onBackPressed();
                return;
            case 6:
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) this.owner;
                int i6 = QuaveRioActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(quaveRioActivity, "this$0");
                Intent intent = new Intent(quaveRioActivity, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are finished instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                quaveRioActivity.startActivity(intent);
                return;
            case 7:
                StickerFragment stickerFragment = (StickerFragment) this.owner;
                int i7 = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // Back is sent to the hosting activity returned by getQuaveRioActivity, not
                // handled by the fragment itself.
                stickerFragment.getQuaveRioActivity().onBackPressed();
                return;
            case 8:
                DeleteFileConfirmFragment deleteFileConfirmFragment = (DeleteFileConfirmFragment) this.owner;
                int i8 = DeleteFileConfirmFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(deleteFileConfirmFragment, "this$0");
                DeleteFileConfirmFragment.ConfirmDeleteListener confirmDeleteListener = deleteFileConfirmFragment.confirmDeleteListener;
                // The listener is told first. dismiss() then runs whether or not a listener was
                // set.
                if (confirmDeleteListener != null) {
                    confirmDeleteListener.onConfirmDelete();
                }
                deleteFileConfirmFragment.dismiss();
                return;
            case 9:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.owner;
                int i9 = CutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                CutPlayerControl cutPlayerControl = cutVideoActivity.cutListener;
                if (cutPlayerControl != null) {
                    // cutListener may be null, in which case playback is not toggled but the state
                    // check below still runs. The check reads playingState only after the toggle
                    // call.
                    cutPlayerControl.togglePlayback();
                }
                // Export goes ahead only when playingState is exactly TRUE. FALSE or a null value
                // shows the select_segment_cut toast instead.
                if (Intrinsics.areEqual(cutVideoActivity.getViewModel().playingState.getValue(), Boolean.TRUE)) {
                    CutViewModel viewModel = cutVideoActivity.getViewModel();
                    File file = new File(viewModel.getVideo().url);
                    boolean z = true;
                    // The extension match is exact and case-sensitive: a.3gp or b.mkv matches,
                    // while c.MKV or d.mp4 does not and so gets the options dialog.
                    if (!Intrinsics.areEqual(FilesKt.getExtension(file), "3gp")) {
                        if (!Intrinsics.areEqual(FilesKt.getExtension(new File(viewModel.getVideo().url)), "mkv")) {
                            z = false;
                        }
                    }
                    // 3gp and mkv sources skip the export options dialog
                    if (z) {
                        // AdManager.showAd is given ExportClickListener as the follow-up for this
                        // activity, and the branch returns right away.
                        AdManager.showAd(cutVideoActivity, new ExportClickListener(cutVideoActivity));
                        return;
                    }
                    BindingDialogFragment<DialogExportOptionBinding> bindingDialogFragment2 = new ExportOptionsDialog();
                    FragmentManager supportFragmentManager2 = cutVideoActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    bindingDialogFragment2.show(supportFragmentManager2, Reflection.getOrCreateKotlinClass(ExportOptionsDialog.class).getSimpleName());
                    return;
                }
                Toast.makeText(cutVideoActivity, cutVideoActivity.getString(R.string.select_segment_cut), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                EditVideoActivity editVideoActivity = (EditVideoActivity) this.owner;
                int i10 = EditVideoActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // The preview is paused before the selection check, so even a click with nothing
                // selected pauses it.
                editVideoActivity.pausePreview();
                value = editVideoActivity.getViewModel().selectedItem.getValue();
                if (value == null) {
                    return;
                }
                // Only an AudioMixerItem opens the fade dialog. Any other selected type, or no
                // selection, ends the click here.
                if (!(value instanceof AudioMixerItem)) {
                    return;
                }
                editVideoActivity.pausePreview();
                AudioMixerItem audioMixerItem = (AudioMixerItem) value;
                AudioFadeDialog audioFadeDialog = new AudioFadeDialog();
                // The selected item reaches the dialog as the arg_audio_mixer_item argument, which
                // bundleOf accepts only for types a Bundle can hold.
                audioFadeDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio_mixer_item", audioMixerItem)));
                FragmentManager supportFragmentManager3 = editVideoActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                audioFadeDialog.show(supportFragmentManager3, "AudioFadeFragment");
                return;
            case 11:
                AudioFadeDialog audioFadeDialog2 = (AudioFadeDialog) this.owner;
                Intrinsics.checkNotNullParameter(audioFadeDialog2, "this$0");
                CardView cardView = audioFadeDialog2.getBinding().layoutLoading;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.layoutLoading");
                // The loading card is shown on the calling thread before the export coroutine is
                // launched.
                ViewUtils.show(cardView);
                AudioFadeViewModel viewModel2 = audioFadeDialog2.getViewModel();
                // Runs AudioFadeExportCoroutine on the IO dispatcher in the view model's scope, so
                // the work is tied to the view model's lifetime rather than to the dialog's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioFadeExportCoroutine(viewModel2, null));
                return;
            case 12:
                AudioVolumeFragment audioVolumeFragment = (AudioVolumeFragment) this.owner;
                int i13 = AudioVolumeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(audioVolumeFragment, "this$0");
                audioVolumeFragment.dismiss();
                return;
            case 13:
                MergeVideoWarningDialog mergeVideoWarningDialog = (MergeVideoWarningDialog) this.owner;
                Intrinsics.checkNotNullParameter(mergeVideoWarningDialog, "this$0");
                mergeVideoWarningDialog.dismiss();
                return;
            default:
                // Reached for every code without its own case.
                ExitPurchaseDialog exitPurchaseDialog = (ExitPurchaseDialog) this.owner;
                int i15 = ExitPurchaseDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(exitPurchaseDialog, "this$0");
                // dismiss() is called first, and the listener is notified afterwards only when one
                // is set.
                exitPurchaseDialog.dismiss();
                ExitPurchaseDialog.ExitPurchaseListener exitPurchaseListener = exitPurchaseDialog.listener;
                if (exitPurchaseListener != null) {
                    exitPurchaseListener.onExitConfirmed();
                    return;
                }
                return;
        }
    }
}
