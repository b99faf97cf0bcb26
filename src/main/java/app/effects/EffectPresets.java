package app.effects;

import com.supereffect.musictovideo.videoeditor.R;

import java.io.Serializable;
import java.util.Objects;

/**
 * The voice-effect presets of the cut screen, in the order the effect list shows them. The values
 * are those of app/effects/EffectPreset.kt, for the Java callers (fields, static members).
 */
public final class EffectPresets {
    /**
     * Nine engine values in setSettings order, the name shown, and filtered = VIP-locked.
     */
    public static final class EffectSettings implements Serializable {
        public int nameRes = R.string.normal;
        public float lowGain = 1.0f;
        public float midGain = 0.0f;
        public float highGain = 1.0f;
        public float presence = 0.0f;
        public float depth = 1.0f;
        public float tempo = 1.0f;
        public float speed = 1.0f;
        public float pitchShift = 0.0f;
        public float echo = 0.0f;
        public String presetKey = "normal";
        public boolean filtered;

        /** The effect's id is its name's string resource. */
        public int getId() {
            return nameRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EffectSettings)) return false;
            EffectSettings s = (EffectSettings) other;
            return nameRes == s.nameRes && lowGain == s.lowGain && midGain == s.midGain && highGain == s.highGain && presence == s.presence && depth == s.depth && tempo == s.tempo && speed == s.speed && pitchShift == s.pitchShift && echo == s.echo && presetKey.equals(s.presetKey) && filtered == s.filtered;
        }

        @Override
        public int hashCode() {
            return Objects.hash(nameRes, lowGain, midGain, highGain, presence, depth, tempo, speed, pitchShift, echo, presetKey, filtered);
        }
    }

    public static final EffectSettings normalPreset = preset(R.string.normal, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, false);
    public static final EffectSettings NORMAL = normalPreset;
    public static final EffectSettings DEFAULT = normalPreset;

    public static final EffectSettings[] PRESETS = {
            normalPreset,
            preset(R.string.classical, 1.0f, 0.0f, 1.5f, 0.0f, 0.8f, 1.4f, false),
            preset(R.string.heavy, 1.0f, 0.0f, 1.4f, 0.0f, 1.8f, 1.0f, false),
            preset(R.string.dance, 1.0f, 0.0f, 1.7f, 0.0f, 1.2f, 1.0f, false),
            preset(R.string.treble, 1.0f, 0.0f, 0.3f, 0.0f, 0.3f, 3.5f, false),
            preset(R.string.hip_hop, 1.0f, 0.0f, 1.5f, 0.0f, 0.3f, 1.4f, false),
            preset(R.string.bee, 2.2f, 10.0f, 1.0f, 0.0f, 1.0f, 1.0f, true),
            preset(R.string.folk, 1.0f, 0.0f, 1.3f, 0.0f, 0.3f, 0.9f, true),
            preset(R.string.jazz, 1.0f, 0.0f, 1.3f, 0.0f, 0.8f, 1.4f, true),
            preset(R.string.pop, 1.0f, 0.0f, 0.9f, 0.0f, 1.4f, 0.8f, true),
            preset(R.string.mid, 1.0f, 0.0f, 1.0f, 0.0f, 2.0f, 1.0f, true),
            preset(R.string.cave, 1.0f, 0.0f, 1.0f, 0.85f, 1.0f, 1.0f, true),
            // Slider values 70 and 30 mapped as EffectPreset.kt does: 70/4 - 12.5, 30/10/5, 70/10 - 4.
            preset(R.string.girl, 1.0f, 5.0f, 0.6f, 0.0f, 1.0f, 3.0f, true),
            preset(R.string.bass, 1.0f, 0.0f, 5.5f, 0.0f, 0.7f, 1.0f, true),
            preset(R.string.kid, 1.0f, 8.5f, 1.0f, 0.0f, 1.0f, 1.0f, true),
            preset(R.string.helium, 1.0f, 10.0f, 1.0f, 0.0f, 1.0f, 1.0f, true)
    };

    private EffectPresets() {
    }

    private static EffectSettings preset(int nameRes, float lowGain, float midGain, float highGain, float presence, float depth, float tempo, boolean filtered) {
        EffectSettings s = new EffectSettings();
        s.nameRes = nameRes;
        s.lowGain = lowGain;
        s.midGain = midGain;
        s.highGain = highGain;
        s.presence = presence;
        s.depth = depth;
        s.tempo = tempo;
        s.filtered = filtered;
        return s;
    }

    /** A new object with every field copied. */
    public static EffectSettings copySettings(EffectSettings settings) {
        EffectSettings s = preset(settings.nameRes, settings.lowGain, settings.midGain, settings.highGain, settings.presence, settings.depth, settings.tempo, settings.filtered);
        s.speed = settings.speed;
        s.pitchShift = settings.pitchShift;
        s.echo = settings.echo;
        s.presetKey = settings.presetKey;
        return s;
    }

    public static EffectSettings copy(EffectSettings settings) {
        return copySettings(settings);
    }
}
