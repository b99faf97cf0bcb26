/*
 * Routes a click to one of many screen actions, picked by the integer code given at construction
 * and applied to the target object passed with it. onClick switches on the code, casts target to
 * the type that branch expects, and calls into that screen. The actions include moving cut
 * handles, discarding edits, showing warning, survey and paywall dialogs, sharing an exported file
 * through a chooser, launching a video picker, and showing an ad before export. Code and target
 * must match, because every branch casts without checking and a wrong pair throws
 * ClassCastException at click time.
 */
package app.albetia.ui;

import app.cutter.ui.QuickExportListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.ads2.AdManager;
import app.audio.select.SelectMusicFragment;
import app.player.BindingDialogFragment;
import app.binding.DialogSurveyBinding;
import app.binding.DialogPaywallBinding;
import app.canvas.CanvasFragment;
import app.cutter.ui.ExportOptionsDialog;
import app.confirmdialog.ConfirmWarningDialog;
import app.confirmdialog.RateDialog;
import app.ui2.DisclaimerDialogFragment;
import app.effect.EffectFragment;
import app.effects.EffectPreset;
import app.fragment2.QuaveRioFragment;
import app.media.model.Video;
import app.paywall.PaywallDialog;
import app.util.PrefsUtils;
import app.sticker.VideoEditFragment;
import app.survey.SurveyDialogFragment;
import app.volumeedit.VideoVolumeFragment;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import java.io.File;
import java.util.Objects;

import kotlin.Pair;

