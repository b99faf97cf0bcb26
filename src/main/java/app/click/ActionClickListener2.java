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
import app.bundle.BundleUtils;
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
    public final Object object;
    public final int action;

    /**
     * Each action value expects one specific type in object; a mismatched pair fails with
     * ClassCastException only on click.
     */
    public ActionClickListener2(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                ExportedAudioActivity this_ = (ExportedAudioActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                File file = new File(this_.getViewModel().audioItem.url);
                // A null exportedAudio.path makes new File throw NullPointerException before the
                // intent is used.
                Intent intent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(this_, this_.getPackageName() + ".fileprovider", file));
                intent.setType("video/*");
                // A failure to start the chooser is only printed, with no message to the user.
                try {
                    this_.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                SelectMusicActivity this_ = (SelectMusicActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Merging needs at least two selected audios. With zero or one, a toast is shown
                // and no ad runs.
                if (this_.getViewModel().selectedAudios.size() > 1) {
                    AdManager.showAd(this_, new SelectMusicActivity.ArrangeNavigator(this_));
                } else {
                    DimensionUtils.showToast(this_, R.string.requires_audio_merge);
                }
                break;
            }
            case 3: {
                ErrorDialog this_ = (ErrorDialog) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Here H0 runs before the listener, the reverse of the order in
                // ConfirmWarningDialog's handler.
                this_.dismiss();
                ErrorDialog.ErrorDialogListener errorDialogListener = this_.listener;
                if (errorDialogListener != null) {
                    errorDialogListener.onConfirm2();
                }
                break;
            }
            case 4: {
                ImageSelectActivity this_ = (ImageSelectActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                BindingDialogFragment<BecomeVipBinding> becomeVipDialog = new BecomeVipDialog();
                FragmentManager supportFragmentManager = this_.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The fragment tag is the Kotlin simple class name, "BecomeVipDialog".
                becomeVipDialog.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(BecomeVipDialog.class).getSimpleName());
                break;
            }
            case 5: {
                AddTextDialog this_ = (AddTextDialog) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                AddTextBinding addTextBinding = this_.binding;
                if (addTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addTextBinding.viewPager.setCurrentItem(3);
                break;
            }
            case 6: {
                DurationDialogFragment this_ = (DurationDialogFragment) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // durationMs must hold a value, because checkNotNull throws when it is null.
                Integer num = this_.getDurationViewModel().defaultDuration.getValue();
                Intrinsics.checkNotNull(num);
                // Integer division truncates to whole seconds, e.g. 65900 ms becomes 65.
                int duration = num / 1000;

                CustomDurationFragment aDialog = new CustomDurationFragment();
                // The dialog receives seconds, not milliseconds, under "custom_duration".
                aDialog.setArguments(BundleUtils.bundleOf(new Pair<>("custom_duration", duration)));
                FragmentManager childFragmentManager = this_.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                aDialog.show(childFragmentManager, "DurationCustomTimeDialog");
                break;
            }
            case 7: {
                QuaveRioActivity this_ = (QuaveRioActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                QuaveRioViewModel quaveRioViewModel = this_.getViewModel();
                if (quaveRioViewModel.player.isPlaying()) {quaveRioViewModel.pause();}
                else {quaveRioViewModel.play();}
                break;
            }
            case 8: {
                StickerFragment this_ = (StickerFragment) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.getImageViewModel().reset();
                this_.hideRecyclers();
                break;
            }
            case 9: {
                DeleteFileConfirmFragment this_ = (DeleteFileConfirmFragment) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.dismiss();
                break;
            }
            case 10: {
                CutVideoActivity this_ = (CutVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.onBackPressed();
                break;
            }
            case 11: {
                EditVideoActivity this_ = (EditVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // The preview is paused even when no volume dialog ends up being shown.
                this_.pausePreview();
                AudioMixerItemBase mixerItemBase = this_.getViewModel().selectedItem.getValue();
                // A null selection or any other AudioMixerItemBase subtype does nothing further.
                if (mixerItemBase instanceof AudioMixerItem) {
                    AudioMixerItem mixerItem = (AudioMixerItem) mixerItemBase;
                    Intrinsics.checkNotNullParameter(mixerItem, "mixerItem");
                    AudioVolumeFragment frag = new AudioVolumeFragment();
                    frag.setArguments(BundleUtils.bundleOf(new Pair<>("arg_audio_mixer_item", mixerItem)));
                    FragmentManager supportFragmentManager = this_.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    frag.show(supportFragmentManager, "AudioVolumeFragment");
                }
                break;
            }
            case 12: {
                AudioFadeDialog this_ = (AudioFadeDialog) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.dismiss();
                break;
            }
            case 13: {
                ArrangeVideoActivity this_ = (ArrangeVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                AdManager.showAd(this_, new ExportCallback(this_));
                break;
            }
            default: {
                // Any action outside 0 to 13 lands here, so object must then be a
                // CongratulationsDialog.
                CongratulationsDialog this_ = (CongratulationsDialog) this.object;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.requireActivity().finish();
                // finish() does not end this method, so the context is still used to start
                // SuccessfullyPurchaseActivity.
                Context context = this_.requireContext();
                context.startActivity(new Intent(context, SuccessfullyPurchaseActivity.class));
                break;
            }
        }
    }
}
