/*
 * Shows each font entry in a recycler, drawn in its own typeface, and marks the entry that equals
 * currentTextFont. A tap stores that path, redraws every row so the mark moves, then passes the
 * path to the callback.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.databinding.ItemRecylerFontBinding;

import java.util.List;

import app.player.BaseBindingAdapter;
import app.text.DefaultTypeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The fonts of the text sheet, each shown in itself; a tap hands the font's asset path on. */
public final class FontListAdapter extends BaseBindingAdapter<String, ItemRecylerFontBinding> {
    public final Context context;
    public final Function1<String, Unit> onFontSelected;
    /** The chosen font's asset path; empty is the default font. */
    public String currentTextFont = "";

    public FontListAdapter(List<String> fonts, Context context, Function1<String, Unit> onFontSelected) {
        super(false, 3);
        this.context = context;
        this.onFontSelected = onFontSelected;
        setItems(fonts);
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemRecylerFontBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindItem(ItemRecylerFontBinding binding, String font, int position, Context context) {
        // An empty entry uses DefaultTypeface.typeface, and any other string is loaded from assets
        // again on every bind; a path that is not in assets makes createFromAsset throw.
        binding.tvFont.setTypeface(TextUtils.isEmpty(font) ? DefaultTypeface.typeface : Typeface.createFromAsset(context.getAssets(), font));
        // Compares by content, so an empty entry is marked while currentTextFont still holds its
        // starting empty value.
        binding.ivCurrent.setVisibility(font.equals(currentTextFont) ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            // The path is stored before the redraw so the rebound rows compare against the new
            // value; the callback comes last.
            currentTextFont = font;
            notifyDataSetChanged();
            onFontSelected.invoke(font);
        });
    }
}
