package app.videoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.media.TimeFormatter;
import app.media.model.Video;
import app.player.BaseBindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.databinding.ItemVideoBinding;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import com.supereffect.musictovideo.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.player.ExoPlayerWrapper;

/**
 * Video grid. A tap hands the row's video to onItemClick; a long press previews it through the
 * peek view, on the one shared player.
 */
public class SingleSelectVideoAdapter extends BaseBindingAdapter<Video, ItemVideoBinding> {
    public final PeekAndPop peekAndPop;
    public final ExoPlayerWrapper playerWrapper;
    public final Function1<Video, Unit> onItemClick;

    public SingleSelectVideoAdapter(PeekAndPop peekAndPop, ExoPlayerWrapper playerWrapper, Function1 onItemClick) {
        super(false, 3);
        this.peekAndPop = peekAndPop;
        this.playerWrapper = playerWrapper;
        this.onItemClick = onItemClick;
        peekAndPop.setOnGeneralActionListener(new PeekAndPop.OnGeneralActionListener() {
            @Override
            public void onPeek(View longClickView, int position) {
                playerWrapper.setUrl(dataList.get(position).url);
                playerWrapper.play();
                playerWrapper.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
                StyledPlayerView playerView = peekAndPop.getPeekView().findViewById(R.id.playerControlView);
                playerView.setPlayer(playerWrapper.getPlayer());
            }

            @Override
            public void onPop(View longClickView, int position) {
                playerWrapper.stop();
            }
        });
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(ItemVideoBinding binding, Video data, int position, Context context) {
        peekAndPop.addLongClickView(binding.getRoot(), position);
        binding.tvTime.setText(TimeFormatter.formatTime(data.duration));
        Glide.with(context).load(data.url).error(R.drawable.ic_can_not_load_thumb).into(binding.ivImage);
        binding.getRoot().setOnClickListener(new SelectedVideoClickListener(this, data));
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
