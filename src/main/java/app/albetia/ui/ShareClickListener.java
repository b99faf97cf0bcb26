/*
 * A third action-coded click dispatcher, shared by the audio cutter, dialogs, the audio arrange
 * screen, export screens, the video cutter and the sticker editor. Each click casts the owner to
 * its branch's class, then nudges the cut start, dismisses a dialog, starts an ad-routed export,
 * toggles playback, shares an exported video to a fixed app, lengthens a video cut, or places a
 * sticker on the edit screen. Codes without a case, including 8, negatives and any above 10, reach
 * the default branch, which expects a SuccessfullyPurchaseActivity and finishes it.
 */
package app.albetia.ui;

import com.norderel.addmusictovideo.feature.audio_merge.ExportClickHandler;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.vip.SuccessfullyPurchaseActivity;
import app.ads2.AdManager;
import app.audiotag.UnlockForFreeDialog;
import app.binding.CutAudioBinding;
import app.cutter.ui.CutViewModel;
import app.media.model.Video;
import app.musicselect.ArrangeAudioAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.sticker.EditPlayerViewModel;
import app.sticker.VideoEditFragment;
import app.sticker2.VipDialogFragment;
import sticker.BitmapSticker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch and is fixed for the listener's lifetime.
     */
    public final int action;

    /**
     * Target object of the click, cast per branch. A mismatch throws ClassCastException.
     */
    public final Object owner;

    public ShareClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int progress;
        switch (this.action) {
            case 0:
                CutAudioActivity cutAudioActivity = (CutAudioActivity) this.owner;
                int i = CutAudioActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
                DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar;
                progress = dormeTixSeekBar.startProgress;
                // Moves the selection start one step left and stops at 0: startProgress 5 becomes
                // 4, while 0 stays 0.
                if (progress > 0) {
                    dormeTixSeekBar.startProgress = progress - 1;
                    dormeTixSeekBar.invalidate();
                }
                // syncFadeWithSelection runs on every click, even when the start did not move.
                cutAudioActivity.syncFadeWithSelection();
                return;
            case 1:
                UnlockForFreeDialog unlockForFreeDialog = (UnlockForFreeDialog) this.owner;
                Intrinsics.checkNotNullParameter(unlockForFreeDialog, "this$0");
                unlockForFreeDialog.dismiss();
                return;
            case 2:
                ArrangeAudioActivity arrangeAudioActivity = (ArrangeAudioActivity) this.owner;
                int i3 = ArrangeAudioActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(arrangeAudioActivity, "this$0");
                ArrangeAudioAdapter arrangeAudioAdapter = arrangeAudioActivity.adapter;
                if (arrangeAudioAdapter != null) {
                    // Clears the adapter's selection, stops selectionState and redraws all rows
                    // before the export is routed. A null adapter skips only this reset.
                    arrangeAudioAdapter.selectedPosition = -1;
                    arrangeAudioAdapter.selectionState.stop();
                    arrangeAudioAdapter.notifyDataSetChanged();
                }
                InterstitialAd chooserOptions = AdManager.interstitialAd;
                // The export goes through AdManager.showAd, with ExportClickHandler as the
                // follow-up for this activity.
                AdManager.showAd(arrangeAudioActivity, new ExportClickHandler(arrangeAudioActivity));
                return;
            case 3:
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) this.owner;
                int i4 = ExportCutAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(exportCutAudioActivity, "this$0");
                // Plays or pauses, as the merge result screen's Play does.
                exportCutAudioActivity.getExoPlayerWrapper().togglePlayback();
                return;
            case 4:
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) this.owner;
                int i5 = ExportCutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exportCutVideoActivity, "this$0");
                File file = exportCutVideoActivity.getViewModel().getFile();
                if (file != null) {
                    // Same share flow as the other export branches: an ACTION_SEND limited to one
                    // fixed package, with a FileProvider URI whose authority is the package name
                    // plus .fileprovider.
                    Intent d = new Intent("android.intent.action.SEND").setPackage("com.facebook.katana");
                    d.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportCutVideoActivity, exportCutVideoActivity.getPackageName() + ".fileprovider", file));
                    d.setType("video/*");
                    try {
                        exportCutVideoActivity.startActivity(Intent.createChooser(d, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 5:
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) this.owner;
                int i6 = ExportPelroLinActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exportPelroLinActivity, "this$0");
                File file2 = exportPelroLinActivity.getViewModel().getFile();
                if (file2 != null) {
                    // Same flow as case 4 but aimed at a different fixed app package. A null file
                    // makes the click do nothing.
                    Intent d2 = new Intent("android.intent.action.SEND").setPackage("com.instagram.android");
                    d2.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportPelroLinActivity, exportPelroLinActivity.getPackageName() + ".fileprovider", file2));
                    d2.setType("video/*");
                    try {
                        exportPelroLinActivity.startActivity(Intent.createChooser(d2, "share_via"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            case 6:
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) this.owner;
                int i7 = QuaveRioExportActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(quaveRioExportActivity, "this$0");
                // The video comes from LiveData, and its url is used as a file path. Without a
                // posted value nothing is shared.
                Video value = quaveRioExportActivity.getViewModel().videoLiveData.getValue();
                if (value != null) {
                    File file3 = new File(value.url);
                    Intent d3 = new Intent("android.intent.action.SEND").setPackage("com.instagram.android");
                    d3.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(quaveRioExportActivity, quaveRioExportActivity.getPackageName() + ".fileprovider", file3));
                    d3.setType("video/*");
                    try {
                        quaveRioExportActivity.startActivity(Intent.createChooser(d3, "share_via"));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            case 7:
                VipDialogFragment vipDialogFragment = (VipDialogFragment) this.owner;
                int i8 = VipDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vipDialogFragment, "this$0");
                vipDialogFragment.dismiss();
                // dismiss() runs first, then onUpgrade runs only if a listener is set.
                VipDialogFragment.VipDialogListener vipDialogListener = vipDialogFragment.listener;
                if (vipDialogListener != null) {
                    vipDialogListener.onBecomeVip();
                    return;
                }
                return;
            case 9:
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.owner;
                int i10 = CutVideoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                CutViewModel viewModel = cutVideoActivity.getViewModel();
                float f = viewModel.getVideo().duration;
                float f2 = viewModel.endPosition;
                boolean z = false;
                // Lengthens the cut by 1000 only while at least 1000 remains before the duration,
                // so the end never passes the video's length. With duration 10000, an end of 9000
                // becomes 10000, while 9500 stays.
                if (f - f2 >= 1000.0f) {
                    viewModel.endPosition = f2 + 1000;
                    z = true;
                }
                if (z) {
                    cutVideoActivity.updateEndTime();
                    return;
                }
                return;
            case 10:
                VideoEditFragment videoEditFragment = (VideoEditFragment) this.owner;
                int i11 = VideoEditFragment.ZERO;
                Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
                // The dialog is dismissed first, and the sticker is then placed on the activity
                // that hosted it.
                videoEditFragment.dismiss();
                // The object from requireActivity() must be an EditVideoActivity, or this cast
                // throws.
                EditVideoActivity editVideoActivity = (EditVideoActivity) videoEditFragment.requireActivity();
                EditPlayerViewModel playerViewModel = videoEditFragment.getPlayerViewModel();
                Integer originalValue = playerViewModel.startTime.getValue();
                // startTime and endTime must already hold values. checkNotNull throws
                // NullPointerException if either LiveData is still empty.
                Intrinsics.checkNotNull(originalValue);
                int intValue2 = originalValue.intValue();
                Integer originalValue2 = playerViewModel.endTime.getValue();
                Intrinsics.checkNotNull(originalValue2);
                int intValue3 = originalValue2.intValue();
                BitmapSticker sticker = playerViewModel.floatingItem;
                if (sticker == null) {
                    // If floatingItem was never set, the click fails with
                    // UninitializedPropertyAccessException before anything is added.
                    Intrinsics.throwUninitializedPropertyAccessException("floatingItem");
                    throw null;
                }
                // posX2 and posY2 take the start and end times, so the sticker carries its time
                // span.
                sticker.posX2 = intValue2;
                sticker.posY2 = intValue3;
                Integer originalValue3 = playerViewModel.currentPosition.getValue();
                // drawBorder is true only when the current position equals the span length: start
                // 2000 and end 5000 give 3000, so a current of 3000 gives true, while 4000 or a
                // null current gives false.
                sticker.drawBorder = originalValue3 != null && intValue3 - intValue2 == originalValue3.intValue();
                // The sticker is added to the activity's sticker view first, and syncFloatingItems
                // runs after it.
                editVideoActivity.getBinding().stickerView.addItem(sticker);
                editVideoActivity.syncFloatingItems();
                return;
            default:
                SuccessfullyPurchaseActivity successfullyPurchaseActivity = (SuccessfullyPurchaseActivity) this.owner;
                int i12 = SuccessfullyPurchaseActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(successfullyPurchaseActivity, "this$0");
                successfullyPurchaseActivity.finish();
                return;
        }
    }
}
