/*
 * Defines a fixed table of named audio-effect presets, each a Settings holding nine float
 * parameters plus a label resource, a name and a VIP flag. The preset values are built once, when
 * the object initializes, through createNewPreset and collected in PRESETS. Preset instances are
 * shared and mutable, so callers should change a copy made by copySettings rather than a PRESETS
 * entry. Settings.effects flattens the nine parameters into one FloatArray in a fixed order.
 */
package com.norderel.addmusictovideo.libs

import com.norderel.addmusictovideo.R
import java.io.Serializable

object EffectPreset {
    /**
     * Progress values for GIRL derive from this: pitch = 50 + 20 = 70, mid = 50 - 20 = 30, treble
     * = 70; the AudioUtils converters turn them into parameter values.
     */
    val girly = 10
    val pitch = 50 + (2 * girly)
    val mid = 50 - (2 * girly)
    val treble = 50 + (2 * girly)

    /**
     * Object-level mutable parameters with the same defaults as a fresh Settings; any code that
     * references EffectPreset shares them.
     */
    var param1Tempo = 1.0f
    var param2Pitch = 0f
    var param3Echo = 1.0f
    var param4Reverb = 0f
    var param5MidFlanger = 1.0f
    var param6TrebleGate = 1.0f
    var param7Volume = 1.0f
    var param8EchoMain = 0f
    var param9Filter = 0f

    /**
     * Every field is a primitive or a String. equals and hashCode cover all of them, so mutating
     * an instance after it is used as a hash key changes its hash.
     */
    class Settings : Serializable {
        var stringId = R.string.normal
        var param1Tempo = 1.0f
        var param2Pitch = 0f
        var param3Echo = 1.0f
        var param4Reverb = 0f
        var param5MidFlanger = 1.0f
        var param6TrebleGate = 1.0f
        var param7Volume = 1.0f
        var param8EchoMain = 0f
        var param9Filter = 0f

        var presetName = "normal"

        var isVip = false
        /**
         * A new array is built on each read, indexed 0 to 8 as param1Tempo to param9Filter;
         * stringId, presetName and isVip are left out.
         */
        val effects: FloatArray
            get() = floatArrayOf(
                param1Tempo,
                param2Pitch,
                param3Echo,
                param4Reverb,
                param5MidFlanger,
                param6TrebleGate,
                param7Volume,
                param8EchoMain,
                param9Filter
            )

        /**
         * The javaClass check makes a subclass instance unequal even when all fields match; every
         * one of the twelve fields must match for equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Settings

            if (stringId != other.stringId) return false
            if (param1Tempo != other.param1Tempo) return false
            if (param2Pitch != other.param2Pitch) return false
            if (param3Echo != other.param3Echo) return false
            if (param4Reverb != other.param4Reverb) return false
            if (param5MidFlanger != other.param5MidFlanger) return false
            if (param6TrebleGate != other.param6TrebleGate) return false
            if (param7Volume != other.param7Volume) return false
            if (param8EchoMain != other.param8EchoMain) return false
            if (param9Filter != other.param9Filter) return false
            if (presetName != other.presetName) return false
            if (isVip != other.isVip) return false

            return true
        }

        /**
         * Folds the same fields as equals, in the same order, with the usual multiplier 31, so
         * equal instances produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = stringId
            result = 31 * result + param1Tempo.hashCode()
            result = 31 * result + param2Pitch.hashCode()
            result = 31 * result + param3Echo.hashCode()
            result = 31 * result + param4Reverb.hashCode()
            result = 31 * result + param5MidFlanger.hashCode()
            result = 31 * result + param6TrebleGate.hashCode()
            result = 31 * result + param7Volume.hashCode()
            result = 31 * result + param8EchoMain.hashCode()
            result = 31 * result + param9Filter.hashCode()
            result = 31 * result + presetName.hashCode()
            result = 31 * result + isVip.hashCode()
            return result
        }
    }

    // Helper method to clip float values
    fun clipFloat(value: Float, min: Float, max: Float): Float {
        // The min test runs first, so clipFloat(-2f, 0f, 1f) returns 0f and clipFloat(1.5f, 0f,
        // 1f) returns 1f; a NaN value fails both tests and is returned unchanged.
        return when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }

    /**
     * Returns a separate instance, so editing the result leaves the source, for example a PRESETS
     * entry, untouched.
     */
    fun copySettings(settings: Settings): Settings {
        return Settings().apply {
            stringId = settings.stringId
            param1Tempo = settings.param1Tempo
            param2Pitch = settings.param2Pitch
            param3Echo = settings.param3Echo
            param4Reverb = settings.param4Reverb
            param5MidFlanger = settings.param5MidFlanger
            param6TrebleGate = settings.param6TrebleGate
            param7Volume = settings.param7Volume
            param8EchoMain = settings.param8EchoMain
            param9Filter = settings.param9Filter
            presetName = settings.presetName
            isVip = settings.isVip
        }
    }

