/*
 * Shows every effect preset as one list row, marking the selected row and the presets that are
 * still locked. createBinding builds each row. bindItem fills it: it reads an unlock flag from
 * SharedPref, shows or hides the VIP badge, highlights the row at selectedPosition and attaches an
 * EffectClickListener holding that row's position. Both EffectClickListener and EffectFragment
 * write selectedPosition, and rebinding the rows is what moves the highlight.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.player.BaseBindingAdapter;

import com.norderel.addmusictovideo.databinding.ItemEffectBinding;

import com.supereffect.musictovideo.videoeditor.R;

import app.effects.EffectPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.norderel.addmusictovideo.cache.SharedPref;

import app.util.ViewUtils;
import android.view.LayoutInflater;
import kotlin.collections.ArraysKt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

/**
 * Lists EffectPreset.presets with one row selected by position. selectedPosition is 0 until the
 * fragment sets it from the applied effect.
 */
public final class EffectAdapter extends BaseBindingAdapter {
    public int selectedPosition;
    public final SharedPref prefs;
    /**
     * Called with the tapped preset only when the selection changes; the fragment uses it to apply
     * and play that effect in the hosting activity.
     */
    public final Function1<EffectPreset.Settings, Unit> onEffectSelected;

    @SuppressWarnings("unchecked")
    public EffectAdapter(SharedPref prefs, Function1<? super EffectPreset.Settings, Unit> onEffectSelected) {
        super(false, 3);
        this.prefs = prefs;
        this.onEffectSelected = (Function1<EffectPreset.Settings, Unit>) onEffectSelected;
        // The list holds the preset objects from the array, so the change bindItem makes to
        // filtered is seen by every later bind of the same preset.
        setItems(ArraysKt.toList(EffectPreset.presets));
    }

    @Override
    public final void bindItem(ViewBinding binding, Object o, int position, Context context) {
        ItemEffectBinding binding2 = (ItemEffectBinding) binding;
        EffectPreset.Settings data = (EffectPreset.Settings) o;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        TextView tvName = binding2.tvEffectName;
        tvName.setText(context.getString(data.nameRes));
        // The unlock flag is keyed by the name text resolved through this context, the same kind
        // of key onEffectUnlocked writes.
        String substring = context.getString(data.nameRes);
        Intrinsics.checkNotNullExpressionValue(substring, "context.getString(data.stringId)");
        SharedPref sharedPrefs = this.prefs;
        // An effect stays locked until it has been unlocked once and saved under its name.
        data.filtered = !sharedPrefs.preferences.getBoolean(substring, false) && data.filtered;
        View ivVip = binding2.ivVip;
        Intrinsics.checkNotNullExpressionValue(ivVip, "binding.ivVip");
        if (data.filtered) {
            ViewUtils.show(ivVip);
        } else {
            ivVip.setVisibility(8);
        }

        // Only the row at selectedPosition gets the selected state and white text; a
        // selectedPosition of -1 highlights no row.
        binding2.getRoot().setSelected(position == this.selectedPosition);
        int colorRes = position == this.selectedPosition ? R.color.white : R.color.colorTextEffect;
        tvName.setTextColor(ContextCompat.getColor(context, colorRes));
        binding2.getRoot().setOnClickListener(new EffectClickListener(position, this, data));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);
        int i = R.id.iv_vip;
        ImageView ivVip = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_vip);
        if (ivVip != null) {
            i = R.id.tv_effect_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_effect_name);
            if (tvName != null) {
                return new ItemEffectBinding((ConstraintLayout) inflate, ivVip, tvName);
            }
        }

        // i holds the last ID looked up, so the exception names the first view not found in
        // item_effect.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
