/*
 * Routes one click to one of many screens by an integer action code, so a single
 * View.OnClickListener class serves buttons on the audio cutter, effect, survey, export, canvas,
 * time editing, transition, feedback, video selection and purchase screens. The constructor stores
 * the code and the screen object. onClick switches on the code, casts target to the type that
 * branch expects, checks that it is not null and then acts on it. Codes 0, 1 and 3 to 12 have
 * their own branches, while code 2 and every other value fall to the default purchase branch.
 */
package app.albetia.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.binding.CutAudioBinding;
import app.binding.ExportBinding;
import app.binding.FeedbackBinding;
import app.canvas.CanvasFragment;
import app.canvas.RatioWarningDialog;
import app.cutter.ui.ExportOptionsDialog;
import app.effect.EffectFragment;
import app.effect.EffectNoticeDialog;
import app.feature.transition.TransitionFragment;
import app.fragment.hilt.EditTimeTextFragment;
import app.media.AppUtils;
import app.sticker.VideoEditFragment;
import app.survey.SurveyDialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.videoselect.SelectedVideoDelegate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.setting.FeedbackActivity;
import com.norderel.addmusictovideo.feature.video_select.NextClickCoroutine;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must agree with target's runtime type, because each branch
     * casts target and a mismatch throws ClassCastException.
     */
    public final int action;
    /**
     * The screen object that the chosen branch acts on, held as Object and cast inside each
     * branch.
     */
    public final Object target;

    public ActionClickListener3(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                int noPosition = CutAudioActivity.NO_POSITION;
                // Throws if target is null, before any screen state is touched.
                Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
                DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar;
                // Moves the end handle one step right but never past maxProgress. For example, an
                // end of 99 with a max of 100 becomes 100, and a later click leaves it at 100.
                // invalidate redraws the bar with the new handle position.
                if (dormeTixSeekBar.endProgress < dormeTixSeekBar.maxProgress) {
                    dormeTixSeekBar.endProgress++;
                    dormeTixSeekBar.invalidate();
                }
                // Runs even when the handle is already at its limit, so the fade always follows
                // the current selection.
                cutAudioActivity.syncFadeWithSelection();
                break;
            }
            case 1: {
                int initialPosition = EffectFragment.initialPosition;
                Intrinsics.checkNotNullParameter((EffectFragment) target, "this$0");
                EffectNoticeDialog effectNoticeDialog = new EffectNoticeDialog();
                // The dialog is attached to the hosting activity's fragment manager, so
                // requireActivity throws if the fragment is not attached.
                FragmentManager supportFragmentManager = ((EffectFragment) target).requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                effectNoticeDialog.showDialog(supportFragmentManager, "EffectNoticesDialog");
                break;
            }
            case 3: {
                int defaultState = SurveyDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter((SurveyDialogFragment) target, "this$0");
                ((SurveyDialogFragment) target).dismiss();
                break;
            }
            case 4: {
                ExportCutAudioActivity exportCutAudioActivity = (ExportCutAudioActivity) target;
                int defaultMode = ExportCutAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(exportCutAudioActivity, "this$0");
                File outputFile = exportCutAudioActivity.getViewModel().getOutputFile();
                // If no file has been exported yet, the click does nothing.
                if (outputFile != null) {
                    // Builds a send intent limited to one named app package, so only that app can
                    // receive the audio.
                    Intent intent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    // The authority is the app's package name plus ".fileprovider". FileProvider
                    // needs a provider declared with that authority whose paths include the output
                    // file, and it returns a content URI instead of a file path.
                    Uri uri = FileProvider.getUriForFile(exportCutAudioActivity, exportCutAudioActivity.getPackageName() + ".fileprovider", outputFile);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("audio/*");
                    try {
                        // If the chooser cannot start, for example because no activity accepts the
                        // intent, the error is only logged.
                        exportCutAudioActivity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            }
            case 5: {
                int defaultMode = ExportCutVideoActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter((ExportCutVideoActivity) target, "this$0");
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;
                File outputFile = exportCutVideoActivity.getViewModel().getOutputFile();
                if (outputFile != null) {
                    // Sharing is handed to AppUtils.shareFile, and a null file skips it.
                    AppUtils.shareFile(exportCutVideoActivity, outputFile);
                    break;
                }
                break;
            }
            case 6: {
                int defaultIndex = CanvasFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((CanvasFragment) target, "this$0");
                RatioWarningDialog ratioWarningDialog = new RatioWarningDialog();
                FragmentManager supportFragmentManager = ((CanvasFragment) target).requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                ratioWarningDialog.showDialog(supportFragmentManager, "RatioWaringDialog");
                break;
            }
            case 7: {
                int noFlags = EditTimeTextFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter((EditTimeTextFragment) target, "this$0");
                ((ExportBinding) ((EditTimeTextFragment) target).getBinding()).sbCustomTime.plusLeft();
                break;
            }
            case 8: {
                int defaultPosition = TransitionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter((TransitionFragment) target, "this$0");
                ((TransitionFragment) target).requireActivity().onBackPressed();
                QuaveRioViewModel quaveRioViewModel = ((TransitionFragment) target).getViewModel();
                // Applies the pending transition only when it differs from the current one. The
                // comparison uses equals and allows nulls, so confirming an unchanged choice does
                // no work.
                if (!Intrinsics.areEqual(quaveRioViewModel.pendingTransition, quaveRioViewModel.currentTransition)) {
                    quaveRioViewModel.currentTransition = quaveRioViewModel.pendingTransition;
                    quaveRioViewModel.applyTransition(quaveRioViewModel.currentTransition);
                    break;
                }
                break;
            }
            case 9: {
                int defaultCode = FeedbackActivity.defaultCode;
                Intrinsics.checkNotNullParameter((FeedbackActivity) target, "this$0");
                Editable text = ((FeedbackBinding) ((FeedbackActivity) target).getRootBinding()).edtFeedback.getText();
                // A SENDTO intent with a bare mailto: URI is matched only by apps that handle
                // email.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@studio.example"});
                intent.putExtra("android.intent.extra.SUBJECT", ((FeedbackActivity) target).getString(R.string.feedback));
                // The feedback text from the edit field becomes the mail body.
                intent.putExtra("android.intent.extra.TEXT", text);
                try {
                    ((FeedbackActivity) target).startActivity(Intent.createChooser(intent, ((FeedbackActivity) target).getString(R.string.feedback)));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case 10: {
                int initialPosition = ExportOptionsDialog.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter((ExportOptionsDialog) target, "this$0");
                ((ExportOptionsDialog) target).dismiss();
                break;
            }
            case 11: {
                int zero = VideoEditFragment.ZERO;
                Intrinsics.checkNotNullParameter((VideoEditFragment) target, "this$0");
                ((VideoEditFragment) target).getBinding().sbCustomTime.decreaseEndTime();
                break;
            }
            case 12: {
                int defaultSelectFor = SelectVideoActivity.DEFAULT_SELECT_FOR;
                Intrinsics.checkNotNullParameter((SelectVideoActivity) target, "this$0");
                SelectVideoViewModel viewModel = ((SelectVideoActivity) target).getViewModel();
                // Ignores clicks that come within a second of the previous one
                boolean canClick = SystemClock.elapsedRealtime() - viewModel.lastClickTime > 1000;
                // Example: with lastClickTime at 5000, a click at 5800 gives 800, which is not
                // above 1000, so it is dropped. A click at 6200 gives 1200, is accepted and stores
                // 6200. Dropped clicks do not move the stamp, so the window always runs from the
                // last accepted click. elapsedRealtime does not change when the wall clock is
                // adjusted.
                if (canClick) {
                    viewModel.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (canClick) {
                    SelectedVideoDelegate selectedVideoDelegate = ((SelectVideoActivity) target).getSelectedVideoAdapter();
                    // If there is no adapter, an accepted click does nothing.
                    if (selectedVideoDelegate != null) {
                        // Merging needs at least two selected videos. With two or more, the next
                        // step runs in a coroutine in the activity's lifecycleScope, which cancels
                        // it when the activity is destroyed.
                        if (selectedVideoDelegate.getSelectedCount() > 1) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((SelectVideoActivity) target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextClickCoroutine((SelectVideoActivity) target, selectedVideoDelegate, null));
                            break;
                        } else {
                            // With one or no selected video, a short toast is shown instead.
                            Toast.makeText((SelectVideoActivity) target, ((SelectVideoActivity) target).getString(R.string.requires_video_merge), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                break;
            }
            // Reached by code 2 and by every code not listed above; all of them treat target as a
            // VIPActivity.
            default: {
                int defaultValue = VIPActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((VIPActivity) target, "this$0");
                ((VIPActivity) target).billingManager.launchPurchase((VIPActivity) target, "yearly_app_features");
                break;
            }
        }
    }
}
