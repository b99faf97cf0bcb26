/*
 * Shows a list of artists, one row per AudioArtist in artists, each with an image, a name, a song
 * count and an album count. onCreateViewHolder inflates the row and checks that every required
 * child view exists. onBindViewHolder fills the row from artists[position] and attaches an
 * ActionClickListener of type 0, which hands the artist to onItemClick. No method here calls a
 * notify method, so whoever fills artists must notify the adapter.
 */
package app.artist.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.solnelor.ArtistResultHandler;

import com.norderel.addmusictovideo.databinding.ItemAudioArtistBinding;

import app.media.model.Audio;
import app.media.model.AudioArtist;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.supereffect.musictovideo.videoeditor.R;

import android.view.LayoutInflater;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the clicked artist by ActionClickListener type 0.
     */
    public final Function1<AudioArtist, Unit> onItemClick;
    public final ArrayList<AudioArtist> artists;

    public ArtistAdapter(ArtistResultHandler onItemClick) {
        this.onItemClick = onItemClick;
        this.artists = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        View itemView = viewHolder.itemView;
        ItemAudioArtistBinding binding = viewHolder.binding;
        Object item = this.artists.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "audioArtists[position]");
        AudioArtist artist = (AudioArtist) item;
        // The row image comes from the first song's url. For an artist with no audios, get(0)
        // throws, the catch prints the trace, and no image is loaded for that row.
        try {
            ((RequestBuilder) Glide.with(itemView).load(artist.audios.get(0).url).error(R.drawable.ic_select_album)).into(binding.ivArtist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvSingerName.setText(artist.name);
        Resources resources = itemView.getContext().getResources();
        ArrayList<Audio> audios = artist.audios;
        // getQuantityString picks the plural entry by count and formats the count into it; for
        // example, 1 and 3 songs choose different entries, each with its number filled in.
        String quantityString = resources.getQuantityString(R.plurals.numberOfSongsAvailable, audios.size(), Integer.valueOf(audios.size()));
        binding.tvNumberSong.setText(quantityString);
        Resources albumResources = itemView.getContext().getResources();
        Object[] args = new Object[1];
        int numberOfAlbums = artist.numberOfAlbums;
        args[0] = numberOfAlbums;
        // Albums follow the same pattern, with numberOfAlbums serving as both the plural selector
        // and the format argument.
        String albumsText = albumResources.getQuantityString(R.plurals.numberOfAlbums, numberOfAlbums, args);
        binding.tvNumberAlbum.setText(albumsText);
        binding.layoutItem.setOnClickListener(new ActionClickListener(this, 0, artist));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_artist, parent, false);
        // missingId is advanced before each lookup, so when a lookup returns null it names the
        // view that failed. tv_dash is only checked for presence and is not kept.
        int missingId = R.id.iv_artist;
        AppCompatImageView ivArtist = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iv_artist);
        if (ivArtist != null) {
            missingId = R.id.layout_item;
            ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.layout_item);
            if (layoutItem != null) {
                missingId = R.id.tv_dash;
                if ((AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_dash) != null) {
                    missingId = R.id.tv_number_album;
                    AppCompatTextView tvNumberAlbum = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_number_album);
                    if (tvNumberAlbum != null) {
                        missingId = R.id.tv_number_song;
                        AppCompatTextView tvNumberSong = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_number_song);
                        if (tvNumberSong != null) {
                            missingId = R.id.tv_singer_name;
                            AppCompatTextView tvSingerName = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_singer_name);
                            if (tvSingerName != null) {
                                // Once every child view is confirmed, the binding is created over
                                // the same itemView.
                                return new ArtistViewHolder(ItemAudioArtistBinding.bind(itemView));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of missingId goes into the
        // exception message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.artists.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions rather than anything tied to the artist itself.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared across different rows; a
        // holder is reused only for the same position.
        return position;
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the child views without further lookups.
     */
    public static final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public final ItemAudioArtistBinding binding;

        public ArtistViewHolder(ItemAudioArtistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
