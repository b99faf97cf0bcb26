/*
 * Opens the two-entry pop-up menu for one video row when its more button is tapped. The menu is
 * anchored below the button. Its delete and share entries each get a listener holding the same
 * adapter, video and pop-up, so the tapped entry fires its callback and then closes the menu.
 */
package creationlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.supereffect.musictovideo.videoeditor.R;

import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;

public final class VideoMoreClickListener implements View.OnClickListener {
    public VideoMoreClickListener(VideoListAdapter adapter, Context context, Video video) {
        this.adapter = adapter;
        this.context = context;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Video video = this.video;
        Intrinsics.checkNotNullParameter(video, "$data");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // No parent: the inflated view becomes the pop-up's content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_pop_up_more, null);
        TextView deleteButton = (TextView) inflate.findViewById(R.id.btn_delete);
        TextView shareButton = (TextView) inflate.findViewById(R.id.btn_share);
        // Same 116 dp width as the audio menu but 74 dp tall for this two-entry layout, converted
        // to pixels; true makes it focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, DimensionUtils.dpToPx(context, 116), DimensionUtils.dpToPx(context, 74), true);
        popupWindow.showAsDropDown(view);
        deleteButton.setOnClickListener(new VideoDeleteClickListener(adapter, video, popupWindow));
        shareButton.setOnClickListener(new VideoShareClickListener(adapter, video, popupWindow));
    }

    public final VideoListAdapter adapter;
    public final Context context;
    public final Video video;
}
