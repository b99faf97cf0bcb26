/*
 * Builds a share intent for the exported audio when kind is 1; any other kind makes the click do
 * nothing.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;

import java.io.File;

/**
 * Click handler of the exported-audio screen; kind 1 shares the audio to Twitter, the same way the
 * screen's other share buttons do.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            ExportedAudioActivity activity = (ExportedAudioActivity) this.target;
            // The path is read from the view model's audio item at click time, so whatever that
            // item holds then is what gets shared.
            File file = new File(activity.getViewModel().audioItem.url);
            Intent intent = new Intent("android.intent.action.SEND").setPackage("com.twitter.android");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.setType("video/*");
            try {
                // If startActivity throws, the exception is printed and swallowed, so a failed
                // launch leaves the screen as it was.
                activity.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
