/*
 * Binding adapter for the strip of selected videos, each shown as a thumbnail with a remove
 * button. createBinding inflates a row and confirms its required child views exist. bindItem loads
 * the thumbnail with Glide and wires the remove button to an ActionClickListener built with this
 * adapter and the video. onRemove holds the removal callback. dataList, inherited, is what
 * getSelectedCount counts and what SameInfoCoroutine scans.
 */
package app.videoselect;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.audio.ui.ActionClickListener;
import com.norderel.addmusictovideo.databinding.ItemSelectedVideoBinding;
import app.media.model.Video;
import app.player.BaseBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import android.view.LayoutInflater;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

/**
 * Adapter that displays selected videos as thumbnails, each with a remove button.
 */
public final class SelectedVideoDelegate extends BaseBindingAdapter {
    /**
     * Removal callback given by the creator and kept for use when a row's remove button is
     * clicked.
     */
    public final Function1<Video, Unit> onRemove;

    public SelectedVideoDelegate(
            RemoveVideoHandler onRemove
    ) {
        super(false, 3);
        this.onRemove = onRemove;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemSelectedVideoBinding binding = (ItemSelectedVideoBinding) viewBinding;
        Video data = (Video) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // An exception while starting the load is logged here, so the remove button below is still
        // wired.
        try {
            Glide.with(context)
                    .load(data.url)
                    .error(R.drawable.ic_can_not_load_thumb)
                    .into(binding.ivImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built on every bind, so the listener carries the video now shown in the recycled row.
        ActionClickListener clickListener =
                new ActionClickListener(this, data, 1);
        binding.btnRemove.setOnClickListener(clickListener);
    }

    public final int getSelectedCount() {
        return dataList.size();
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        // attachToParent is false because RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_video, parent, false);
        // id always names the view being checked, so the exception below reports the first missing
        // one; with btn_remove present and iv_image absent, it names iv_image.
        int id = R.id.btn_remove;
        ImageView btnRemove = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_remove);
        if (btnRemove != null) {
            id = R.id.iv_image;
            RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.tv_time;
                // tv_time is only checked for existence; the binding is built by bind, not from
                // these lookups.
                if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_time) != null) {
                    return ItemSelectedVideoBinding.bind(root);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        // Throws with the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
