package app.canvas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.databinding.ItemRatioBackgroundBinding;

import java.util.Arrays;
import java.util.List;

import app.player.BaseBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The canvas backgrounds: first the blurred picture, then the colours. A tap selects one and hands
 * its drawable or colour resource to onBackgroundSelected.
 */
public final class BackgroundAdapter extends BaseBindingAdapter<Integer, ItemRatioBackgroundBinding> {
    public final Context context;
    public final Function1<Integer, Unit> onBackgroundSelected;
    public int selectedPosition = 0;
    public final List<Integer> colors = Arrays.asList(
            R.drawable.ic_blur_background,
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
            R.color.color_9,
            R.color.color_10,
            R.color.color_11,
            R.color.color_12,
            R.color.color_13,
            R.color.color_14,
            R.color.color_15,
            R.color.color_16,
            R.color.color_17,
            R.color.color_18,
            R.color.color_19,
            R.color.color_20,
            R.color.color_21,
            R.color.color_22,
            R.color.color_23,
            R.color.color_24,
            R.color.color_25,
            R.color.color_26,
            R.color.color_27,
            R.color.color_28,
            R.color.color_29,
            R.color.color_30,
            R.color.color_31,
            R.color.color_32,
            R.color.color_33,
            R.color.color_34,
            R.color.color_35,
            R.color.color_36,
            R.color.color_37,
            R.color.color_38,
            R.color.color_39,
            R.color.color_40,
            R.color.color_41,
            R.color.color_42,
            R.color.color_43,
            R.color.color_44,
            R.color.color_45,
            R.color.color_46,
            R.color.color_47,
            R.color.color_48,
            R.color.color_49,
            R.color.color_50,
            R.color.color_51,
            R.color.color_52);

    public BackgroundAdapter(Context context, Function1<Integer, Unit> onBackgroundSelected) {
        super(false, 3);
        this.context = context;
        this.onBackgroundSelected = onBackgroundSelected;
        setItems(colors);
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemRatioBackgroundBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindItem(ItemRatioBackgroundBinding binding, Integer value, int position, Context context) {
        if (position == 0) {
            binding.ivColor.setImageResource(value);
        } else {
            binding.ivColor.setBackgroundColor(ContextCompat.getColor(context, value));
        }
        binding.ivActivate.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new BackgroundItemClickListener(this, position, value));
    }
}
