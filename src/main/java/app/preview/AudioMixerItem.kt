package app.preview

import android.media.MediaPlayer
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.effects.EffectPreset
import app.media.model.Audio
import timber.log.Timber
import java.util.LinkedList

data class AudioMixerItem(

    /**
     * A unique ID to identify audio in the mixer.
     */
    @JvmField
    val id: Int,
    /**
     * The audio played by this item.
     */
    @JvmField
    var audio: Audio,


    /**
     * The position on the timeline (in ms) where this audio starts.
     */
    @JvmField
    var startTime: Int = 0,
    @JvmField
    var level: Int = 0,
    /**
     * range from 0-100%
     */
    @JvmField
    var volume: Int = 100,
    /**
     * The length of this piece of audio on the timeline, in ms.
     */
    @JvmField
    var duration: Int = audio.duration,


    /**
     * An unmodified copy of the audio.
     */
    @JvmField
    var originalAudio: Audio = audio.copy(),
    @JvmField
    var fadeIn: Float = 0f,
    @JvmField
    var fadeOut: Float = 0f,

    /**
     * True if the audio needs to be looped.
     */
    @JvmField
    var loop: Boolean = true,
    /**
     * Id of the effect applied to the audio.
     */
    @JvmField
    val effectID: Int = EffectPreset.normalPreset.nameRes,
    /**default value is false**/
    @JvmField
    val isRecordingType: Boolean = false
)
    : Parcelable, AudioMixerItemBase {

    /**
     * Body properties are outside the data class equals and copy and are not parcelled, so a
     * restored item needs prepare() again.
     */
    @JvmField
    var markers: MutableList<Int> = LinkedList()
    @JvmField
    var samples: DoubleArray? = null
    @JvmField
    var player: MediaPlayer = MediaPlayer()




    fun pause() {
        if (isPlaying) {
            player.pause()
        }
    }

    fun resumeAt(time: Int) {
        Timber.d("$isPlaying, StartTime: $startTime, currentFocusDuration: $time, ${this.duration + startTime}")
        if (!isPlaying) {
            // Acts only when time lies in [startTime, startTime + duration).
            if (startTime <= time && this.duration + startTime > time) {
                var initialStart = time - startTime
                if (this.audio.sortOrder > 0) initialStart += this.audio.sortOrder
                // Wraps into the audio for looping: startTime 1000, time 4500, audio.duration 2000
                // gives 3500 % 2000 = 1500. Zero audio.duration throws ArithmeticException.
                initialStart %= this.audio.duration
                Timber.d("Seek To: $initialStart")
                player.start()
                player.seekTo(initialStart)
            }
        }
    }

    fun seekToTime(time: Int) {


        if (startTime <= time && this.duration + startTime > time) {
            Timber.d("Seek In Audio Duration")
            // Wraps once the offset reaches audio.duration; here sortOrder is added after
            // wrapping, unlike resumeAt, which wraps the sum.
            if (time - startTime >= this.audio.duration) {
                val seekDuration = time - startTime;
                // Integer division drops whole loops: 4500 - 4500 / 2000 * 2000 = 500.
                var seekTo =
                    (seekDuration - (seekDuration) / this.audio.duration * this.audio.duration);
                if (this.audio.sortOrder > 0) seekTo += this.audio.sortOrder;
                Timber.d("Seek To: $seekTo");
                player.seekTo(seekTo);
            } else {
                var seekTo = time - startTime;
                if (this.audio.sortOrder > 0) seekTo += this.audio.sortOrder;
                Timber.d("Seek To: $seekTo");
                player.seekTo(seekTo);
            }
        } else {
            Timber.d("Seek Out Audio Duration");
        }
    }

    fun play() {
        if (!isPlaying) {
            Timber.d("Play")
            player.start()
            val initialStart = this.audio.sortOrder
            // The sortOrder seek happens only on the first play; later plays continue from the
            // current position.
            if (initialStart > 0 && !hasSeeked) {
                hasSeeked = true
                player.seekTo(initialStart)
            }
        }
    }

    @JvmField
    var hasSeeked = false
    /**
     * Keeps the id, so the copy equals the original; the fields after duration return to their
     * defaults, and originalAudio is copied again from audio.
     */
    fun duplicate(): AudioMixerItem {
        return AudioMixerItem(this.id, audio, this.startTime, level, volume, this.duration)
    }
    val isPlaying: Boolean
        get() = player.isPlaying





    fun releasePlayer() {
        player.release()
    }

    /** The timeline's name for isRecordingType. */
    @JvmField
    val isRecording: Boolean = isRecordingType

    /** The volume a reset in the volume tool goes back to. */
    val defaultVolume: Int
        get() = 100

    /** The timeline's name for releasePlayer. */
    fun release() = releasePlayer()

    /** The item plays the given audio from now on (after a tool wrote a new file for it). */
    fun onAudioLoaded(audio: Audio) {
        this.audio = audio
        releasePlayer()
        prepare()
    }


    /**
     * Returns false on any failure, leaving the new, unprepared player in place. Looping is always
     * on, whatever loop says.
     */
    fun prepare(): Boolean {
        return try {
            player.release()
            player = MediaPlayer()
            player.setDataSource(this.audio.url)
            player.prepare()
            player.isLooping = true
            // Maps volume 0–100 to 0.0–1.0, e.g. 75 becomes 0.75.
            val volumeRatio = volume.toFloat() / 100
            player.setVolume(volumeRatio, volumeRatio)
            Log.d("dfsfsdfs","init OKkk")

            true
        } catch (illegal: Exception) {

            false
        }
    }

    fun overlapsWith(another: AudioMixerItem): Boolean {
        // Items whose edges only touch do not count as overlapping; equal starts do.
        if (this.startTime < another.startTime && this.startTime + this.duration > another.startTime) {
            return true
        }
        if (this.startTime >= another.startTime && this.startTime < another.startTime + another.duration) {
            return true
        }
        return false
    }

    /**
     * Identity rests on id alone, and hashCode matches it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioMixerItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly; booleans travel as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(this.id)
        this.audio.writeToParcel(dest, flags)
        dest.writeInt(this.startTime)
        dest.writeInt(this.level)
        dest.writeInt(this.volume)
        dest.writeInt(this.duration)
        originalAudio.writeToParcel(dest, flags)
        dest.writeFloat(fadeIn)
        dest.writeFloat(fadeOut)
        dest.writeInt(if (this.loop) 1 else 0)
        dest.writeInt(this.effectID)
        dest.writeInt(if (this.isRecordingType) 1 else 0)
    }

    companion object {

        /**
         * The Java callers' copy of an item: each value replaces the item's own unless its bit
         * of the Kotlin default mask is set (2 audio, 4 startTime, 16 volume, 32 duration,
         * 128 fadeIn, 256 fadeOut); every other field is kept.
         */
        @JvmStatic
        fun copy(item: AudioMixerItem, audio: Audio, volume: Int, duration: Int, fadeIn: Float, fadeOut: Float, startTime: Int, mask: Int) =
            item.copy(
                audio = if (mask and 2 != 0) item.audio else audio,
                startTime = if (mask and 4 != 0) item.startTime else startTime,
                volume = if (mask and 16 != 0) item.volume else volume,
                duration = if (mask and 32 != 0) item.duration else duration,
                fadeIn = if (mask and 128 != 0) item.fadeIn else fadeIn,
                fadeOut = if (mask and 256 != 0) item.fadeOut else fadeOut
            )

        @JvmField
        val CREATOR: Parcelable.Creator<AudioMixerItem?> =
            object : Parcelable.Creator<AudioMixerItem?> {
                override fun createFromParcel(_in: Parcel): AudioMixerItem {
                    val id: Int = _in.readInt()
                    val path: Audio = Audio.CREATOR.createFromParcel(_in)
                    val startTime: Int = _in.readInt()
                    val level: Int = _in.readInt()
                    val volume: Int = _in.readInt()
                    val duration: Int = _in.readInt()
                    val originalAudio: Audio = Audio.CREATOR.createFromParcel(_in)
                    val fadeIn: Float = _in.readFloat()
                    val fadeOut: Float = _in.readFloat()
                    val loop: Boolean = _in.readInt() != 0
                    val effectId: Int = _in.readInt()
                    val isRecording: Boolean = _in.readInt() != 0
                    return AudioMixerItem(
                        id,
                        path,
                        startTime,
                        level,
                        volume,
                        duration,
                        originalAudio,
                        fadeIn,
                        fadeOut,
                        loop,
                        effectId,
                        isRecording
                    )
                }

                override fun newArray(size: Int): Array<AudioMixerItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
