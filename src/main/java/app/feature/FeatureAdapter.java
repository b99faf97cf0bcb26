/*
 * Drives a fixed grid of five tool tiles, each an icon and a localized title. The list is
 * submitted once in the constructor, so positions 0 to 4 are cut audio, cut video, merge audio,
 * video to audio and merge video in that order. createBinding inflates each tile and bindItem
 * fills it. A FeatureClickListener per tile reports the tile's position to the onItemClick
 * callback.
 */
package app.feature;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FeatureItemBinding;

import app.player.BaseBindingAdapter;

import app.support.AppUtils;

import com.bumptech.glide.Glide;

import com.supereffect.musictovideo.videoeditor.R;

import util.DimensionUtils;

import feature.FeatureItem;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class FeatureAdapter extends BaseBindingAdapter {
    /**
     * Receives the adapter position of the tapped tile, in the range 0 to 4.
     */
    public final Function1<Integer, Unit> onItemClick;

    public FeatureAdapter(FragmentActivity context, Function1<Integer, Unit> onItemClick) {
        super(false, 3);
        this.onItemClick = onItemClick;
        // Titles are resolved once here, so they do not follow a locale change until the adapter
        // is rebuilt.
        String string = context.getString(R.string.cut_audio);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cut_audio)");
        String string2 = context.getString(R.string.cut_video);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.cut_video)");
        String string3 = context.getString(R.string.merge_audio);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.merge_audio)");
        String string4 = context.getString(R.string.video_to_audio);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.video_to_audio)");
        String string5 = context.getString(R.string.merge_video);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.merge_video)");
        submitList(CollectionsKt.listOf(new FeatureItem[]{new FeatureItem(R.drawable.ic_cut_audio, string), new FeatureItem(R.drawable.ic_cut_video, string2), new FeatureItem(R.drawable.ic_merge_audio, string3), new FeatureItem(R.drawable.ic_video_to_audio, string4), new FeatureItem(R.drawable.ic_merge_video, string5)}));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        FeatureItemBinding binding = (FeatureItemBinding) viewBinding;
        FeatureItem data = (FeatureItem) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        View root = binding.root;
        // four items per row, minus the horizontal spacing
        root.getLayoutParams().width = (DimensionUtils.screenWidth(context) - DimensionUtils.dpToPx(68.0f, context)) / 4;
        // The drawable resource ID is boxed so Glide loads it as a resource rather than a URL or
        // file.
        Glide.with(context).load(Integer.valueOf(data.resource)).into(binding.icon);
        binding.title.setText(data.title);
        // The position is captured at bind time; this holds because the list never changes after
        // construction.
        root.setOnClickListener(new FeatureClickListener(this, position));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
        // i tracks which ID is being looked up, so the exception names the first missing view.
        int i = R.id.iv_feature;
        ImageView ivFeature = (ImageView) AppUtils.findViewByIdRecursive(itemView, R.id.iv_feature);
        if (ivFeature != null) {
            i = R.id.tv_title;
            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(itemView, R.id.tv_title);
            if (tvTitle != null) {
                // The inflated item's root must be a LinearLayout, otherwise this cast throws.
                return new FeatureItemBinding((LinearLayout) itemView, ivFeature, tvTitle);
            }
        }
        String id = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
