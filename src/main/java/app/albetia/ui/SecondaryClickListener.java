/*
 * A second click dispatcher with the same shape as ActionClickListener2: the integer code set at
 * construction picks a branch that casts target to the expected screen and acts on it. Many codes
 * are the counterpart of one in that class, for example end handle against start handle, and
 * confirming an effect or canvas against discarding it. Another pair restores the stored volume
 * here against applying the chosen one there. Share branches either build a SEND intent pinned to
 * one package through the FileProvider, or hand the file to AppUtils.shareFile.
 */
package app.albetia.ui;

import app.cutter.ui.SlowExportListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.ads2.AdManager;
import app.media.AppUtils;
import app.canvas.CanvasFragment;
import app.cutter.ui.ExportOptionsDialog;
import app.effect.EffectFragment;
import app.effects.EffectPreset;
import app.media.model.Video;
import app.rewardedad.RewardedAdManager;
import app.sticker.VideoEditFragment;
import app.audiotag.UnlockForFreeDialog;
import app.util.ViewUtils;
import app.volumeedit.VideoVolumeFragment;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.setting.FeedbackActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public final class SecondaryClickListener implements View.OnClickListener {

    /**
     * The values 0 to 12, except 2, have their own case, and every other value, including 2,
     * reaches default.
     */
    public final int action;
    /**
     * Must be the type the selected branch casts to, such as an EffectFragment for code 1 or a
     * CanvasFragment for code 6. Otherwise the click throws ClassCastException.
     */
    public final Object target;

    public SecondaryClickListener(int action, Object target){
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 -> {
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                // Counterpart of ActionClickListener2 code 0 for the end handle. The fade sync
                // again runs after the handle changes.
                cutAudioActivity.shrinkEndHandle();
                cutAudioActivity.syncFadeWithSelection();
            }
            case 1 -> {
                EffectFragment effectFragment = (EffectFragment) target;
                // A locked effect needs to be unlocked first unless the user is VIP
                boolean filterLocked = effectFragment.getEffectViewModel().selectedEffect.filtered && !effectFragment.sharedPref.isVip();
                // A locked effect opens an unlock dialog that carries the effect under key effect,
                // and otherwise finishWithEffect is called. For example, a filtered preset opens
                // the dialog for a non-VIP user, while a VIP user with the same preset goes
                // straight to finishWithEffect.
                if (filterLocked) {
                    EffectPreset.Settings effect = effectFragment.getEffectViewModel().selectedEffect;

                    UnlockForFreeDialog unlockDialog = new UnlockForFreeDialog();
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("effect", effect));
                    unlockDialog.setArguments(bundle);
                    // The child fragment manager ties the unlock dialog to this fragment rather
                    // than to the activity.
                    FragmentManager fragmentManager = effectFragment.getChildFragmentManager();
                    unlockDialog.show(fragmentManager, Reflection.getOrCreateKotlinClass(UnlockForFreeDialog.class).getSimpleName());

                }else {
                    effectFragment.finishWithEffect();
                }
            }
            case 3 -> {
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) target;
                File file = exportCutAudioActivity.getViewModel().getOutputFile();
                if (file != null){
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.twitter.android");
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(exportCutAudioActivity, exportCutAudioActivity.getPackageName() + ".fileprovider", file));
                    shareIntent.setType("audio/*");
                    try {
                        exportCutAudioActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            case 4 -> {
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;
                File file = exportCutVideoActivity.getViewModel().getExportedFile();
                if (file != null){
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(exportCutVideoActivity, exportCutVideoActivity.getPackageName() + ".fileprovider", file));
                    shareIntent.setType("video/*");
                    try {
                        exportCutVideoActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

            }
            case 5 -> {
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) target;
                File file = exportPelroLinActivity.getViewModel().getExportedFile();
                if (file != null){
                    // AppUtils.shareFile receives only the activity and the file, so unlike the
                    // branches above no package or type is chosen here.
                    AppUtils.shareFile(exportPelroLinActivity, file);
                }
            }
            case 6 -> {
                CanvasFragment canvasFragment = (CanvasFragment) target;
                QuaveRioViewModel quaveRioViewModel = canvasFragment.getViewModel();
                // Commits the working canvas type and value as the applied ones.
                // ActionClickListener2 code 8 restores from these values when the user backs out.
                quaveRioViewModel.appliedCanvasType = quaveRioViewModel.canvasType;
                quaveRioViewModel.appliedCanvasValue = quaveRioViewModel.canvasValue;
                canvasFragment.requireActivity().onBackPressed();
            }
            case 7 -> {
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) target;
                Video video = quaveRioExportActivity.getViewModel().outputVideo.getValue();
                if (video != null) {
                    AppUtils.shareFile(quaveRioExportActivity, new File(video.url));
                }
            }
            case 8 -> {
                ((FeedbackActivity) target).finish();
            }
            case 9 -> {
                ExportOptionsDialog exportOptionsDialog = (ExportOptionsDialog) target;
                // Same pattern as ActionClickListener2 code 12, but with a SlowExportListener. The
                // two buttons differ only in which listener receives the ad result.
                AdManager.showAd(exportOptionsDialog.requireActivity(), new SlowExportListener(exportOptionsDialog));
                exportOptionsDialog.dismiss();
            }
            // Counterpart of ActionClickListener2 code 13, moving the end of the custom time bar
            // instead of its start.
            case 10 -> {
                ((VideoEditFragment) target).getBinding().sbCustomTime.increaseEndTime();
            }
            case 11 -> {
                VideoVolumeViewModel vm = ((VideoVolumeFragment) target).getViewModel();
                // Puts the video's stored volume back into the view model and drops the slider
                // value. ActionClickListener2 code 14 does the opposite, pushing the view model
                // value to the player.
                vm.volume.setValue(vm.video.volume);
            }
            case 12 -> {
                SelectVideoActivity selectVideoActivity = (SelectVideoActivity) target;
                // Toggles the spinner first and then reads isShowing, so the arrows match the
                // state after the toggle. When open, ivUp shows and ivDown hides, and when closed
                // it is the other way round.
                selectVideoActivity.getBinding().powerSpinner.showOrDismiss(0, 0);
                if (selectVideoActivity.getBinding().powerSpinner.isShowing()){
                    selectVideoActivity.getBinding().ivDown.setVisibility(View.GONE);
                    AppCompatImageView ivUp = selectVideoActivity.getBinding().ivUp;
                    ViewUtils.show(ivUp);
                }else {
                    AppCompatImageView ivDown = selectVideoActivity.getBinding().ivDown;
                    ViewUtils.show(ivDown);
                    selectVideoActivity.getBinding().ivUp.setVisibility(View.GONE);
                }
            }
            default -> {
                // Every code without its own case lands here and finishes the VIP screen.
                VIPActivity vipActivity = (VIPActivity) target;
                vipActivity.finish();
            }
        }
    }
}
