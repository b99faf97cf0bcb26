/*
 * Routes one View click to one of thirteen actions, chosen by the int type given at construction
 * and applied to the Object target. Each case casts target to the class it needs and checks it is
 * not null. It then calls into that object's activity, dialog or view model. Cases 1 to 12 each
 * expect one specific target class, and every other type value runs the default branch, which
 * expects a NoInternetDialog. A type that does not match its target fails with a
 * ClassCastException when clicked.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads2.AdManager;
import app.audiotag.UnlockForFreeDialog;
import app.confirmdialog.ErrorVideoDialog;
import app.cutter.ui.CutViewModel;
import app.media.model.Video;
import app.nointernet.NoInternetDialog;
import app.preview.AudioMixerItem;
import app.preview.AudioMixerItemBase;
import app.rewardedad.RewardedAdManager;
import app.sticker2.VipDialogFragment;
import app.volumeedit.AudioVolumeFragment;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;
import videoedit.listeners.AudioEffectLauncher;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryClickListener implements View.OnClickListener {
    /**
     * Values 1 to 12 have their own case, and every other value, 0 included, selects the default
     * branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the case for type casts to.
     */
    public final Object target;

    public SecondaryClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Exactly one branch runs per click. Each branch calls Intrinsics.checkNotNullParameter, which
     * throws if target is null.
     */
    @Override
    public final void onClick(View view) {
        // Used only as a 0/1 flag by case 10.
        int lChild = 0;
        Object target = this.target;
        switch (this.type) {
            case 1:
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                int noPosition = CutAudioActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
                // Closes the audio cutter screen without any further checks.
                cutAudioActivity.finish();
                return;
            case 2:
                UnlockForFreeDialog unlockForFreeDialog = (UnlockForFreeDialog) target;
                Intrinsics.checkNotNullParameter(unlockForFreeDialog, "this$0");
                // A new RewardedAdManager is built on each click, with the dialog as its second
                // argument, and then loads and shows the ad.
                new RewardedAdManager(unlockForFreeDialog.requireActivity(), unlockForFreeDialog).loadAndShowAd();
                return;
            case 3:
                ErrorVideoDialog errorVideoDialog = (ErrorVideoDialog) target;
                int videoRequestCode = ErrorVideoDialog.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(errorVideoDialog, "this$0");
                ErrorVideoDialog.ErrorVideoListener errorVideoListener = errorVideoDialog.listener;
                // Either the listener runs or dismiss() runs, never both.
                if (errorVideoListener != null) {
                    errorVideoListener.onErrorVideoConfirmed();
                    return;
                } else {
                    errorVideoDialog.dismiss();
                    return;
                }
            case 4:
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) target;
                int defaultMode = ExportCutAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(exportCutAudioActivity, "this$0");
                // Runs the export screen's normal back handling.
                exportCutAudioActivity.onBackPressed();
                return;
            case 5:
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;
                int cutVideoState = ExportCutVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(exportCutVideoActivity, "this$0");
                // Starts MainActivity with a plain Intent that carries no extras and no flags.
                exportCutVideoActivity.startActivity(new Intent(exportCutVideoActivity, MainActivity.class));
                return;
            case 6:
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) target;
                int defaultFlag = ExportPelroLinActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exportPelroLinActivity, "this$0");
                // Starts the export through the view model. This click does nothing else.
                exportPelroLinActivity.getViewModel().export();
                return;
            case 7:
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) target;
                int noRequest = QuaveRioExportActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(quaveRioExportActivity, "this$0");
                QuaveRioExportViewModel viewModel2 = quaveRioExportActivity.getViewModel();
                // The exported Video's url wins. exportedFile is used only when no Video is set,
                // and with neither set the click does nothing.
                Video exportedVideo = viewModel2.exportedVideo.getValue();
                File file = exportedVideo != null ? new File(exportedVideo.url) : viewModel2.exportedFile.getValue();
                if (file != null) {
                    Intent intent = new Intent(quaveRioExportActivity, VideoExportedActivity.class);
                    // File is Serializable, so it travels under the key "arg_file" through the
                    // Serializable overload of putExtra.
                    intent.putExtra("arg_file", file);
                    quaveRioExportActivity.startActivity(intent);
                    return;
                }
                return;
            case 8:
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) target;
                int placeholderIndex = QuaveRioActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(quaveRioActivity, "this$0");
                // Runs the preview screen's normal back handling.
                quaveRioActivity.onBackPressed();
                return;
            case 9:
                VipDialogFragment vipDialogFragment = (VipDialogFragment) target;
                int vipState = VipDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(vipDialogFragment, "this$0");
                // Closes the VIP dialog and has no other effect.
                vipDialogFragment.dismiss();
                return;
            case 10:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) target;
                int cutDefaultValue = CutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                CutViewModel viewModel3 = cutVideoActivity.getViewModel();
                // This reduces to startPosition >= 1000 in float arithmetic, so a non-negative
                // start never drops below zero here. Example: start 2500 moves to 1500. Start 800
                // is left unchanged and updateStartTime is skipped.
                if (((float) viewModel3.getVideo().duration) >= ((float) viewModel3.getVideo().duration) - viewModel3.startPosition + 1000) {
                    viewModel3.startPosition -= 1000;
                    lChild = 1;
                }
                if (lChild != 0) {
                    cutVideoActivity.updateStartTime();
                    return;
                }
                return;
            case 11:
                EditVideoActivity editVideoActivity = (EditVideoActivity) target;
                int editDefaultIndex = EditVideoActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // The preview is paused before any check, so it stops even when the click goes no
                // further.
                editVideoActivity.pausePreview();
                AudioMixerItemBase selected = editVideoActivity.getViewModel().selectedItem.getValue();
                // A null selection and any non-audio selection both fail instanceof and end the
                // click here.
                if (!(selected instanceof AudioMixerItem)) {
                    return;
                }
                App app = App.instance;
                // The enabled flag on the app instance gates the effect screen. When it is set,
                // AdManager runs the launcher through onAdAvailableForAction. When it is not, a
                // short toast asks the user to wait.
                if (App.Instance.getApp().enabled) {
                    AdManager.onAdAvailableForAction(editVideoActivity, new AudioEffectLauncher(editVideoActivity, selected));
                    return;
                } else {
                    Toast.makeText(editVideoActivity, R.string.please_wait_a_moment, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 12:
                AudioVolumeFragment audioVolumeFragment = (AudioVolumeFragment) target;
                int volumeDefaultIndex = AudioVolumeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(audioVolumeFragment, "this$0");
                AudioVolumeViewModel viewModel4 = audioVolumeFragment.getViewModel();
                // Pushes the mixer item's stored volume back into the view model, the reverse
                // direction of the copy made in case 11 of ActionClickListener3.
                viewModel4.setVolume(viewModel4.mixerItem.volume);
                return;
            default:
                NoInternetDialog noInternetDialog = (NoInternetDialog) target;
                int noInternetState = NoInternetDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(noInternetDialog, "this$0");
                // Finishes the host activity. requireActivity throws if the dialog is not
                // attached.
                noInternetDialog.requireActivity().finish();
                return;
        }
    }
}
