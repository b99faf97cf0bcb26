/*
 * RecyclerView adapter for the editor's tool strip. loadTools builds the list of VideoTool
 * entries, and createBinding inflates each row and checks its views. bindItem fills a row's label
 * and icon and attaches an ItemClickListener that reports the tool through onToolClick.
 */
package app.belmevan;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.databinding.ItemVideoToolBinding;
import app.player.BaseBindingAdapter;
import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import editor.model.VideoTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ToolAdapter extends BaseBindingAdapter {
    public final Context context;
    /**
     * Called with the clicked tool by the ItemClickListener attached in bindItem.
     */
    public final Function1<VideoTool, Unit> onToolClick;

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int position, Context context) {
        ItemVideoToolBinding binding = (ItemVideoToolBinding) viewBinding;
        VideoTool data = (VideoTool) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // toolName and toolImage are resource IDs, resolved here against the context passed to
        // bindItem.
        binding.tvName.setText(context.getString(data.toolName));
        binding.ivTool.setImageResource(data.toolImage);
        // A new listener is set on every bind, so a recycled row reports the tool it was last
        // bound to.
        binding.getRoot().setOnClickListener(new ItemClickListener(this, data));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_video_tool, recyclerView, false);
        // i tracks the view being checked, so the exception names the first missing one: iv_tool
        // if the image is absent, and tv_name if only the text is missing.
        int i = R.id.iv_tool;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tool);
        if (imageView != null) {
            i = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (textView != null) {
                return ItemVideoToolBinding.bind(view);
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Tools are added in ID order 1 to 7; passing true leaves out the transition tool (ID 1),
     * leaving six entries.
     */
    public final void loadTools(boolean hasTransition) {
        ArrayList arrayList = new ArrayList();
        if (!hasTransition) {
            arrayList.add(new VideoTool(1, R.string.transition, R.drawable.ic_amti_transiton));
        }
        arrayList.add(new VideoTool(2, R.string.canvas, R.drawable.ic_amti_canvas));
        arrayList.add(new VideoTool(3, R.string.change_photo, R.drawable.ic_amti_change_photo));
        arrayList.add(new VideoTool(4, R.string.time, R.drawable.ic_amti_duration));
        arrayList.add(new VideoTool(5, R.string.change_music, R.drawable.ic_amti_edit_music));
        arrayList.add(new VideoTool(6, R.string.text, R.drawable.ic_amti_text));
        arrayList.add(new VideoTool(7, R.string.sticker, R.drawable.ic_amti_sticker));
        // Each call builds a new list and hands it to setItems.
        setItems(arrayList);
    }

    public ToolAdapter(Context context, Function1<VideoTool, Unit> onToolClick) {
        super(false, 3);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.onToolClick = onToolClick;
    }

    /** With one image or none there is nothing to transition, so the transition tool is left out. */
    public final void setEnabled(boolean singleImage) {
        loadTools(singleImage);
    }
}
