/*
 * Shows a fixed list of five aspect ratios, labels each one with MediaHelper's numerator and
 * denominator, and highlights the row at selectedPosition. Each bind attaches a
 * RatioItemClickListener that changes the selection and reports the chosen Ratio through
 * onRatioSelected. CanvasFragment sets selectedPosition directly for the initial choice.
 * createBinding inflates item_ratio and throws if an expected child view is missing.
 */
package app.canvas;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseBindingAdapter;

import app.binding.RatioItemBinding;

import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.core.content.ContextCompat;

import editor.model.MediaHelper;
import editor.model.Ratio;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RatioAdapter extends BaseBindingAdapter {

    public final Context context;
    
    public final Function1<Ratio, Unit> onRatioSelected;
    
    /**
     * This is an index into the items list, not a ratio type, and it starts at 0. After it
     * changes, rows redraw only once notifyDataSetChanged is called.
     */
    public int selectedPosition;

    public RatioAdapter(Context context, Function1<Ratio, Unit> function1) {
        super(false, 3);
        this.context = context;
        this.onRatioSelected = function1;
        
        // The order matters because selectedPosition indexes this list, and CanvasFragment falls
        // back to index 0, which is the type 5 entry, when no type matches.
        setItems(CollectionsKt.listOf(new Ratio[]{
            new Ratio(5, R.drawable.ic_ratio_16_9),
            new Ratio(4, R.drawable.ic_ratio_9_16),
            new Ratio(1, R.drawable.ic_ratio_1_1),
            new Ratio(3, R.drawable.ic_ratio_3_4),
            new Ratio(2, R.drawable.ic_ratio_4_3),
        }));
    }

    @Override
    public void bindItem(ViewBinding binding, Object item, int position, Context context) {
        RatioItemBinding ratioBinding = (RatioItemBinding) binding;
        Ratio ratio = (Ratio) item;
        Intrinsics.checkNotNullParameter(ratioBinding, "binding");
        Intrinsics.checkNotNullParameter(ratio, "data");
        
        // The ratio_text string receives the denominator as its first argument and the numerator
        // as its second.
        Object[] args = {
            MediaHelper.ratioDenominator(ratio.ratioType),
            MediaHelper.ratioNumerator(ratio.ratioType)
        };
        ratioBinding.tvRatio.setText(context.getString(R.string.ratio_text, args));
        ratioBinding.ivImage.setImageResource(ratio.imageSource);
        
        // Both branches set the selection and text color on every bind, because recycled rows
        // would otherwise keep the previous row's look.
        if (selectedPosition == position) {
            ratioBinding.rootView.setSelected(true);
            ratioBinding.tvRatio.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            ratioBinding.rootView.setSelected(false);
            ratioBinding.tvRatio.setTextColor(Color.parseColor("#ACC8FF"));
        }
        
        // A new listener is made on every bind, so a click reports the position and Ratio
        // currently bound to this row.
        ratioBinding.rootView.setOnClickListener(new RatioItemClickListener(this, position, ratio));
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ratio, parent, false);
        // id tracks the view being looked up, so the exception names whichever child was not found
        // first.
        int id = R.id.iv_image;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(inflate, id);
        if (imageView != null) {
            id = R.id.tv_ratio;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, id);
            if (textView != null) {
                return new RatioItemBinding((ConstraintLayout) inflate, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
