/*
 * Runs one of fourteen click behaviours, picked by the integer action code given at construction,
 * on the object stored alongside it. Each branch casts that object to the one screen or dialog
 * type it expects, then acts on it. Branches share files through FileProvider, show ads or
 * dialogs, switch pager pages, toggle playback, or dismiss and finish screens. The action code and
 * the object's runtime type must be paired correctly, or the cast fails with a ClassCastException.
 * A null object passes the cast but is rejected by the Kotlin null check that follows.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.ads2.AdManager;
import app.audio.waveform.AudioFadeDialog;
import app.binding.AddTextBinding;
import app.binding.BecomeVipBinding;
import androidx.core.os.BundleKt;
import app.confirmdialog.BecomeVipDialog;
import app.confirmdialog.ErrorDialog;
import app.duration.CustomDurationFragment;
import app.duration.DurationDialogFragment;
import app.player.BindingDialogFragment;
import app.preview.AudioMixerItem;
import app.preview.AudioMixerItemBase;
import app.sheet.AddTextDialog;
import app.sticker2.StickerFragment;
import app.ui.deletefile.DeleteFileConfirmFragment;
import util.DimensionUtils;
import com.norderel.addmusictovideo.feature.vip.CongratulationsDialog;
import app.volumeedit.AudioVolumeFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity;
import com.norderel.addmusictovideo.feature.video_merge.ExportCallback;
import com.norderel.addmusictovideo.feature.vip.SuccessfullyPurchaseActivity;

import java.io.File;

/**
 * Shared click handler; {@code action} selects which screen's click logic runs on {@code object}.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The object that the selected branch casts and acts on. Its runtime type must match the cast
     * in the branch chosen by action.
     */
    public final Object object;
    /**
     * Codes 1 to 13 have their own cases. Every other value, including 0 and negatives, runs the
     * default branch.
     */
    public final int action;

    public ActionClickListener2(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                ExportedAudioActivity exportedAudioActivity = (ExportedAudioActivity) this.object;
                Intrinsics.checkNotNullParameter(exportedAudioActivity, "this$0");
                // getUriForFile needs a provider registered under the package name plus
                // ".fileprovider" whose paths cover this file, otherwise it throws
                // IllegalArgumentException before the intent is sent.
                File file = new File(exportedAudioActivity.getViewModel().audioItem.url);
                Intent intent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(exportedAudioActivity, exportedAudioActivity.getPackageName() + ".fileprovider", file));
                intent.setType("video/*");
                // Only the start is guarded, so a failure to launch is printed and the click
                // otherwise has no effect.
                try {
                    exportedAudioActivity.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                SelectMusicActivity selectMusicActivity = (SelectMusicActivity) this.object;
                Intrinsics.checkNotNullParameter(selectMusicActivity, "this$0");
                // Merging needs at least two selections. With size 0 or 1 only a toast appears;
                // with size 2 an ad is shown and an ArrangeNavigator for this activity is passed
                // as its callback.
                if (selectMusicActivity.getViewModel().selectedAudios.size() > 1) {
                    AdManager.showAd(selectMusicActivity, new SelectMusicActivity.ArrangeNavigator(selectMusicActivity));
                } else {
                    DimensionUtils.showToast(selectMusicActivity, R.string.requires_audio_merge);
                }
                break;
            }
            case 3: {
                ErrorDialog errorDialog = (ErrorDialog) this.object;
                Intrinsics.checkNotNullParameter(errorDialog, "this$0");
                // Here dismiss() runs before the listener, the reverse of the order in
                // ConfirmWarningDialog's handler.
                errorDialog.dismiss();
                // The listener field is read after dismissal. When it is null, the click only
                // closes the dialog.
                ErrorDialog.ErrorDialogListener errorDialogListener = errorDialog.listener;
                if (errorDialogListener != null) {
                    errorDialogListener.onErrorConfirmed();
                }
                break;
            }
            case 4: {
                ImageSelectActivity imageSelectActivity = (ImageSelectActivity) this.object;
                Intrinsics.checkNotNullParameter(imageSelectActivity, "this$0");
                // A new dialog is built on every click. Its tag is the simple class name obtained
                // through Kotlin reflection.
                BindingDialogFragment<BecomeVipBinding> becomeVipDialog = new BecomeVipDialog();
                FragmentManager supportFragmentManager = imageSelectActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                becomeVipDialog.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(BecomeVipDialog.class).getSimpleName());
                break;
            }
            case 5: {
                AddTextDialog addTextDialog = (AddTextDialog) this.object;
                Intrinsics.checkNotNullParameter(addTextDialog, "this$0");
                AddTextBinding addTextBinding = addTextDialog.binding;
                // binding is a late-initialised property, so a click before it is assigned throws
                // UninitializedPropertyAccessException instead of a plain NullPointerException.
                if (addTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Selects page index 3. Case 10 of MultiClickListener selects page 0 on the same
                // pager.
                addTextBinding.viewPager.setCurrentItem(3);
                break;
            }
            case 6: {
                DurationDialogFragment durationDialogFragment = (DurationDialogFragment) this.object;
                Intrinsics.checkNotNullParameter(durationDialogFragment, "this$0");
                // checkNotNull throws if the LiveData has not received a value yet.
                Integer num = durationDialogFragment.getDurationViewModel().defaultDuration.getValue();
                Intrinsics.checkNotNull(num);
                // Integer division truncates, so 15500 becomes 15 and 999 becomes 0.
                int duration = num / 1000;

                CustomDurationFragment aDialog = new CustomDurationFragment();
                aDialog.setArguments(BundleKt.bundleOf(new Pair<>("custom_duration", duration)));
                // The child fragment manager nests the custom dialog under this dialog fragment
                // rather than the activity.
                FragmentManager childFragmentManager = durationDialogFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                aDialog.show(childFragmentManager, "DurationCustomTimeDialog");
                break;
            }
            case 7: {
                QuaveRioActivity quaveRioActivity = (QuaveRioActivity) this.object;
                Intrinsics.checkNotNullParameter(quaveRioActivity, "this$0");
                QuaveRioViewModel quaveRioViewModel = quaveRioActivity.getViewModel();
                // The current playing state decides the call, so each click inverts it: playing
                // leads to pause, anything else leads to play.
                if (quaveRioViewModel.player.isPlaying()) {quaveRioViewModel.pause();}
                else {quaveRioViewModel.play();}
                break;
            }
            case 8: {
                StickerFragment stickerFragment = (StickerFragment) this.object;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // The image view model is reset before the recyclers are hidden.
                stickerFragment.getImageViewModel().reset();
                stickerFragment.hideRecyclers();
                break;
            }
            case 9: {
                DeleteFileConfirmFragment deleteFileConfirmFragment = (DeleteFileConfirmFragment) this.object;
                Intrinsics.checkNotNullParameter(deleteFileConfirmFragment, "this$0");
                deleteFileConfirmFragment.dismiss();
                break;
            }
            case 10: {
                CutVideoActivity cutVideoActivity = (CutVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                cutVideoActivity.onBackPressed();
                break;
            }
            case 11: {
                EditVideoActivity editVideoActivity = (EditVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // Preview is paused before the type check, so the click pauses playback even when
                // no dialog follows.
                editVideoActivity.pausePreview();
                AudioMixerItemBase mixerItemBase = editVideoActivity.getViewModel().selectedItem.getValue();
                // instanceof is false for null, so an empty selection or a non-mixer item opens
                // nothing.
                if (mixerItemBase instanceof AudioMixerItem) {
                    AudioMixerItem mixerItem = (AudioMixerItem) mixerItemBase;
                    Intrinsics.checkNotNullParameter(mixerItem, "mixerItem");
                    AudioVolumeFragment frag = new AudioVolumeFragment();
                    // The item travels in the arguments under "arg_audio_mixer_item". bundleOf
                    // throws IllegalArgumentException if its type cannot be stored in a Bundle.
                    frag.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio_mixer_item", mixerItem)));
                    FragmentManager supportFragmentManager = editVideoActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    frag.show(supportFragmentManager, "AudioVolumeFragment");
                }
                break;
            }
            case 12: {
                AudioFadeDialog audioFadeDialog = (AudioFadeDialog) this.object;
                Intrinsics.checkNotNullParameter(audioFadeDialog, "this$0");
                audioFadeDialog.dismiss();
                break;
            }
            case 13: {
                ArrangeVideoActivity arrangeVideoActivity = (ArrangeVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(arrangeVideoActivity, "this$0");
                // The activity is wrapped in an ExportCallback and handed to AdManager.showAd
                // together with it.
                AdManager.showAd(arrangeVideoActivity, new ExportCallback(arrangeVideoActivity));
                break;
            }
            default: {
                CongratulationsDialog congratulationsDialog = (CongratulationsDialog) this.object;
                Intrinsics.checkNotNullParameter(congratulationsDialog, "this$0");
                // finish() only schedules teardown, so the fragment is still attached and
                // requireContext() on the next line still returns a context. requireActivity and
                // requireContext both throw if the dialog is already detached.
                congratulationsDialog.requireActivity().finish();
                Context context = congratulationsDialog.requireContext();
                context.startActivity(new Intent(context, SuccessfullyPurchaseActivity.class));
                break;
            }
        }
    }
}
