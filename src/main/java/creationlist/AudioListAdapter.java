/*
 * Binds audio entries into rows of the item_audio_creation layout, each showing a title, a
 * formatted duration, a thumbnail and a more button. Row actions leave the adapter only through
 * the four callbacks given at construction. A row tap goes through ActionClickListener, and the
 * more button opens a pop-up whose entries reach onDeleteClick, onShareClick or onRingtoneClick.
 * Item diffing is delegated to the base class with an AlbumDiffCallback.
 */
package creationlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BindingListAdapter;

import androidx.viewbinding.ViewBindings;

import app.artist.adapter.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.ItemAudioCreationBinding;

import app.diff.AlbumDiffCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.view.LayoutInflater;

import app.media.model.Audio;

import runtime.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AudioListAdapter extends BindingListAdapter {

    /**
     * Each callback receives the Audio of the row acted on; the listener classes in this package
     * read these fields when a row or menu entry is tapped.
     */
    public AudioListAdapter(Function1<Audio, Unit> onItemClick, Function1<Audio, Unit> onDeleteClick, Function1<Audio, Unit> onShareClick, Function1<Audio, Unit> onRingtoneClick) {
        super(new AlbumDiffCallback());
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
        this.onShareClick = onShareClick;
        this.onRingtoneClick = onRingtoneClick;
    }

    @Override
    public final ViewBinding createBinding(RecyclerView recyclerView) {
        // Inflated without attaching, since the list attaches rows itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_audio_creation, recyclerView, false);
        // i always holds the ID being searched, so the exception below names the first missing
        // child, for example tv_duration if only that one is absent.
        int i = R.id.btn_more;
        ImageView btnMore = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_more);
        if (btnMore != null) {
            i = R.id.iv_song;
            RoundedImageView ivSong = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_song);
            if (ivSong != null) {
                i = R.id.tv_duration;
                TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration);
                if (tvDuration != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        return new ItemAudioCreationBinding((ConstraintLayout) view, btnMore, ivSong, tvDuration, tvTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        ItemAudioCreationBinding itemAudioCreationBinding = (ItemAudioCreationBinding) viewBinding;
        Audio audio = (Audio) obj;
        Intrinsics.checkNotNullParameter(itemAudioCreationBinding, "binding");
        Intrinsics.checkNotNullParameter(audio, "data");
        // Every view is set on each bind because rows are recycled; the thumbnail shows ic_music
        // while loading and also if the URL fails.
        itemAudioCreationBinding.tvTitle.setText(audio.name);
        itemAudioCreationBinding.tvDuration.setText(ArrayUtils.formatDuration(audio.duration));
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(audio.url).placeholder(R.drawable.ic_music)).error(R.drawable.ic_music)).into(itemAudioCreationBinding.ivSong);
        // Listeners are replaced on each bind, so a recycled row's menu always acts on the audio
        // it now shows.
        itemAudioCreationBinding.btnMore.setOnClickListener(new AudioMoreClickListener(this, context, audio));
        itemAudioCreationBinding.root.setOnClickListener(new ActionClickListener(this, 2, audio));
    }

    public final Function1<Audio, Unit> onItemClick;
    public final Function1<Audio, Unit> onDeleteClick;
    public final Function1<Audio, Unit> onShareClick;
    public final Function1<Audio, Unit> onRingtoneClick;
}
