package app.fragment.hilt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.databinding.ItemTextShadowBinding;

import app.player.BaseBindingAdapter;
import textedit.PageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The text shadows of the font page, each shown on a sample text; a tap picks one. */
public final class ShadowAdapter extends BaseBindingAdapter<PageData.Shadow, ItemTextShadowBinding> {
    public final Function2<PageData.Shadow, Integer, Unit> onShadowSelected;
    public PageData.Shadow currentTextShadow;

    public ShadowAdapter(Function2<PageData.Shadow, Integer, Unit> onShadowSelected) {
        super(false, 3);
        this.onShadowSelected = onShadowSelected;
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemTextShadowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(ItemTextShadowBinding binding, PageData.Shadow shadow, int position, Context context) {
        binding.tvText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        binding.ivCurrent.setVisibility(shadow == currentTextShadow ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            currentTextShadow = shadow;
            notifyDataSetChanged();
            onShadowSelected.invoke(shadow, position);
        });
    }
}
