/*
 * An adapter that lists the audios the user has chosen, each row showing a title and a remove
 * button. createBinding inflates the row layout and checks that its required child views exist
 * before it binds them. bindItem fills in the title and attaches a RemoveSelectedClickListener.
 * That listener edits dataList and then reports the removed Audio through removeListener, so the
 * owner can update its own selection.
 */
package app.musicselect;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseBindingAdapter;
import com.norderel.addmusictovideo.databinding.ItemSelectedAudioBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import app.media.model.Audio;
import androidx.viewbinding.ViewBinding;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

@SuppressLint({"NotifyDataSetChanged"})
public final class SelectedAudioAdapter
    extends BaseBindingAdapter
{

    // Called with each Audio after it has been removed from this adapter's list.
    public final Function1<Audio, Unit> removeListener;

    public SelectedAudioAdapter(Function1<Audio, Unit> removeListener) {
        super(false, 3);
        this.removeListener = removeListener;
    }

    // Binds the required child views; reports the first one that is missing
    @Override
    public final ViewBinding createBinding(RecyclerView vg) {
        View itemView = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_selected_audio, vg, false);
        // missingId always holds the id about to be checked, so the exception names the first view
        // not found. If btn_remove is present but iv_image is not, the message names iv_image.
        int missingId = R.id.btn_remove;
        ImageView removeButton = (ImageView)ViewUtils.findViewByIdRecursive(itemView, R.id.btn_remove);
        if (removeButton != null) {
            missingId = R.id.iv_image;
            RoundedImageView imageView = (RoundedImageView)ViewUtils.findViewByIdRecursive(itemView, R.id.iv_image);
            if (imageView != null) {
                missingId = R.id.tv_title;
                TextView titleView = (TextView)ViewUtils.findViewByIdRecursive(itemView, R.id.tv_title);
                if (titleView != null) {
                    return ItemSelectedAudioBinding.bind(itemView);
                }
            }
        }

        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding binding, Object item, int position, Context context) {

        ItemSelectedAudioBinding itemBinding = (ItemSelectedAudioBinding) binding;
        Audio data = (Audio) item;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        itemBinding.tvTitle.setText(data.name);
        // The listener keeps this bind's position. This depends on the full rebind it performs
        // after each removal.
        itemBinding.btnRemove.setOnClickListener((View.OnClickListener) new RemoveSelectedClickListener(this, position, data));
    }
}
