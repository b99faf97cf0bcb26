/*
 * Handles a tap on the set-as-ringtone entry of an audio row's pop-up menu by passing the stored
 * audio to the adapter's onRingtoneClick callback and then closing that pop-up.
 */
package creationlist;

import android.view.View;
import android.widget.PopupWindow;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRingtoneClickListener implements View.OnClickListener {
    public AudioRingtoneClickListener(AudioListAdapter adapter, Audio audio, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Audio audio = this.audio;
        Intrinsics.checkNotNullParameter(audio, "$audio");
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // Callback first, then dismiss: the menu stays visible until the caller's handler returns.
        adapter.onRingtoneClick.invoke(audio);
        popupWindow.dismiss();
    }

    public final AudioListAdapter adapter;
    public final Audio audio;
    public final PopupWindow popupWindow;
}