/**
 * Both fields are fixed at construction, so the branch a click takes never changes for one
 * instance. The class can be attached to many views, each with its own code and target pair.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. The values 0 to 15, except 3, have their own case, and
     * every other value, including 3 and negatives, falls into default.
     */
    public final int action;
    /**
     * Receiver for the selected branch, typed as Object and cast inside each case. It must be the
     * exact type that branch casts to, for example a CutAudioActivity for code 0 or a RateDialog
     * for code 4.
     */
    public final Object target;

    public ActionClickListener2(int action, Object target){
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 -> {
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                // The fade sync is called after the handle shift, so it sees the selection bounds
                // as they are after the move.
                cutAudioActivity.shiftStartHandle();
                cutAudioActivity.syncFadeWithSelection();
            }
            case 1 -> {
                EffectFragment effectFragment = (EffectFragment) target;
                // Resets the chosen effect to the normal preset before going back, so leaving this
                // way drops any effect the user picked.
                effectFragment.getEffectViewModel().selectedEffect = EffectPreset.normalPreset;
                effectFragment.requireActivity().onBackPressed();
            }
            case 2 -> {
                SelectMusicFragment selectMusicFragment = (SelectMusicFragment) target;
                // The warning type goes into the arguments bundle under key TYPE instead of a
                // constructor, so the fragment keeps it if it is recreated.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("TYPE", ConfirmWarningDialog.WarningType.DESELECT_ALL));

                ConfirmWarningDialog confirmWarningDialog = new ConfirmWarningDialog();
                confirmWarningDialog.setArguments(bundle);
                // The dialog is shown on the activity's fragment manager, not this fragment's
                // child manager, so it is not bound to this fragment.
                confirmWarningDialog.show(selectMusicFragment.requireActivity().getSupportFragmentManager(), "ConfirmWarningDialog");
            }
            case 4 -> {
                RateDialog rateDialog = (RateDialog) target;
                SharedPreferences preferences = rateDialog.prefs.preferences;
                // Marks the app as rated before looking at the score, so both branches below count
                // as a finished rating.
                PrefsUtils.putBoolean(preferences, "rated", true);
                // A rating below 4, such as 3.5, stores the low-rate flag and opens the survey. A
                // rating of 4.0 or more calls rateApp instead. The dialog is dismissed at the end
                // in both paths.
                if (rateDialog.rating < 4.0F) {
                    PrefsUtils.putBoolean(preferences, "key_low_rate", true);
                    rateDialog.dismiss();
                    // The survey goes on the host activity's fragment manager, so it is shown
                    // independently of the rating dialog that is being dismissed.
                    BindingDialogFragment<DialogSurveyBinding> surveyDialog = new SurveyDialogFragment();
                    surveyDialog.show(rateDialog.requireActivity().getSupportFragmentManager(), SurveyDialogFragment.class.getSimpleName());
                } else {
                    rateDialog.rateApp();
                }
                rateDialog.dismiss();
            }
            case 5 -> {
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) target;
                File file = exportCutAudioActivity.getViewModel().getOutputFile();
                // A null output file makes the click do nothing.
                if (file != null){
                    // SEND is pinned to one app package and then wrapped in a chooser. The file is
                    // exposed as a content URI through the FileProvider whose authority is the app
                    // package name plus .fileprovider. That authority must match the provider
                    // declared in the manifest, or getUriForFile throws.
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.instagram.android");
                    Uri uri = FileProvider.getUriForFile(exportCutAudioActivity, exportCutAudioActivity.getPackageName() + ".fileprovider", file);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("video/*");
                    try {
                        // Starting the chooser is wrapped in a try, so a failure such as a missing
                        // target activity is only printed and the screen stays as it is.
                        exportCutAudioActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

            }
            case 6 -> {
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;
                File file = exportCutVideoActivity.getViewModel().getExportedFile();
                // Same share flow as case 5, with another package for the share intent and the exported
                // file of this screen.
                if (file != null){
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.twitter.android");
                    Uri uri = FileProvider.getUriForFile(exportCutVideoActivity, exportCutVideoActivity.getPackageName() + ".fileprovider", file);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("video/*");
                    try {
                        exportCutVideoActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

            }
            case 7 -> {
                ExportPelroLinActivity exportPelroLinActivity = (ExportPelroLinActivity) target;
                // Same flow as case 5 for this screen's exported file. Only the pinned package
                // differs from case 6.
                File file = exportPelroLinActivity.getViewModel().getExportedFile();
                if (file != null){
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    Uri uri = FileProvider.getUriForFile(exportPelroLinActivity, exportPelroLinActivity.getPackageName() + ".fileprovider", file);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("video/*");
                    try {
                        exportPelroLinActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            case 8 -> {
                CanvasFragment canvasFragment = (CanvasFragment) target;
                QuaveRioViewModel quaveRioViewModel = canvasFragment.getViewModel();
                // Discard unapplied canvas changes and redraw with the applied ones
                if (quaveRioViewModel.canvasType != quaveRioViewModel.appliedCanvasType
                        || !Objects.equals(quaveRioViewModel.canvasValue, quaveRioViewModel.appliedCanvasValue)) {
                    // Copies the applied values back into the working ones first, so updateCanvas
                    // receives the restored value and type.
                    quaveRioViewModel.canvasType = quaveRioViewModel.appliedCanvasType;
                    quaveRioViewModel.canvasValue = quaveRioViewModel.appliedCanvasValue;
                    quaveRioViewModel.updateCanvas(false, quaveRioViewModel.canvasValue, quaveRioViewModel.canvasType);
                }
                // Back navigation runs whether or not anything was restored, so the screen closes
                // even with no pending changes.
                canvasFragment.requireActivity().onBackPressed();
            }
            case 9 -> {
                QuaveRioExportActivity quaveRioExportActivity = (QuaveRioExportActivity) target;
                // outputVideo may hold null, and then nothing is shared.
                Video video = quaveRioExportActivity.getViewModel().outputVideo.getValue();
                if (video != null) {
                    // video.url is used as a local file path, since it goes straight into File and
                    // then into FileProvider.
                    File file = new File(video.url);

                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    Uri uri = FileProvider.getUriForFile(quaveRioExportActivity, quaveRioExportActivity.getPackageName() + ".fileprovider", file);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("video/*");
                    try {
                        quaveRioExportActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            case 10 -> {
                QuaveRioActivity quaveRioActivity = ((QuaveRioFragment) target).getQuaveRioActivity();
                // The flag is set before onBackPressed, so the activity's back handling can read
                // it during that same call.
                quaveRioActivity.getViewModel().backPressConfirmed = true;
                quaveRioActivity.onBackPressed();
            }
            case 11 -> {
                ((DisclaimerDialogFragment) target).dismiss();
            }
            case 12 -> {
                ExportOptionsDialog exportOptionsDialog = (ExportOptionsDialog) target;
                // The ad is requested with a QuickExportListener that holds this dialog, and the
                // dialog is dismissed right away. This click does not wait for the ad.
                AdManager.showAd(exportOptionsDialog.requireActivity(), new QuickExportListener(exportOptionsDialog));
                exportOptionsDialog.dismiss();

            }
            // Calls decreaseStartTime on the time bar. SecondaryClickListener code 10 is the
            // counterpart, calling increaseEndTime.
            case 13 -> {
                ((VideoEditFragment) target).getBinding().sbCustomTime.decreaseStartTime();
            }
            case 14 -> {
                VideoVolumeFragment videoVolumeFragment = (VideoVolumeFragment) target;
                // The fragment's host must be an EditVideoActivity, or this cast throws.
                EditVideoActivity editVideoActivity = (EditVideoActivity) videoVolumeFragment.requireActivity();
                int value = videoVolumeFragment.getViewModel().volume.getValue();
                // Pushes the volume from the fragment's view model into the activity's video view.
                // It then refreshes the mixer with false and closes the fragment, in that order.
                editVideoActivity.getBinding().videoView.setVideoVolume(value);
                editVideoActivity.refreshMixer(false);
                videoVolumeFragment.dismiss();
            }
            case 15 -> {
                SelectVideoActivity selectVideoActivity = (SelectVideoActivity) target;
                Intent selectVideoIntent = new Intent("android.intent.action.GET_CONTENT");
                selectVideoIntent.setType("video/*");
                selectVideoActivity.getResultLauncher().launch(selectVideoIntent);
            }
            // Reached by code 3 and by every value without its own case. It shows the paywall
            // dialog on the VIP screen's fragment manager.
            default -> {
                VIPActivity vipActivity = (VIPActivity) target;
                BindingDialogFragment<DialogPaywallBinding> paywallDialog = new PaywallDialog();
                FragmentManager fragmentManager = vipActivity.getSupportFragmentManager();
                paywallDialog.show(fragmentManager, PaywallDialog.class.getSimpleName());
            }
        }
    }
}