    /**
     * No preset below passes presetName, so all of them keep the default "normal" and differ by
     * stringId.
     */
    private fun createNewPreset(
        stringId: Int,
        param1Tempo: Float,
        param2Pitch: Float,
        param3Echo: Float,
        param4Reverb: Float,
        param5MidFlanger: Float,
        param6TrebleGate: Float,
        param7Volume: Float,
        param8EchoMain: Float,
        param9Filter: Float,
        presetName: String = "normal",
        isNeedRestart: Boolean = false,
        isVip: Boolean = false
    ): Settings {
        return Settings().apply {
            this.stringId = stringId
            this.param1Tempo = param1Tempo
            this.param2Pitch = param2Pitch
            this.param3Echo = param3Echo
            this.param4Reverb = param4Reverb
            this.param5MidFlanger = param5MidFlanger
            this.param6TrebleGate = param6TrebleGate
            this.param7Volume = param7Volume
            this.param8EchoMain = param8EchoMain
            this.param9Filter = param9Filter
            this.presetName = presetName
            this.isVip = isVip
        }
    }

    /**
     * Only stringId is set; the parameters keep the defaults, which match NORMAL, but the result
     * equals NORMAL only when stringId is R.string.normal.
     */
    fun createPreset(stringId: Int): Settings {
        return Settings().apply {
            this.stringId = stringId
        }
    }

    /**
     * Arguments are positional, in the order tempo, pitch, echo, reverb, midFlanger, trebleGate,
     * volume, echoMain, filter. BEE is the only preset with a tempo other than 1.0, and CAVE is
     * the only one with a nonzero reverb.
     */
    val NORMAL = createNewPreset(R.string.normal, 1.0f, 0.00f, 1.0f, 0f, 1f, 1f, 1f, 0f, 0f)
    val CLASSICAL = createNewPreset(R.string.classical, 1.0f, 0f, 1.5f, 0f, 0.8f, 1.4f, 1f, 0f, 0f)
    val HEAVY = createNewPreset(R.string.heavy, 1.0f, 0f, 1.4f, 0f, 1.8f, 1.00f, 1f, 0f, 0f)
    val DANCE = createNewPreset(R.string.dance, 1.0f, 0.00f, 1.7f, 0f, 1.2f, 1.00f, 1f, 0f, 0f)
    val TREBLE = createNewPreset(R.string.treble, 1.0f, 0f, 0.3f, 0f, 0.3f, 3.5f, 1f, 0f, 0f)
    val HIPHOP = createNewPreset(R.string.hip_hop, 1.0f, 0f, 1.5f, 0f, 0.3f, 1.4f, 1f, 0f, 0f)
    /**
     * From BEE on, every preset sets isVip; the six before it keep false.
     */
    val BEE = createNewPreset(R.string.bee, 2.2f, 10.0f, 1.0f, 0f, 1.0f, 1.00f, 1f, 0f, 0f, isVip = true)
    val FOLK = createNewPreset(R.string.folk, 1.0f, 0.00f, 1.3f, 0f, 0.3f, 0.9f, 1f, 0f, 0f, isVip = true)
    val JAZZ = createNewPreset(R.string.jazz, 1.0f, 0.00f, 1.3f, 0f, 0.80f, 1.4f, 1f, 0f, 0f, isVip = true)
    val POP = createNewPreset(R.string.pop, 1f, 0.00f, 0.9f, 0f, 1.4f, 0.80f, 1f, 0f, 0f, isVip = true)
    val MID = createNewPreset(R.string.mid, 1.0f, 0.00f, 1.00f, 0f, 2f, 1f, 1f, 0f, 0f, isVip = true)
    val CAVE = createNewPreset(R.string.cave, 1.0f, 0.00f, 1.00f, 0.85f, 1f, 1f, 1f, 0f, 0f, isVip = true)
    val HELIUM = createNewPreset(R.string.helium, 1.0f, 10.00f, 1.0f, 0f, 1f, 1f, 1f, 0f, 0f, isVip = true)
    /**
     * Built when the object initializes, from the progress values above; the mid result goes into
     * the echo slot and the treble result into the trebleGate slot.
     */
    val GIRL = createNewPreset(
        R.string.girl,
        1.0f,
        AudioUtils.getPitchFromProgress(pitch).toFloat(),
        AudioUtils.getMidFromProgress(mid),
        0f,
        1f,
        AudioUtils.getTrebleFromProgress(treble),
        1f,
        0f,
        0f,
        isVip = true
    )
    val BASS = createNewPreset(R.string.bass, 1.0f, 0.00f, 5.5f, 0f, .7f, 1f, 1f, 0f, 0f, isVip = true)
    val KID = createNewPreset(R.string.kid, 1.0f, 8.5f, 1.0f, 0f, 1f, 1f, 1f, 0f, 0f, isVip = true)

    /**
     * Declared after all sixteen presets, so no entry is uninitialized; the order differs from
     * declaration order, with GIRL before BASS and HELIUM last.
     */
    val PRESETS = arrayOf(
        NORMAL, CLASSICAL, HEAVY, DANCE, TREBLE, HIPHOP,
        BEE, FOLK, JAZZ, POP, MID, CAVE, GIRL, BASS, KID, HELIUM
    )
}
