package app.effect;

import app.player.VisibilityViewModel;

import app.effects.EffectPresets;

public final class EffectViewModel extends VisibilityViewModel {
    /**
     * Starts at NORMAL. The fragment seeds it, then resets it after applying.
     */
    public EffectPresets.EffectSettings selectedEffect;

    public EffectViewModel() {
        selectedEffect = EffectPresets.NORMAL;
    }
}
