/*
 * On completion, opens AudioEffectActivity for the stored mixer item, and the result comes back
 * through the activity's audioEffectLauncher.
 */
package videoedit.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.ads2.ActionCallback;
import app.preview.AudioMixerItem;
import app.preview.AudioMixerItemBase;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

public final class AudioEffectLauncher implements ActionCallback {
    public final EditVideoActivity activity;
    public final AudioMixerItemBase audioMixerItem;

    public AudioEffectLauncher(EditVideoActivity activity, AudioMixerItemBase audioMixerItem) {
        this.activity = activity;
        this.audioMixerItem = audioMixerItem;
    }

    @Override
    public final void onComplete() {
        // Throws ClassCastException if the item is any other AudioMixerItemBase subtype.
        AudioMixerItem item = (AudioMixerItem) audioMixerItem;
        ActivityResultLauncher<Intent> launcher = activity.audioEffectLauncher;
        Intent intent = new Intent(activity, AudioEffectActivity.class);
        // The receiving activity must read the extra under this same key, and the item must be
        // Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("audioMixerItem", item);
        launcher.launch(intent);
    }
}
