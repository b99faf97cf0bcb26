/*
 * Defines a fixed catalogue of audio effect settings that callers can pick from and copy. Each
 * preset is built by createPreset, which sets the tone fields and resets speed, pitch shift, echo
 * and preset key to neutral values. Settings is a mutable, serializable holder whose equality
 * covers every field. Because the preset instances are shared and mutable, callers should go
 * through copySettings before editing one.
 */
package app.effects

import com.supereffect.musictovideo.videoeditor.R
import java.io.Serializable

/**
 * Holds shared singletons, so any change to a preset object is seen by every reader of
 * normalPreset or presets.
 */
object EffectPreset {
    /**
     * A fresh Settings() holds exactly these values, so it compares equal to normalPreset.
     */
    @JvmField
    val normalPreset: Settings = createPreset(
        nameRes = R.string.normal,
        lowGain = 1.0f,
        midGain = 0.0f,
        highGain = 1.0f,
        presence = 0.0f,
        depth = 1.0f,
        tempo = 1.0f
    )

    /**
     * Sixteen presets, with normalPreset as the same object at index 0; the first six are
     * unfiltered and the remaining ten set isFiltered. For the girl preset the arithmetic gives
     * midGain 70/4 − 12.5 = 5.0, highGain 30/10 = 3.0 which is below 5 so 3.0/5 = 0.6, and tempo
     * 70/10 = 7.0 which is not below 5 so 7.0 − 4 = 3.0.
     */
    @JvmField
    val presets: Array<Settings> = arrayOf(
        normalPreset,
        createPreset(
            nameRes = R.string.classical,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.5f,
            presence = 0.0f,
            depth = 0.8f,
            tempo = 1.4f
        ),
        createPreset(
            nameRes = R.string.heavy,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.4f,
            presence = 0.0f,
            depth = 1.8f,
            tempo = 1.0f
        ),
        createPreset(
            nameRes = R.string.dance,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.7f,
            presence = 0.0f,
            depth = 1.2f,
            tempo = 1.0f
        ),
        createPreset(
            nameRes = R.string.treble,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 0.3f,
            presence = 0.0f,
            depth = 0.3f,
            tempo = 3.5f
        ),
        createPreset(
            nameRes = R.string.hip_hop,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.5f,
            presence = 0.0f,
            depth = 0.3f,
            tempo = 1.4f
        ),
        createPreset(
            nameRes = R.string.bee,
            lowGain = 2.2f,
            midGain = 10.0f,
            highGain = 1.0f,
            presence = 0.0f,
            depth = 1.0f,
            tempo = 1.0f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.folk,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.3f,
            presence = 0.0f,
            depth = 0.3f,
            tempo = 0.9f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.jazz,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.3f,
            presence = 0.0f,
            depth = 0.8f,
            tempo = 1.4f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.pop,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 0.9f,
            presence = 0.0f,
            depth = 1.4f,
            tempo = 0.8f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.mid,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.0f,
            presence = 0.0f,
            depth = 2.0f,
            tempo = 1.0f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.cave,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 1.0f,
            presence = 0.85f,
            depth = 1.0f,
            tempo = 1.0f,
            isFiltered = true
        ),
        // Slider-style values (0..100) mapped to gains: below 5 scales down, above shifts by 4
        createPreset(
            nameRes = R.string.girl,
            lowGain = 1.0f,
            midGain = 70.0f / 4.0f - 12.5f,
            highGain = (30 / 10.0f).let { if (it < 5.0f) it / 5.0f else it - 4.0f },
            presence = 0.0f,
            depth = 1.0f,
            tempo = (70.0f / 10.0f).let { if (it < 5.0f) it / 5.0f else it - 4.0f },
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.bass,
            lowGain = 1.0f,
            midGain = 0.0f,
            highGain = 5.5f,
            presence = 0.0f,
            depth = 0.7f,
            tempo = 1.0f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.kid,
            lowGain = 1.0f,
            midGain = 8.5f,
            highGain = 1.0f,
            presence = 0.0f,
            depth = 1.0f,
            tempo = 1.0f,
            isFiltered = true
        ),
        createPreset(
            nameRes = R.string.helium,
            lowGain = 1.0f,
            midGain = 10.0f,
            highGain = 1.0f,
            presence = 0.0f,
            depth = 1.0f,
            tempo = 1.0f,
            isFiltered = true
        )
    )

