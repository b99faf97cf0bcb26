package app.musicselect;

import util.NullCheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseBindingAdapter;
import com.norderel.addmusictovideo.databinding.ItemSelectedAudioBinding;
import common.NoResult;
import function.Callback;
import app.layout.LayoutInflaterHelper;
import app.media.model.Audio;
import viewbinding.Binding;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * Lists the chosen audios, each with a remove button. Removal goes through removeListener after
 * the row has been dropped.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class SelectedAudioAdapter
    extends BaseBindingAdapter
{

    public final Callback<Audio, NoResult> removeListener;

    public SelectedAudioAdapter(Callback<Audio, NoResult> removeListener) {
        super(false, 3);
        this.removeListener = removeListener;
    }

    // Binds the required child views; reports the first one that is missing
    @Override
    public final Binding createBinding(RecyclerView vg) {
        View itemView = LayoutInflaterHelper.inflate(vg, "parent", R.layout.item_selected_audio, vg, false);
        // missingId is set before each lookup, so on failure it names the view that was just
        // searched.
        int missingId = R.id.btn_remove;
        ImageView removeButton = (ImageView)ViewUtils.findViewByIdRecursive(itemView, R.id.btn_remove);
        if (removeButton != null) {
            missingId = R.id.iv_image;
            // iv_image must exist for the row to bind, even though the binding does not keep it.
            RoundedImageView imageView = (RoundedImageView)ViewUtils.findViewByIdRecursive(itemView, R.id.iv_image);
            if (imageView != null) {
                missingId = R.id.tv_title;
                TextView titleView = (TextView)ViewUtils.findViewByIdRecursive(itemView, R.id.tv_title);
                if (titleView != null) {
                    return new ItemSelectedAudioBinding((FrameLayout)itemView, removeButton, titleView);
                }
            }
        }

        String resourceName = itemView.getResources().getResourceName(missingId);
        // A missing view fails fast with NullPointerException carrying the resource name, for
        // example the full name of btn_remove.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(Binding binding, Object item, int position, Context context) {

        ItemSelectedAudioBinding itemBinding = (ItemSelectedAudioBinding) binding;
        Audio data = (Audio) item;
        NullCheck.checkParameter(itemBinding, "binding");
        NullCheck.checkParameter(data, "data");
        itemBinding.titleView.setText(data.name);
        // A new listener is made on every bind, so it always carries the current position and
        // item.
        RemoveSelectedClickListener listener = new RemoveSelectedClickListener(this, position, data);
        itemBinding.removeButton.setOnClickListener((View.OnClickListener) listener);
    }
}
