package app.trackitems;

import ah.i_2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IllegalViewHolder;
import app.preview.AudioMixerItem;
import app.media.model.Audio;

import app.player.BaseBindingAdapter;

import com.bumptech.glide.m_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import android.view.LayoutInflater;

/**
 * Adapter for displaying illegal items in the RecyclerView.
 * Each item shows a thumbnail, a name and a file extension.
 */
public final class IllegalItemDelegate extends BaseBindingAdapter {
    public IllegalItemDelegate() {
        super(false, 3);
    }

    /**
     * Binds the item data to the view holder.
     *
     * @param binding  The ViewBinding instance to bind the view.
     * @param itemData The data model to be populated.
     * @param position The position of the item in the list.
     * @param context  The context used to access resources.
     */
    @Override
    public final void bindItem(a2.a_2 binding, Object itemData, int position, Context context) {
        // The casts expect an IllegalViewHolder and an AudioMixerItem. Other types throw
        // ClassCastException before the checks below.
        IllegalViewHolder illegalViewHolder = (IllegalViewHolder) binding;
        AudioMixerItem item = (AudioMixerItem) itemData;
        // Casting null succeeds, so these checks still catch null arguments.
        i_2.f(illegalViewHolder, "binding");
        i_2.f(item, "data");
        // The thumbnail and the extension both come from audio.url; only the name comes from
        // audio.name.
        Audio audio = item.audio;

        // Load the thumbnail into the ImageView, with a fallback image on error.
        ((m_2) com.bumptech.glide.b_2.c(context).f(context).m(audio.url)
                .f(R.drawable.ic_can_not_load_thumb))
                .A(illegalViewHolder.ivImage);

        // Set the name of the audio file.
        illegalViewHolder.tvName.setText(audio.name);

        // Set the file extension, derived from the file's path.
        String extension = hh.i_2.J(c8.y_2.p(audio.url));
        // The extension reflects the file path, so it can differ from anything shown in the name.
        illegalViewHolder.tvExtension.setText(extension);
    }

    /**
     * Creates the binding for items in the RecyclerView.
     *
     * @param parent The parent ViewGroup to which the view is added.
     * @return A ViewBinding instance for the item.
     */
    @Override
    public final a2.a_2 createBinding(RecyclerView parent) {
        // The view is not attached to parent here; RecyclerView adds item views itself.
        View viewItemIllegal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illegal, parent, false);
        // indexView always holds the ID about to be looked up. Lookups run image, extension, name,
        // so the exception names the first one missing.
        int indexView = R.id.iv_image;

        // Find and bind the ImageView for displaying the thumbnail.
        RoundedImageView image = (RoundedImageView) r7.a_2.d(viewItemIllegal, R.id.iv_image);
        if (image != null) {
            indexView = R.id.tv_extension;

            // Find and bind the TextView for displaying the file extension.
            TextView extension = (TextView) r7.a_2.d(viewItemIllegal, R.id.tv_extension);
            if (extension != null) {
                indexView = R.id.tv_name;

                // Find and bind the TextView for displaying the name of the file.
                TextView name = (TextView) r7.a_2.d(viewItemIllegal, R.id.tv_name);
                if (name != null) {
                    // The root of item_illegal must be a ConstraintLayout, otherwise this cast
                    // throws.
                    return new IllegalViewHolder((ConstraintLayout) viewItemIllegal, image, extension, name);
                }
            }
        }

        // Handle the case where a required view ID is missing.
        String resourceName = viewItemIllegal.getResources().getResourceName(indexView);
        // getResourceName gives the full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
