/*
 * Binds video entries into rows of the item_video_creation layout, each showing a duration and a
 * thumbnail. A row tap reports the video through onItemClick, and the more button opens a pop-up
 * whose entries reach onDeleteClick or onShareClick. Each row is also registered with the
 * PeekAndPop instance for a long-press preview. VideoPlayerListener fills that preview by playing
 * the pressed item on the shared ExoPlayerWrapper.
 */
package creationlist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BindingListAdapter;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.ItemVideoCreationBinding;

import app.diff.VideoDiffCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.view.LayoutInflater;

import app.media.model.Video;

import media.player.ExoPlayerWrapper;

import com.peekandpop.shalskar.peekandpop.PeekAndPop;

import runtime.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class VideoListAdapter extends BindingListAdapter {
    /**
     * playerManager and player are assigned before the listener is installed, because
     * VideoPlayerListener reads both through this adapter when a preview opens.
     */
    public VideoListAdapter(PeekAndPop peekPreviewBuilder, ExoPlayerWrapper exoPlayerWrapper, Function1<Video, Unit> onItemClick, Function1<Video, Unit> onDeleteClick, Function1<Video, Unit> onShareClick) {
        super(new VideoDiffCallback());
        playerManager = peekPreviewBuilder;
        player = exoPlayerWrapper;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
        this.onShareClick = onShareClick;
        peekPreviewBuilder.setOnGeneralActionListener(new VideoPlayerListener(this));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_video_creation, recyclerView, false);
        // i holds the ID being searched, so the exception below names the first missing child.
        int i = R.id.btn_more;
        ImageView btnMore = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
        if (btnMore != null) {
            i = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout != null) {
                i = R.id.iv_image;
                AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                if (ivImage != null) {
                    // selected_layout and tv_index must be present for inflation to succeed,
                    // though the binding receives only the root, btn_more, frameLayout, iv_image
                    // and tv_time.
                    i = R.id.selected_layout;
                    ConstraintLayout selectedLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.selected_layout);
                    if (selectedLayout != null) {
                        i = R.id.tv_index;
                        TextView tvIndex = (TextView) ViewBindings.findChildViewById(view, R.id.tv_index);
                        if (tvIndex != null) {
                            i = R.id.tv_time;
                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                            if (tvTime != null) {
                                return new ItemVideoCreationBinding((ConstraintLayout) view, btnMore, frameLayout, ivImage, tvTime);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        ItemVideoCreationBinding itemVideoCreationBinding = (ItemVideoCreationBinding) viewBinding;
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(itemVideoCreationBinding, "binding");
        Intrinsics.checkNotNullParameter(video, "data");
        // The row is registered under its adapter position i, which VideoPlayerListener uses to
        // look the video up in the current list; each rebind registers the row with its new
        // position.
        playerManager.addLongClickView(itemVideoCreationBinding.root, i);
        // The thumbnail is loaded from the video URL, with ic_can_not_load_thumb shown on failure
        // and no placeholder while loading.
        itemVideoCreationBinding.tvTime.setText(ArrayUtils.formatDuration(video.duration));
        ((RequestBuilder) Glide.with(context).load(video.url).error(R.drawable.ic_can_not_load_thumb)).into(itemVideoCreationBinding.ivImage);
        // Both listeners are replaced on each bind, so a recycled row's taps refer to the video it
        // now shows.
        itemVideoCreationBinding.root.setOnClickListener(new VideoItemClickListener(this, video));
        itemVideoCreationBinding.btnMore.setOnClickListener(new VideoMoreClickListener(this, context, video));
    }

    /**
     * Public so VideoPlayerListener can reach the preview view and drive playback.
     */
    public final PeekAndPop playerManager;
    public final ExoPlayerWrapper player;
    public final Function1<Video, Unit> onItemClick;
    public final Function1<Video, Unit> onDeleteClick;
    public final Function1<Video, Unit> onShareClick;
}
