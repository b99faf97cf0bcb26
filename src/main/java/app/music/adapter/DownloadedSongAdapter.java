/*
 * Lists downloaded Audio items on top of BaseBindingAdapter. createBinding inflates each row and
 * checks that its views are present, and bindItem fills the row with title, duration, cover and
 * VIP badge. playingPosition and isPlaying are public state set from outside. Together they decide
 * which single row shows the animated wave icon, and playingPosition also tells each row's click
 * listener whether to ignore a click. Changing either field redraws nothing by itself; a row only
 * reflects the change when it is next bound.
 */
package app.music.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norderel.addmusictovideo.databinding.ItemDownloadedMusicBinding;
import app.media.model.Audio;
import app.player.BaseBindingAdapter;
import android.view.LayoutInflater;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import runtime.ArrayUtils;

@SuppressLint("NotifyDataSetChanged")
public final class DownloadedSongAdapter extends BaseBindingAdapter {
    public final Function1<Audio, Unit> onItemClick;
    public int playingPosition;
    public boolean isPlaying;

    public DownloadedSongAdapter(Function1<Audio, Unit> selectAudioListener) {
        super(false, 3);

        this.onItemClick = selectAudioListener;
        // -1 matches no adapter position, so until this is set no row shows the wave icon and
        // every row click is passed on.
        this.playingPosition = -1;
    }

    // Shows the given songs in place of the current ones.
    public final void updateSongs(java.util.List<Audio> songs) {
        replaceData(songs);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object obj, int position, Context context) {
        ItemDownloadedMusicBinding viewBinding = (ItemDownloadedMusicBinding) binding;
        Audio data = (Audio) obj;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        viewBinding.tvTitle.setText(data.name);
        String formattedDuration = ArrayUtils.formatTime(data.duration);
        viewBinding.tvDuration.setText(formattedDuration);
        // The wave GIF from the app's assets is loaded into ivPlay on every bind, and the
        // visibility checks below decide whether it is seen.
        RequestBuilder<Drawable> c = Glide.with(context)
                .load(Uri.parse("file:///android_asset/wavesound.gif"));
        ImageView imagePlay = viewBinding.ivPlay;
        c.into(imagePlay);

        // Only the row whose position equals playingPosition, and only while isPlaying is true,
        // passes ivPlay to ViewUtils.show. For example, playingPosition 2 with isPlaying false
        // hides the icon on every row.
        if (this.playingPosition == position) {
            if (this.isPlaying) {
                ViewUtils.show(imagePlay);
            } else {
                imagePlay.setVisibility(View.GONE);
            }
        } else {
            imagePlay.setVisibility(View.GONE);
        }
        if (data.isVip) {
            ImageView imageVip = viewBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(imageVip, "binding.ivVip");

            ViewUtils.show(imageVip);
        } else {
            ImageView ivVip = viewBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(ivVip, "binding.ivVip");

            // 8 is View.GONE, so the badge takes up no space for non-VIP songs.
            ivVip.setVisibility(8);
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(data.image)
                .placeholder(R.drawable.ic_music)).error(R.drawable.ic_music)).into(viewBinding.ivSong);


        // A new listener is made on each bind with this position and item, so the listener's
        // playing-row check uses the index from the last bind.
        viewBinding.getRoot().setOnClickListener(new DownloadedItemClickListener(this, position, data));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_music, parent, false);

        // i always holds the ID looked up most recently, so when a lookup returns null the
        // exception below names that missing view.
        int i = R.id.iv_play;
        ImageView imagePlay = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imagePlay != null) {
            i = R.id.iv_song;
            RoundedImageView imageSong = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            if (imageSong != null) {
                i = R.id.iv_vip;
                ImageView imageVip = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageVip != null) {
                    i = R.id.tv_duration;
                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvDuration != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvTitle != null) {
                            // All five required children exist, so the generated binding can be
                            // built from the root.
                            return ItemDownloadedMusicBinding.bind((ConstraintLayout) view);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
