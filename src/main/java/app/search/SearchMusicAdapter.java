/*
 * RecyclerView adapter for search results, where each row shows an Audio's name, formatted
 * duration and a Glide-loaded thumbnail. createBinding inflates item_search_music and checks for
 * its three child views. bindItem fills those views and attaches a kind-0 ClickHandler and a
 * SongLongClickListener, which forward the row's Audio to onItemClick and onItemLongClick. items
 * starts empty and nothing in this class adds to it; notifyRangeInserted announces rows appended
 * elsewhere.
 */
package app.search;

import runtime.ArrayUtils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.databinding.ItemSearchMusicBinding;

import app.media.model.Audio;

import app.player.BaseBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import android.view.LayoutInflater;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchMusicAdapter extends BaseBindingAdapter {

    public final ArrayList<Audio> items;

    public final Function1<Boolean, Unit> onToggle;

    public final Function1<Audio, Unit> onItemClick;
    public final Function1<Audio, Unit> onItemLongClick;

    public SearchMusicAdapter(
            Function1<Boolean, Unit> onToggle,
            Function1<Audio, Unit> onItemClick,
            Function1<Audio, Unit> onItemLongClick
    ) {
        super(false, 3);
        this.onToggle = onToggle;

        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.items = new ArrayList<>();
    }

    // SearchMusicActivity's append of the rows oldSize..newSize.
    public final void notifyRangeInserted(int oldSize, int newSize) {
        // newSize is an end, not a count, and must be at least oldSize. For example, oldSize 10
        // and newSize 15 announce 5 new rows starting at position 10.
        notifyItemRangeInserted(oldSize, newSize - oldSize);
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_music, parent, false);
        // id tracks the view being checked, so the error names the first one missing. A layout
        // without tv_duration throws with that resource name.
        int id = R.id.iv_song;
        RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_song);
        if (thumbnail != null) {
            id = R.id.tv_duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration);
            if (duration != null) {
                id = R.id.tv_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (title != null) {
                    // All three views exist at this point, so bind builds the binding from the
                    // same inflated view.
                    return ItemSearchMusicBinding.bind(view);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemSearchMusicBinding binding = (ItemSearchMusicBinding) viewBinding;
        Audio data = (Audio) item;
        binding.tvTitle.setText(data.name);

        binding.tvDuration.setText(ArrayUtils.formatTime(data.duration));
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(data.url)
                .placeholder(R.drawable.ic_music))
                .error(R.drawable.ic_music))
                .into(binding.ivSong);
        // New listeners are attached on every bind, so a recycled row always reports the Audio it
        // currently shows.
        binding.getRoot().setOnClickListener(new ClickHandler(this, 0, data));
        binding.getRoot().setOnLongClickListener(new SongLongClickListener(this, data));
    }

}
