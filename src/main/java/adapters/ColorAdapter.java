/*
 * Shows eleven fixed colours in a recycler and marks the row whose colour equals selectedColor. A
 * tap stores the colour, redraws every row so the mark moves, then reports the colour and its
 * position to the callback.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.databinding.ItemRecylerColorBinding;

import java.util.Arrays;

import app.player.BaseBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The text sheet's colours; a tap hands the colour and its position to onColorSelected. */
public final class ColorAdapter extends BaseBindingAdapter<Integer, ItemRecylerColorBinding> {
    public final Function2<Integer, Integer, Unit> onColorSelected;
    /**
     * Starts as white, the first entry, so row 0 is marked until a tap or a caller changes it.
     */
    public int selectedColor = Color.WHITE;

    public ColorAdapter(Function2<Integer, Integer, Unit> onColorSelected) {
        super(false, 3);
        this.onColorSelected = onColorSelected;
        setItems(Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, Color.rgb(156, 39, 176), Color.MAGENTA, Color.GRAY));
    }

    /**
     * Lets outside code redraw every row after it sets selectedColor itself, so the mark follows.
     */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemRecylerColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(ItemRecylerColorBinding binding, Integer color, int position, Context context) {
        binding.colorPickerView.setBackgroundColor(color);
        // color is unboxed against the int, so the comparison is by value; INVISIBLE rather than
        // GONE keeps marked and unmarked rows the same size.
        binding.ivCurrent.setVisibility(color == selectedColor ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            // selectedColor is set before the redraw so the rebound rows compare against the new
            // colour, and the callback runs last.
            selectedColor = color;
            notifyDataSetChanged();
            onColorSelected.invoke(color, position);
        });
    }
}
