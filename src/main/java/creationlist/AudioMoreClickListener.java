/*
 * Opens the pop-up menu for one audio row when its more button is tapped. The menu is anchored
 * below the tapped button. Its delete, share and ringtone entries each get a listener holding the
 * same adapter, audio and pop-up, so whichever is tapped can fire its callback and close the menu.
 */
package creationlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.supereffect.musictovideo.videoeditor.R;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;

public final class AudioMoreClickListener implements View.OnClickListener {
    public AudioMoreClickListener(AudioListAdapter adapter, Context context, Audio audio) {
        this.adapter = adapter;
        this.context = context;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Audio audio = this.audio;
        Intrinsics.checkNotNullParameter(audio, "$data");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Inflated with no parent because the view becomes the pop-up's content, not part of the
        // row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.audio_pop_up_more, null);
        TextView deleteButton = (TextView) inflate.findViewById(R.id.btn_delete);
        TextView shareButton = (TextView) inflate.findViewById(R.id.btn_share);
        TextView ringtoneButton = (TextView) inflate.findViewById(R.id.btn_set_as_ringtone);
        // Fixed at 116 by 104 dp, converted to pixels for the screen density; true makes the
        // pop-up focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, DimensionUtils.dpToPx(context, 116), DimensionUtils.dpToPx(context, 104), true);
        popupWindow.showAsDropDown(view);
        deleteButton.setOnClickListener(new AudioDeleteClickListener(adapter, audio, popupWindow));
        shareButton.setOnClickListener(new AudioShareClickListener(adapter, audio, popupWindow));
        ringtoneButton.setOnClickListener(new AudioRingtoneClickListener(adapter, audio, popupWindow));
    }

    public final AudioListAdapter adapter;
    public final Context context;
    public final Audio audio;
}
