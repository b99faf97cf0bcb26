/*
 * Holds the effect currently chosen on the effect screen, starting from the normal preset.
 */
package app.effect;

import app.player.VisibilityViewModel;

import app.effects.EffectPreset;

public final class EffectViewModel extends VisibilityViewModel {
    public EffectPreset.Settings selectedEffect;

    public EffectViewModel() {
        selectedEffect = EffectPreset.normalPreset;
    }
}
