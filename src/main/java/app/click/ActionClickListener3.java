/*
 * Routes one View click to one of thirteen screen actions, chosen by the int type given at
 * construction and applied to the Object target. Each case casts target to the class it needs and
 * checks it is not null. It then acts only through that object's own view model, fragment manager
 * or activity calls. Cases 1 to 12 each expect one specific target class, and every other type
 * value falls to the default branch, which expects an ExitPurchaseDialog. A type and target that
 * do not match fail with a ClassCastException at click time, not at construction.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.audiotag.QualityDialogFragment;
import app.binding.MissingAudioDialogBinding;
import app.binding.MissingVideoDialogBinding;
import app.binding.VipStickerBinding;
import androidx.core.os.BundleKt;
import app.confirmdialog.ErrorImageSelectDialog;
import app.cutter.ui.CutViewModel;
import app.media.model.Audio;
import com.norderel.addmusictovideo.model.VideoEditInfo;
import app.missing.MissingAudioDialog;
import app.missing.MissingVideoDialog;
import app.player.BindingDialogFragment;
import app.preview.AudioMixerItem;
import app.preview.PreviewStartCallback;
import app.sticker2.AddedStickerAdapter;
import app.sticker2.StickerFragment;
import app.sticker2.VipDialogFragment;
import util.DimensionUtils;
import app.volumeedit.AudioVolumeFragment;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel;
import com.norderel.addmusictovideo.feature.vip.ExitPurchaseDialog;
import dialog.videowarning.MergeVideoWarningDialog;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Pair;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 1 to 12 have their own case, and every other value, 0
     * included, runs the default branch.
     */
    public final int type;
    /**
     * Receiver of the action. Its runtime class must match the class that the case for type casts
     * to.
     */
    public final Object target;

    public ActionClickListener3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reads type once per click and returns right after the chosen branch, so exactly one action
     * runs per click. Each branch calls Intrinsics.checkNotNullParameter, which throws if target
     * is null.
     */
    @Override
    public final void onClick(View view) {
        // recyclerView and lChild serve only as 0/1 flags: recyclerView for case 9 and lChild for
        // case 8.
        int recyclerView = 1;
        int lChild = 0;
        Object target = this.target;
        switch (this.type) {
            case 1:
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                int noPosition = CutAudioActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
                // The dialog opens only for a selection longer than zero. Example: start 4.0 and
                // end 4.0 give 0.0, so no dialog opens and the duration toast is shown instead.
                if (cutAudioActivity.getViewModel().endTime - cutAudioActivity.getViewModel().startTime > 0.0F) {
                    // Playback is paused before the null check on audioFile, so with no audio
                    // loaded the click still pauses and then does nothing else.
                    cutAudioActivity.pausePlayback();
                    Audio audio = cutAudioActivity.getViewModel().audioFile;
                    if (audio != null) {
                        QualityDialogFragment qualityDialogFragment = new QualityDialogFragment();
                        // The Audio reaches the dialog through its arguments Bundle, under the key
                        // "audio".
                        qualityDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("audio", audio)));
                        FragmentManager supportFragmentManager = cutAudioActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // The fragment tag is the simple class name taken from Kotlin reflection.
                        qualityDialogFragment.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(QualityDialogFragment.class).getSimpleName());
                        return;
                    }
                    return;
                }
                DimensionUtils.showToast(cutAudioActivity, R.string.msg_cut_duration);
                return;
            case 2:
                QualityDialogFragment qualityDialogFragment2 = (QualityDialogFragment) target;
                int defaultPosition = QualityDialogFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(qualityDialogFragment2, "this$0");
                // Closes the quality dialog and has no other effect.
                qualityDialogFragment2.dismiss();
                return;
            case 3:
                ErrorImageSelectDialog errorImageSelectDialog = (ErrorImageSelectDialog) target;
                int imageRequestCode = ErrorImageSelectDialog.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(errorImageSelectDialog, "this$0");
                ErrorImageSelectDialog.ErrorImageSelectListener errorImageSelectListener = errorImageSelectDialog.listener;
                // The listener is optional. dismiss() runs afterwards whether or not a listener is
                // set.
                if (errorImageSelectListener != null) {
                    errorImageSelectListener.onImageSelectErrorConfirm();
                }
                errorImageSelectDialog.dismiss();
                return;
            case 4:
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;
                int cutVideoState = ExportCutVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(exportCutVideoActivity, "this$0");
                // Runs the activity's normal back handling.
                exportCutVideoActivity.onBackPressed();
                return;
            case 5:
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) target;
                int defaultFlag = ExportPelroLinActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exportPelroLinActivity, "this$0");
                // Starts MainActivity with a plain Intent that carries no extras and no flags.
                exportPelroLinActivity.startActivity(new Intent(exportPelroLinActivity, MainActivity.class));
                return;
            case 6:
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) target;
                int noRequest = QuaveRioExportActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(quaveRioExportActivity, "this$0");
                // Same action as case 5, for the image-to-video export screen.
                quaveRioExportActivity.startActivity(new Intent(quaveRioExportActivity, MainActivity.class));
                return;
            case 7:
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) target;
                int placeholderIndex = QuaveRioActivity.placeholderIndex;
                Intrinsics.checkNotNullParameter(quaveRioActivity, "this$0");
                // Leaves edit mode on the preview screen. No other state is touched here.
                quaveRioActivity.setEditMode(false);
                return;
            case 8:
                StickerFragment stickerFragment = (StickerFragment) target;
                int stickerDefaultIndex = StickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                AddedStickerAdapter addedStickerAdapter = stickerFragment.stickerAddedAdapter;
                // A missing adapter counts as having no VIP sticker, so the close path below runs.
                if (addedStickerAdapter != null && addedStickerAdapter.hasVipSticker()) {
                    lChild = 1;
                }
                if (lChild != 0) {
                    // When a VIP sticker is present the screen stays open and only the VIP dialog
                    // is shown, under the fixed tag "StickerVIPDialog".
                    BindingDialogFragment<VipStickerBinding> vipDialogFragment = new VipDialogFragment();
                    FragmentManager supportFragmentManager2 = stickerFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "requireActivity().supportFragmentManager");
                    vipDialogFragment.show(supportFragmentManager2, "StickerVIPDialog");
                    return;
                }
                QuaveRioActivity quaveRioActivity2 = stickerFragment.getQuaveRioActivity();
                // closeRequested is set before onBackPressed, so the flag is already true when the
                // host activity's back handling runs.
                quaveRioActivity2.getViewModel().closeRequested = true;
                quaveRioActivity2.onBackPressed();
                return;
            case 9:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) target;
                int cutDefaultValue = CutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                CutViewModel viewModel = cutVideoActivity.getViewModel();
                // The start moves forward only while more than 1000 separates it from the end, so
                // this button never empties the range. Example: start 2000, end 3500 gives a new
                // start of 3000. Start 3000, end 3500 stays unchanged, and
                // updateStartTime is skipped.
                if (viewModel.endPosition - viewModel.startPosition > 1000) {
                    viewModel.startPosition += 1000;
                } else {
                    recyclerView = 0;
                }
                if (recyclerView != 0) {
                    cutVideoActivity.updateStartTime();
                    return;
                }
                return;
            case 10:
                EditVideoActivity editVideoActivity = (EditVideoActivity) target;
                int editDefaultIndex = EditVideoActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // The export data is read once here. The video file is checked against the file
                // system first, then each audio file.
                VideoEditInfo videoExportData = editVideoActivity.getBinding().editorView.getVideoExportData();
                // A missing video file stops at this dialog, and the audio files are not checked.
                if (!new File(videoExportData.video.url).exists()) {
                    BindingDialogFragment<MissingVideoDialogBinding> missingVideoDialog = new MissingVideoDialog();
                    FragmentManager supportFragmentManager3 = editVideoActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    missingVideoDialog.show(supportFragmentManager3, MissingVideoDialog.class.getName());
                    return;
                }
                ArrayList<AudioMixerItem> arrayList = new ArrayList<>();
                // Collects each mixer item whose audio file path no longer exists. Example: three
                // items with the second file deleted give a one-item list.
                for (AudioMixerItem mixerItem : videoExportData.audioMixerItems) {
                    if (!new File(mixerItem.audio.url).exists()) {
                        arrayList.add(mixerItem);
                    }
                }
                // The list is stored on the view model even when it is empty, which replaces any
                // list from an earlier click.
                editVideoActivity.getViewModel().missingAudioItems = arrayList;
                if (!arrayList.isEmpty()) {
                    BindingDialogFragment<MissingAudioDialogBinding> missingAudioDialog = new MissingAudioDialog();
                    FragmentManager supportFragmentManager4 = editVideoActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager4, "supportFragmentManager");
                    missingAudioDialog.show(supportFragmentManager4, MissingAudioDialog.class.getName());
                    return;
                }
                // Export runs only when the video file and every audio file exist.
                editVideoActivity.exportVideo();
                return;
            case 11:
                AudioVolumeFragment audioVolumeFragment = (AudioVolumeFragment) target;
                int volumeDefaultIndex = AudioVolumeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(audioVolumeFragment, "this$0");
                AudioVolumeViewModel viewModel2 = audioVolumeFragment.getViewModel();
                // checkNotNull throws if the volume LiveData has no value yet. The value is then
                // truncated to an int through Number.intValue.
                Object currentVolume = audioVolumeFragment.getViewModel().volume.getValue();
                Intrinsics.checkNotNull(currentVolume);
                viewModel2.mixerItem.volume = ((Number) currentVolume).intValue();
                // The result of requireActivity() must be an EditVideoActivity, or the cast throws.
                EditVideoActivity editVideoActivity2 = (EditVideoActivity) audioVolumeFragment.requireActivity();
                // Read back from the mixer item just written, so it equals the value taken from
                // the LiveData.
                int newVolume = audioVolumeFragment.getViewModel().mixerItem.volume;
                // The editor's current item may be null. In that case only the mixer refresh and
                // the dismiss run.
                AudioMixerItem selectedItem = editVideoActivity2.getBinding().editorView.getMixerContainer().currentItem;
                if (selectedItem != null) {
                    selectedItem.volume = newVolume;
                    // The new volume is set on the item before its audio is processed, so the
                    // callback is built around the updated item.
                    DimensionUtils.processAudio(selectedItem.audio, new PreviewStartCallback(selectedItem));
                }
                // The mixer is refreshed before the volume fragment is dismissed.
                editVideoActivity2.refreshMixer(true);
                audioVolumeFragment.dismiss();
                return;
            case 12:
                MergeVideoWarningDialog mergeVideoWarningDialog = (MergeVideoWarningDialog) target;
                Intrinsics.checkNotNullParameter(mergeVideoWarningDialog, "this$0");
                // dismiss() runs before the listener here. In case 3 the listener runs first.
                mergeVideoWarningDialog.dismiss();
                // The listener is fetched after dismiss. A null listener means the click only
                // closes the dialog.
                MergeVideoWarningDialog.WarningDialogListener warningDialogListener = mergeVideoWarningDialog.getConfirmListener();
                if (warningDialogListener != null) {
                    warningDialogListener.onWarningConfirmed();
                    return;
                }
                return;
            default:
                ExitPurchaseDialog exitPurchaseDialog = (ExitPurchaseDialog) target;
                int defaultCode = ExitPurchaseDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(exitPurchaseDialog, "this$0");
                // Finishes the activity that hosts the dialog instead of only dismissing the
                // dialog. requireActivity throws if the dialog is not attached.
                exitPurchaseDialog.requireActivity().finish();
                return;
        }
    }
}
