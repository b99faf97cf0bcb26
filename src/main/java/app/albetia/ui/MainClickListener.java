/*
 * Routes clicks by an integer action code to handlers for the audio cutter, fade, group effect,
 * convert, time editing, quality, sticker timing, transition, settings, video editing and sound
 * dialog screens. onClick switches on the code, casts target to the type that branch expects and
 * acts on it, so a target of the wrong type throws ClassCastException. Codes 0 to 10 have their
 * own branches, and every other code treats target as a StickerFragment.
 */
package app.albetia.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.sticker2.AudioPreviewViewModel;
import app.sticker2.QuaveRioFragment;
import app.solnelor.groupeffect.GroupEffectFragment;
import app.binding.ExportBinding;
import app.ui2.DisclaimerDialogFragment;
import app.jallanix.FadeFragment;
import app.feature.transition.TransitionAdapter;
import app.feature.transition.TransitionFragment;
import sticker.BitmapSticker;
import app.fragment.hilt.EditTimeTextFragment;
import app.quaverio.QualityDialogFragment;
import timber.log.Timber;
import app.sticker.StickerFragment;
import convertdialog.ConvertDialog;
import editor.model.Quality;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_cut.LambdaObserver;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.setting.SettingActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.UnlimitedSoundsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Chooses the branch, and must match target's runtime type.
     */
    public final int action;
    public final Object target;

    public MainClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                CutAudioActivity cutAudioActivity = (CutAudioActivity) target;
                int noPosition = CutAudioActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
                Timber.d("toggle play");
                // flagSecond chooses between two players: the activity's own player or the
                // ExoPlayer wrapper.
                if (cutAudioActivity.getViewModel().flagSecond) {
                    Timber.d("isUsingLib");
                    // Every click adds another observer on playStateLive, with the activity as
                    // lifecycle owner. Each observer copies isPlaying into flagLiveData whenever
                    // the state changes, and LiveData removes it when the activity is destroyed.
                    cutAudioActivity.playStateLive.observe(cutAudioActivity, new LambdaObserver(new ObserveLibLambda(cutAudioActivity)));
                    // A released player is not touched; only the observer is added.
                    if (!cutAudioActivity.isReleased) {
                        if (cutAudioActivity.isPlaying) {
                            cutAudioActivity.pausePlayer();
                        } else {
                            cutAudioActivity.startPlayer();
                        }
                    }
                } else {
                    Log.d("fdsfsdfs", "set from togglePlay media: " + Boolean.valueOf(cutAudioActivity.getExoPlayerWrapper().isPlaying()));
                    // The player's state is read after togglePlayback, so flagLiveData gets the
                    // new state rather than the old one.
                    cutAudioActivity.getExoPlayerWrapper().togglePlayback();
                    cutAudioActivity.getViewModel().flagLiveData.setValue(cutAudioActivity.getExoPlayerWrapper().getPlayer().isPlaying());
                }
                break;
            }
            case 1: {
                FadeFragment fadeFragment = (FadeFragment) target;
                int defaultPosition = FadeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fadeFragment, "this$0");
                // The cast requires the fragment to be hosted by a CutAudioActivity.
                CutAudioActivity cutAudioActivity = (CutAudioActivity) fadeFragment.requireActivity();
                float fadeIn = fadeFragment.getFadeViewModel().fadeIn;
                float fadeOut = fadeFragment.getFadeViewModel().fadeOut;
                // Fade in and fade out are copied into the activity's view model as minValue and
                // maxValue before leaving, so closing the screen keeps the chosen fade.
                cutAudioActivity.getViewModel().minValue = fadeIn;
                cutAudioActivity.getViewModel().maxValue = fadeOut;
                fadeFragment.requireActivity().onBackPressed();
                break;
            }
            case 2: {
                int defaultIndex = GroupEffectFragment.defaultIndex;
                Intrinsics.checkNotNullParameter((GroupEffectFragment) target, "this$0");
                ((GroupEffectFragment) target).requireActivity().onBackPressed();
                break;
            }
            case 3: {
                int initialValue = ConvertDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter((ConvertDialog) target, "this$0");
                ((ConvertDialog) target).dismiss();
                break;
            }
            case 4: {
                int noFlags = EditTimeTextFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter((EditTimeTextFragment) target, "this$0");
                ((ExportBinding) ((EditTimeTextFragment) target).getBinding()).sbCustomTime.reduceRight();
                break;
            }
            case 5: {
                int defaultId = QualityDialogFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter((QualityDialogFragment) target, "this$0");
                // This button always picks FULL_HD.
                Quality quality = Quality.FULL_HD;
                ((QualityDialogFragment) target).dismiss();
                QualityDialogFragment.QualityListener qualityListener = ((QualityDialogFragment) target).listener;
                if (qualityListener != null) {
                    qualityListener.onQualitySelected(quality);
                }
                break;
            }
            case 6: {
                QuaveRioFragment quaveRioFragment = (QuaveRioFragment) target;
                int defaultIndex = QuaveRioFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(quaveRioFragment, "this$0");
                // The preview is stopped before the times are read and written.
                quaveRioFragment.stopPreview();
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) quaveRioFragment.requireActivity();
                AudioPreviewViewModel audioViewModel = quaveRioFragment.getAudioViewModel();
                Object startValue = audioViewModel.startTime.getValue();
                // Throws if startTime has no value yet; endTime below is checked the same way.
                Intrinsics.checkNotNull(startValue);
                int startTime = ((Number) startValue).intValue();
                Object endValue = audioViewModel.endTime.getValue();
                Intrinsics.checkNotNull(endValue);
                int endTime = ((Number) endValue).intValue();
                BitmapSticker bitmapSticker = audioViewModel.selectedItem;
                // A missing selectedItem throws UninitializedPropertyAccessException with the name
                // floatingItem.
                if (bitmapSticker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingItem");
                    throw null;
                }
                // The selected range's start and end are written into the sticker's posX2 and
                // posY2.
                bitmapSticker.posX2 = startTime;
                bitmapSticker.posY2 = endTime;
                Integer maxProgress = audioViewModel.maxProgress.getValue();
                // drawBorder is true only when the span covers the whole maxProgress. Start 0, end
                // 300 and max 300 give true. Start 10 and end 300 give a span of 290, so false. A
                // null maxProgress also gives false.
                bitmapSticker.drawBorder = maxProgress != null && endTime - startTime == maxProgress.intValue();
                // Redraws the view, then tells the activity that the sticker changed.
                quaveRioActivity.getBinding().textListToVideoView.invalidate();
                quaveRioActivity.onStickerChanged();
                break;
            }
            case 7: {
                int defaultPosition = TransitionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter((TransitionFragment) target, "this$0");
                LinearLayoutManager linearLayoutManager = ((TransitionFragment) target).layoutManager;
                // layoutManager and effectAdapter throw UninitializedPropertyAccessException if
                // the fragment has not set them yet. Each is read and checked again before the
                // second scroll.
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                TransitionAdapter transitionAdapter = ((TransitionFragment) target).effectAdapter;
                if (transitionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                    throw null;
                }
                // The plain scroll first brings the selected item into range.
                linearLayoutManager.scrollToPosition(transitionAdapter.getSelectedPosition());
                LinearLayoutManager linearLayoutManager2 = ((TransitionFragment) target).layoutManager;
                if (linearLayoutManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                TransitionAdapter transitionAdapter2 = ((TransitionFragment) target).effectAdapter;
                if (transitionAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                    throw null;
                }
                // Scrolls the selected transition to the start of the list
                linearLayoutManager2.scrollToPositionWithOffset(transitionAdapter2.getSelectedPosition(), 0);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ((TransitionFragment) target).updateButtonSelection(it);
                break;
            }
            case 8: {
                int defaultId = SettingActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter((SettingActivity) target, "this$0");
                DisclaimerDialogFragment disclaimerDialogFragment = new DisclaimerDialogFragment();
                FragmentManager supportFragmentManager = ((SettingActivity) target).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The dialog's tag is its class's simple name.
                disclaimerDialogFragment.showDialog(supportFragmentManager, DisclaimerDialogFragment.class.getSimpleName());
                break;
            }
            case 9: {
                EditVideoActivity editVideoActivity = (EditVideoActivity) target;
                int defaultId = EditVideoActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                Intent intent = new Intent(editVideoActivity, (Class<?>) MainActivity.class);
                // If MainActivity is already in the
                // task, the activities above it are finished instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                editVideoActivity.startActivity(intent);
                break;
            }
            case 10: {
                UnlimitedSoundsDialog unlimitedSoundsDialog = (UnlimitedSoundsDialog) target;
                Intrinsics.checkNotNullParameter(unlimitedSoundsDialog, "this$0");
                // The dialog is dismissed before the listener is told; with no listener, only the
                // dismiss happens.
                unlimitedSoundsDialog.dismiss();
                UnlimitedSoundsDialog.UnlimitedSoundsListener unlimitedSoundsListener = unlimitedSoundsDialog.listener;
                if (unlimitedSoundsListener != null) {
                    unlimitedSoundsListener.onClose();
                }
                break;
            }
            // Reached by every code other than 0 to 10; it presses back on the activity returned
            // by getEditVideoActivity.
            default: {
                int stateNone = StickerFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter((StickerFragment) target, "this$0");
                ((StickerFragment) target).getEditVideoActivity().onBackPressed();
                break;
            }
        }
    }
}
