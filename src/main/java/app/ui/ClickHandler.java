/*
 * One click listener shared by many screens: the integer action picks the behaviour, and target is
 * cast to the type that behaviour needs. An action paired with the wrong kind of target therefore
 * fails with a ClassCastException on click. Actions 0 to 12 each have their own case, and any
 * other value falls to the default, which toggles playback in the exported-video screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.setting.SettingActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;

import app.binding.ChangeStickerTimeBinding;
import app.confirmdialog.AccessPermissionDialog;
import app.feature.HomeFragment;
import app.fragment3.ImageEditFragment;
import app.peltelin.QuaveRioEditFragment;
import app.ads2.AdManager;
import app.feature.OpenVideoSelectAction;
import app.sticker2.QuaveRioFragment;
import app.videoedit.EditVideoFragment;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ((BottomPlayAudioFragment) target).getMyPlayer().playPause();
                break;
            }
            case 1: {
                AccessPermissionDialog fragment = (AccessPermissionDialog) target;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts builds a package-scheme URI naming this app, which points the app
                // details settings screen at it so the user can change its permissions there.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                fragment.dismiss();
                break;
            }
            case 2: {
                ((ExportEditVideoActivity) target).onBackPressed();
                break;
            }
            case 3: { // out to main
                Context context = (ExportMergeAudioActivity) target;
                // No intent flags are set, so the main screen is started as a new entry on top of
                // the current task.
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            }
            case 4: { // export complete
                File videoFile;
                ExportMergeVideoActivity activity = (ExportMergeVideoActivity) target;
                // Nothing happens until the view model has an exported file; the File is passed
                // under arg_file as a Serializable extra.
                if ((videoFile = activity.getViewModel().getExportedFile()) != null) {
                    Intent intent = new Intent(activity, VideoExportedActivity.class);
                    intent.putExtra("arg_file", videoFile);
                    activity.startActivity(intent);
                }
                break;
            }
            case 5: {
                HomeFragment homeFragment = (HomeFragment) target;

                // The video button's path: the ad, then the video picker, once permissions are granted.
                homeFragment.requestPermissionsThen(() -> {
                    AdManager.showAd(homeFragment.requireActivity(), new OpenVideoSelectAction(homeFragment));
                    // requestPermissionsThen takes a Kotlin function, so the lambda returns
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                break;
            }
            case 6: {
                ImageEditFragment fragment = (ImageEditFragment) target;
                // Objects.equals also handles null values. When the current and initial values
                // differ, the view model is flagged as changed, and back navigation happens either
                // way; the flag is never reset to false here.
                if (!Objects.equals(fragment.getViewModel().getCurrentValue().getValue(),
                        fragment.getViewModel().getInitialValue())) {
                    fragment.getViewModel().setHasChanges(true);
                }
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 7: {
                FragmentActivity activity = ((QuaveRioEditFragment) target).requireActivity();
                // The host activity must be a QuaveRioActivity; the music picker is launched
                // through its launcher, so the result goes to that activity's registered callback.
                ActivityResultLauncher<Intent> launcher = ((QuaveRioActivity) activity).getLauncher();
                Intent intent = new Intent(activity, SelectMusicActivity.class);
                intent.putExtra("extra_select_for", 5);
                launcher.launch(intent);
                break;
            }
            case 8: {
                ((ChangeStickerTimeBinding) ((QuaveRioFragment) target).getBinding()).
                        sbCustomTime.plusRight();
                break;
            }
            case 9: { //sharing
                Context context = (SettingActivity) target;

                // Any exception thrown while building or starting the chooser is caught here, so
                // the click never propagates it.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.add_music));
                    // The share text is the localized recommendation followed directly by the
                    // store link, with no separator added.
                    String shareMessage = context.getString(R.string.let_me_recommend) + "https://play.google.com/store/apps/details?id=com.example.app";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    context.startActivity(Intent.createChooser(sharingIntent, "choose one")); //Initiate Application Chooser
                } catch (Exception e) {
                    e.toString();
                }
                break;
            }
            case 10: {
                ((EditVideoActivity) target).getBinding().rcvListTool.scrollToPosition(0);
                break;
            }
            case 11: {
                // Works with any Fragment target; requireContext throws if the fragment is no
                // longer attached.
                Context context = ((Fragment) target).requireContext();
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            }
            case 12: {
                EditVideoFragment fragment = (EditVideoFragment) target;
                // The confirmed flag is set before back navigation starts.
                fragment.getViewModel().confirmed = true;
                fragment.requireActivity().onBackPressed();
                break;
            }
            default: {
                ((VideoExportedActivity) target).myPlayer.playPause();
                break;
            }
        }
    }
}
