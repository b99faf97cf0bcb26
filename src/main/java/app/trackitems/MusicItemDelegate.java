/*
 * Adapter that shows each ToolEdit as an icon and a localized name, building item views by hand.
 * It also holds a one-shot selectedPosition that the next bind hands to the base adapter's
 * bindAction.
 */
package app.trackitems;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHolder;
import app.media.model.ToolEdit;

import app.player.BaseBindingAdapter;

import com.supereffect.musictovideo.videoeditor.R;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MusicItemDelegate extends BaseBindingAdapter {

    /**
     * -1 means no pending selection; any other value must be a valid index into dataList when the
     * next item binds.
     */
    public int selectedPosition = -1;

    public MusicItemDelegate() {
        super(true, 1);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object data, int index, Context context) {
        ViewHolder viewHolder = (ViewHolder) binding;
        ToolEdit item = (ToolEdit) data;
        Intrinsics.checkNotNullParameter(viewHolder, "binding");
        Intrinsics.checkNotNullParameter(item, "data");
        // item.name is a string resource ID resolved through the context, not literal text.
        String name = context.getString(item.name);

        viewHolder.tvName.setText(name);
        ((RequestBuilder) Glide.with(context).load(item.icon)
                .error(R.drawable.ic_select_music))
                .into(viewHolder.ivIcon);

        // Applies a pending selection once, then clears it.
        int index2 = selectedPosition;
        // Whichever item binds next consumes the pending selection: bindAction gets the selected
        // item's data but the holder being bound. E.g. with selectedPosition 2, binding position 0
        // calls bindAction(dataList.get(2), holder of 0, 2) and then resets to -1.
        if (index2 != -1) {
            bindAction.invoke(dataList.get(index2), viewHolder, selectedPosition);
            selectedPosition = -1;
        }

    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_video_edit, parent, false);
        // index is moved to the next ID before each lookup, so the exception names the view that
        // was absent.
        int index = R.id.ivIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(inflater, R.id.ivIcon);
        if (icon != null) {
            index = R.id.tvName;
            TextView name = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvName);
            if (name != null) {
                return new ViewHolder((ConstraintLayout) inflater, icon, name);
            }
        }

        String resourceName = inflater.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
