/*
 * Multiplexes click handlers for many screens through one View.OnClickListener, choosing the
 * handler by actionId and casting target to the screen type that id expects. Ids 0 to 11 each have
 * a case, and any other id falls to the default branch for VideoExportedActivity. Handlers dismiss
 * dialogs, toggle playback or the mixer panel, switch tabs, show a notice dialog, start an audio
 * export coroutine, or share an exported file through a SEND intent. Each click reads only
 * actionId and target, so an instance holds no state beyond them.
 */
package app.audiotag;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.norderel.addmusictovideo.databinding.DialogEffectNoticesBinding;
import app.confirmdialog.ConfirmWarningDialog;
import app.duration.CustomDurationFragment;
import app.duration.DurationDialogFragment;
import app.effect.EffectNoticeDialog;
import app.media.AudioBitrate;
import app.media.model.CutAudioInfo;
import app.player.BindingDialogFragment;
import app.sheet.AddTextDialog;
import app.trim.ExportAudioSuspendLambda;
import app.trim.TrimDialog;
import app.util.ViewUtils;
import sticker.TextSticker;

import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.BaseMixerContainerView;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;

import kotlinx.coroutines.Dispatchers;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

public final class ClickActions implements View.OnClickListener {
    
    /**
     * Chooses the switch branch in onClick; it must agree with the runtime type of target or the
     * cast in that branch throws ClassCastException.
     */
    public final int actionId;
    /**
     * Held as Object because its type depends on actionId, e.g. a QualityDialogFragment for 0 or a
     * TrimDialog for 11.
     */
    public final Object target;
    
    
    public ClickActions(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
    
    public final void onClick(View view) {
        int i = actionId;
        Object obj = target;
        switch (i) {
            case 0:
                QualityDialogFragment qualityDialogFragment = (QualityDialogFragment) obj;
                int qualityDefault = QualityDialogFragment.DEFAULT_POSITION;
                // Fails fast if target was null, before any view model is touched.
                Intrinsics.checkNotNullParameter(qualityDialogFragment, "this$0");
                CutAudioInfo audioInfo = qualityDialogFragment.getViewModel().getAudioInfo();
                Object firstBitrate = qualityDialogFragment.getViewModel().bitRates.get(0);
                Intrinsics.checkNotNullExpressionValue(firstBitrate, "qualityViewModel.bitRates[0]");
                // The bitrate is set to the first entry of bitRates before the listener runs, so
                // the listener receives audio info that already carries it; with no listener set
                // the choice is still stored and the dialog still closes.
                audioInfo.bitrate = (AudioBitrate) firstBitrate;
                QualityDialogFragment.QualitySelectionListener itemClickedListener = qualityDialogFragment.listener;
                if (itemClickedListener != null) {
                    itemClickedListener.onQualitySelected(qualityDialogFragment.getViewModel().getAudioInfo());
                }
                qualityDialogFragment.dismiss();
                return;
            case 1:
                ExportedAudioActivity exportedAudioActivity = (ExportedAudioActivity) obj;
                int exportedAudioDefault = ExportedAudioActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(exportedAudioActivity, "this$0");
                exportedAudioActivity.getViewModel().player.togglePlayback();
                return;
            case 2:
                DialogFragment confirmDialog = (ConfirmWarningDialog) obj;
                int confirmDefault = ConfirmWarningDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                return;
            case 3:
                ExportEditVideoActivity exportEditVideoActivity = (ExportEditVideoActivity) obj;
                Intrinsics.checkNotNullParameter(exportEditVideoActivity, "this$0");
                File exportedFile = exportEditVideoActivity.getViewModel().getOutputFile();
                // With no output file the click is ignored.
                if (exportedFile != null) {
                    // The SEND intent is limited by setPackage to one app and wrapped by
                    // createChooser; if startActivity throws, the catch only prints the stack
                    // trace, so the click has no visible effect.
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.instagram.android");
                    shareIntent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportEditVideoActivity, exportEditVideoActivity.getPackageName() + ".fileprovider", exportedFile));
                    shareIntent.setType("video/*");
                    try {
                        exportEditVideoActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                ExportMergeAudioActivity exportMergeAudioActivity = (ExportMergeAudioActivity) obj;
                int mergeAudioDefault = ExportMergeAudioActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(exportMergeAudioActivity, "this$0");
                File mergedAudioFile = exportMergeAudioActivity.getViewModel().getOutputFile();
                if (mergedAudioFile != null) {
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.twitter.android");
                    shareIntent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportMergeAudioActivity, exportMergeAudioActivity.getPackageName() + ".fileprovider", mergedAudioFile));
                    // Same share flow as case 3, but with an audio MIME type and a different
                    // target package.
                    shareIntent.setType("audio/*");
                    try {
                        exportMergeAudioActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 5:
                ExportMergeVideoActivity exportMergeVideoActivity = (ExportMergeVideoActivity) obj;
                int mergeVideoDefault = ExportMergeVideoActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(exportMergeVideoActivity, "this$0");
                File mergedVideoFile = exportMergeVideoActivity.getViewModel().getOutputFile();
                if (mergedVideoFile != null) {
                    // Same share flow as case 3 with a video MIME type; the default branch uses
                    // this same package.
                    Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    shareIntent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportMergeVideoActivity, exportMergeVideoActivity.getPackageName() + ".fileprovider", mergedVideoFile));
                    shareIntent.setType("video/*");
                    try {
                        exportMergeVideoActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6:
                AddTextDialog addTextDialog = (AddTextDialog) obj;
                Intrinsics.checkNotNullParameter(addTextDialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The keyboard is hidden before dismiss, while the clicked view is still part of
                // the dialog.
                addTextDialog.hideKeyboard(view);
                addTextDialog.dismiss();
                return;
            case 7:
                CustomDurationFragment customDurationFragment = (CustomDurationFragment) obj;
                int durationDefault = CustomDurationFragment.INITIAL_DURATION;
                Intrinsics.checkNotNullParameter(customDurationFragment, "this$0");
                String durationText = customDurationFragment.getBinding().edtCustomValue.getText().toString();
                // Empty input falls back to 10 seconds; other values are kept within 10..600 seconds
                int seconds = 10;
                if (durationText.length() > 0) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // integer, such as "1.5". Traced: "5" stays 10, "10" stays 10 because only
                    // values above 10 pass the first test, "45" gives 45, and both "600" and "900"
                    // give 600.
                    int parsed = Integer.parseInt(durationText);
                    if (parsed > 10) {
                        seconds = 600;
                        if (parsed < 600) {
                            seconds = parsed;
                        }
                    }
                }
                customDurationFragment.customDuration = seconds;
                // The fragment returned by requireParentFragment() must be a
                // DurationDialogFragment, or the cast throws.
                DurationDialogFragment durationDialogFragment = (DurationDialogFragment) customDurationFragment.requireParentFragment();
                // Seconds become milliseconds for the parent's view model, e.g. 45 becomes 45000.
                int durationMillis = customDurationFragment.customDuration * 1000;
                durationDialogFragment.getDurationViewModel().defaultDuration.setValue(durationMillis);
                customDurationFragment.dismiss();
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) obj;
                int mainDefault = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.selectTab(1);
                return;
            case 9:
                EditVideoActivity editVideoActivity = (EditVideoActivity) obj;
                int editDefault = EditVideoActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                BaseMixerContainerView baseMixerContainerView = editVideoActivity.getBinding().mixerView;
                // Each click flips the panel: an expanded one collapses, otherwise expand(false)
                // opens it.
                if (baseMixerContainerView.getMixerContainer().isExpanded) {
                    baseMixerContainerView.collapse();
                    return;
                } else {
                    baseMixerContainerView.expand(false);
                    return;
                }
            case 10:
                FragmentActivity effectActivity = (AudioEffectActivity) obj;
                int effectDefault = AudioEffectActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                BindingDialogFragment<DialogEffectNoticesBinding> noticeDialog = new EffectNoticeDialog();
                FragmentManager supportFragmentManager = effectActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Each click creates and shows a new instance; the tag "EffectNoticesDialog" is
                // what FragmentManager.findFragmentByTag would use to find it.
                noticeDialog.show(supportFragmentManager, "EffectNoticesDialog");
                return;
            case 11:
                TrimDialog trimDialog = (TrimDialog) obj;
                int trimDefault = TrimDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(trimDialog, "this$0");
                CardView cardView = trimDialog.getBinding().layoutLoading;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.layoutLoading");
                // The loading card is shown and the content hidden before the export starts, so
                // the user sees progress while the coroutine runs.
                ViewUtils.show(cardView);
                ConstraintLayout constraintLayout = trimDialog.getBinding().layoutContent;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutContent");
                ViewUtils.hide(constraintLayout);
                TrimAudioViewModel trimAudioViewModel = trimDialog.getViewModel();
                // Launched in viewModelScope on the IO dispatcher, so the export runs off the main
                // thread and is cancelled if the view model is cleared; CoroutineStart.DEFAULT
                // schedules it right away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(trimAudioViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportAudioSuspendLambda(trimAudioViewModel, null));
                return;
            // Reached for every actionId other than 0 to 11, including negatives, so any such id
            // requires a VideoExportedActivity target.
            default:
                VideoExportedActivity videoExportedActivity = (VideoExportedActivity) obj;
                int exportedVideoDefault = VideoExportedActivity.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(videoExportedActivity, "this$0");
                File file = videoExportedActivity.getFile();
                Intent shareIntent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                shareIntent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(videoExportedActivity, videoExportedActivity.getPackageName() + ".fileprovider", file));
                shareIntent.setType("video/*");
                // A failure from startActivity is printed and swallowed; both paths end the click.
                try {
                    videoExportedActivity.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
