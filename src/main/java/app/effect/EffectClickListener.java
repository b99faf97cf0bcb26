/*
 * Handles a tap on one effect row: if that row is not already selected it becomes the adapter's
 * selection, the adapter's callback gets its preset, and every row is rebound so the highlight
 * moves.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.effects.EffectPreset;

public final class EffectClickListener implements View.OnClickListener {
    public final int position;
    public final EffectAdapter adapter;
    public final EffectPreset.Settings effect;

    public EffectClickListener(int position, EffectAdapter adapter, EffectPreset.Settings effect) {
        this.position = position;
        this.adapter = adapter;
        this.effect = effect;
    }

    @Override
    public final void onClick(View view) {
        EffectAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        EffectPreset.Settings data = this.effect;
        Intrinsics.checkNotNullParameter(data, "$data");
        int selected = adapter.selectedPosition;
        int position = this.position;
        // A tap on the row that is already selected does nothing, so the same effect is not sent
        // again.
        if (position != selected) {
            adapter.selectedPosition = position;
            adapter.onEffectSelected.invoke(data);
            adapter.notifyDataSetChanged();
        }
    }
}
