/*
 * Binding-based grid adapter for gallery images. Each cell shows the image thumbnail and, when the
 * image's selection count is positive, an overlay with that count. A cell click goes through an
 * item listener to the add-image callback and then rebinds that cell, so the overlay shows the new
 * count.
 */
package feature.imageselect;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemImageBinding;
import app.media.model.Image;
import app.player.BaseBindingAdapter;
import app.support.AppUtils;
import android.view.LayoutInflater;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.supereffect.musictovideo.videoeditor.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

public final class ImageAdapter extends BaseBindingAdapter {
    /**
     * Callback run with the tapped image; the constructor accepts only the add-image action.
     */
    public final Function1<Image, Unit> onItemClick;

    public ImageAdapter(AddImageAction addImageAction) {
        super(false, 3);
        this.onItemClick = addImageAction;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int position, Context context) {
        ItemImageBinding itemImageBinding = (ItemImageBinding) viewBinding;
        Image image = (Image) obj;
        Intrinsics.checkNotNullParameter(itemImageBinding, "binding");
        Intrinsics.checkNotNullParameter(image, "data");
        ((RequestBuilder) Glide.with(context).load(image.url).error(R.drawable.ic_can_not_load_thumb)).into(itemImageBinding.ivImage);
        TextView textView = itemImageBinding.tvNumber;
        // The text is set even when it will be hidden, so a recycled cell does not keep an older
        // count.
        textView.setText(String.valueOf(image.numberSelect));
        FrameLayout frameLayout = itemImageBinding.frOver;
        // A count above zero shows the overlay and the number. Zero hides both.
        if (image.numberSelect > 0) {
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.frOver");
            ViewUtils.show(frameLayout);
            ViewUtils.show(textView);
        } else {
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.frOver");
            frameLayout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and later passes it to notifyItemChanged.
        itemImageBinding.root.setOnClickListener(new ItemClickListener(this, image, position));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView recyclerView) {
        // The binding is built by hand. Each required child is looked up in turn, and missingId
        // tracks the one being sought, so the exception names the first missing view. Example: if
        // frOver is found but iv_image is not, the message names iv_image.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_image, recyclerView, false);
        int missingId = R.id.frOver;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frOver);
        if (frameLayout != null) {
            missingId = R.id.iv_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
            if (imageView != null) {
                missingId = R.id.tvNumber;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNumber);
                if (textView != null) {
                    return new ItemImageBinding((ConstraintLayout) inflate, frameLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