    class Settings : Serializable {
        @JvmField var nameRes: Int = R.string.normal
        @JvmField var lowGain: Float = 1.0f
        @JvmField var midGain: Float = 0.0f
        @JvmField var highGain: Float = 1.0f
        @JvmField var presence: Float = 0.0f
        @JvmField var depth: Float = 1.0f
        @JvmField var tempo: Float = 1.0f
        @JvmField var speed: Float = 1.0f
        @JvmField var pitchShift: Float = 0.0f
        @JvmField var echo: Float = 0.0f
        // Every preset made by createPreset keeps this value, so presets differ only in nameRes,
        // the tone fields and filtered.
        @JvmField var presetKey: String = "normal"
        @JvmField var filtered: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so an instance of a subclass never equals a
            // plain Settings.
            if (other == null || javaClass != other.javaClass) return false
            val settings = other as Settings
            // All twelve fields take part; a field added to the class must be added here and in
            // hashCode to keep the two consistent.
            return nameRes == settings.nameRes && lowGain == settings.lowGain && midGain == settings.midGain && highGain == settings.highGain && presence == settings.presence && depth == settings.depth && tempo == settings.tempo && speed == settings.speed && pitchShift == settings.pitchShift && echo == settings.echo && presetKey == settings.presetKey && filtered == settings.filtered
        }

        override fun hashCode(): Int {
            // Starts from nameRes and folds in each remaining field with the usual multiply-by-31
            // step, in the same order as equals.
            var result = nameRes
            result = 31 * result + lowGain.hashCode()
            result = 31 * result + midGain.hashCode()
            result = 31 * result + highGain.hashCode()
            result = 31 * result + presence.hashCode()
            result = 31 * result + depth.hashCode()
            result = 31 * result + tempo.hashCode()
            result = 31 * result + speed.hashCode()
            result = 31 * result + pitchShift.hashCode()
            result = 31 * result + echo.hashCode()
            result = 31 * result + presetKey.hashCode()
            result = 31 * result + filtered.hashCode()
            return result
        }
    }

    /**
     * Only the tone fields and the filter flag come from the caller. speed, pitchShift, echo and
     * presetKey always get their neutral values, and isFiltered defaults to false.
     */
    fun createPreset(
        nameRes: Int,
        lowGain: Float,
        midGain: Float,
        highGain: Float,
        presence: Float,
        depth: Float,
        tempo: Float,
        isFiltered: Boolean = false
    ): Settings {
        // Builds a new instance on each call, so no two presets share an object.
        return Settings().apply {
            this.nameRes = nameRes
            this.lowGain = lowGain
            this.midGain = midGain
            this.highGain = highGain
            this.presence = presence
            this.depth = depth
            this.tempo = tempo
            // These four values are fixed here rather than taken as parameters.
            this.speed = 1.0f
            this.pitchShift = 0.0f
            this.echo = 0.0f
            this.presetKey = "normal"
            this.filtered = isFiltered
        }
    }

    @JvmStatic
    fun copySettings(settings: Settings): Settings {
        // Copies all twelve fields into a new object, so the result equals the input but can be
        // edited without touching a shared preset. The fields are primitives and an immutable
        // String, so a field-by-field copy leaves nothing shared.
        return Settings().apply {
            nameRes = settings.nameRes
            lowGain = settings.lowGain
            midGain = settings.midGain
            highGain = settings.highGain
            presence = settings.presence
            depth = settings.depth
            tempo = settings.tempo
            speed = settings.speed
            pitchShift = settings.pitchShift
            echo = settings.echo
            presetKey = settings.presetKey
            filtered = settings.filtered
        }
    }
}
