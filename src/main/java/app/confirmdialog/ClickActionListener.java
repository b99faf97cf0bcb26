/*
 * Click listener that dispatches on an integer action code, casting the stored target to whatever
 * type that code expects. Codes 1 to 4 share an exported file with a specific app through a
 * FileProvider content URI. Codes 0 and 5 to 8 dismiss a dialog, go back or nudge a seek bar. Any
 * other code treats the target as a VIPActivity and either reports that no purchase exists or
 * opens the store's subscription page.
 */
package app.confirmdialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.fragment2.QuaveRioFragment;
import app.media.model.Video;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.sticker.VideoEditFragment;
import app.volumeedit.VideoVolumeFragment;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import java.io.File;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 each cast target to a different class, and every other value falls to default,
     * which expects a VIPActivity. A code paired with the wrong target type fails with
     * ClassCastException on click.
     */
    public final int actionType;
    public final Object target;

    public ClickActionListener(int value, Object target) {
        this.actionType = value;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                ((RateDialog) this.target).dismiss();
                break;
            }
            case 1: {
                ExportCutAudioActivity activity = (ExportCutAudioActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null output file means there is nothing to share yet, so the click does
                // nothing.
                Object file = activity.getViewModel().getOutputFile();
                if (file != null) {
                    // setPackage limits the share to one app's package. Any exception thrown by
                    // startActivity is only printed, so the click then silently does nothing.
                    Intent i = new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana");
                    // The authority is the package name plus ".fileprovider" and must match a
                    // provider declared in the manifest. The file must also lie under one of that
                    // provider's configured paths, otherwise getUriForFile throws
                    // IllegalArgumentException, and this call sits outside the try.
                    Uri tmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", (File) file);
                    i.putExtra(Intent.EXTRA_STREAM, tmpUri);
                    i.setType("audio/*");
                    try {
                        activity.startActivity(Intent.createChooser(i, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                ExportCutVideoActivity activity = (ExportCutVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object file = activity.getViewModel().getOutputFile();
                if (file != null) {
                    Intent i = new Intent(Intent.ACTION_SEND).setPackage("com.instagram.android");
                    Uri tmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", (File) file);
                    i.putExtra(Intent.EXTRA_STREAM, tmpUri);
                    i.setType("video/*");
                    try {
                        activity.startActivity(Intent.createChooser(i, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                ExportPelroLinActivity activity = (ExportPelroLinActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object file = activity.getViewModel().getOutputFile();
                if (file != null) {
                    Intent i = new Intent(Intent.ACTION_SEND).setPackage("com.twitter.android");
                    Uri tmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", (File) file);
                    i.putExtra(Intent.EXTRA_STREAM, tmpUri);
                    i.setType("video/*");
                    try {
                        activity.startActivity(Intent.createChooser(i, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 4: {
                QuaveRioExportActivity activity = (QuaveRioExportActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The exported video is read from the view model's current value, which is null
                // until an export has produced one.
                Video video = activity.getViewModel().exportedVideo.getValue();
                if (video != null) {
                    // video.url is used directly as a filesystem path, so it must be a local file
                    // path rather than a URI string.
                    File file = new File(video.url);
                    Intent i = new Intent(Intent.ACTION_SEND).setPackage("com.twitter.android");
                    Uri tmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                    i.putExtra(Intent.EXTRA_STREAM, tmpUri);
                    i.setType("video/*");
                    try {
                        activity.startActivity(Intent.createChooser(i, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5: {
                ((QuaveRioFragment) this.target).requireActivity().onBackPressed();
                break;
            }
            case 6: {
                ((VideoEditFragment) this.target).getBinding().sbCustomTime.increaseStartTime();
                break;
            }
            case 7: {
                ((VideoVolumeFragment) this.target).dismiss();
                break;
            }
            case 8: {
                ((SelectVideoActivity) this.target).onBackPressed();
                break;
            }
            default: {
                VIPActivity activity = (VIPActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null sharedPref means the field was never assigned, and
                // throwUninitializedPropertyAccessException throws, so the following throw null is
                // never reached.
                SharedPref sharedPrefs = activity.sharedPref;
                if (sharedPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                if (!sharedPrefs.isPurchased()) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getString(R.string.purchase_not_found), 0).show();
                } else {
                    // Only a purchased user reaches the Play Store subscriptions page, where they
                    // can manage their subscription.
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                    activity.startActivity(i);
                }
                break;
            }
        }
    }
}
