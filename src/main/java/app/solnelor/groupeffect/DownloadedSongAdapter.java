/*
 * Turns a list of Audio items into rows of item_downloaded_music_effect. Each row shows a name, a
 * Glide-loaded picture that falls back to ic_music on error, and a VIP badge. The base adapter
 * calls createBinding to inflate and check a row, then bindItem to fill it. selectedPosition is
 * shared with SongClickListener. A tap stores the row index there, invokes onSongSelected with the
 * Audio and redraws every row, so only the row whose index matches has its selected state set.
 */
package app.solnelor.groupeffect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseBindingAdapter;

import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.ItemDownloadedMusicEffectBinding;

import app.media.model.Audio;

import android.view.LayoutInflater;

import app.support.AppUtils;

import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

@SuppressLint({"NotifyDataSetChanged"})
public final class DownloadedSongAdapter extends BaseBindingAdapter {
    // Receives the Audio of a tapped row; SongClickListener invokes it in mode 0.
    public final Function1<Audio, Unit> onSongSelected;
    // Starts at -1, so no row is selected until the first tap.
    public int selectedPosition;

    public DownloadedSongAdapter(Function1<Audio, Unit> onSongSelected) {
        super(false, 3);
        this.onSongSelected = onSongSelected;
        this.selectedPosition = -1;
    }

    @Override // app.player.BaseBindingAdapter
    public final ViewBinding createBinding(RecyclerView parent) {
        // Inflated without attaching, since RecyclerView attaches rows itself; i tracks the ID
        // being checked so the error below can name it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_music_effect, parent, false);
        int i = R.id.frame_image;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(itemView, i);
        if (frameLayout != null) {
            i = R.id.iv_image;
            ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(itemView, i);
            if (imageView != null) {
                i = R.id.iv_vip;
                ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(itemView, i);
                if (imageView2 != null) {
                    i = R.id.tv_name;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(itemView, i);
                    if (textView != null) {
                        return ItemDownloadedMusicEffectBinding.bind(itemView);
                    }
                }
            }
        }
        // Reached when any of the four views is missing; i still holds the ID that failed, e.g.
        // R.id.iv_vip when both image views exist but the badge does not.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.player.BaseBindingAdapter
    public final void bindItem(ViewBinding viewBinding, Object item, int i, Context context) {
        ItemDownloadedMusicEffectBinding binding = (ItemDownloadedMusicEffectBinding) viewBinding;
        Audio audio = (Audio) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(audio, "data");
        binding.tvName.setText(audio.name);
        // The picture source is always image.
        ((RequestBuilder) Glide.with(context).load(audio.image).error(R.drawable.ic_music)).into(binding.ivImage);
        // Both branches are needed because recycled rows keep the badge state of whatever item
        // they showed last; 8 is GONE, so the hidden badge takes no space.
        if (audio.isVip) {
            ImageView imageView = binding.ivVip;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVip");
            ViewUtils.show(imageView);
        } else {
            ImageView imageView2 = binding.ivVip;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivVip");
            imageView2.setVisibility(8);
        }
        // Compared against the bound index i; after a tap, notifyDataSetChanged rebinds all rows,
        // so the previous selection clears.
        binding.getRoot().setSelected(this.selectedPosition == i);
        // Mode 0 routes the tap to the DownloadedSongAdapter branch of SongClickListener,
        // capturing this row's index and Audio.
        binding.getRoot().setOnClickListener(new SongClickListener(i, 0, this, audio));
    }
}
