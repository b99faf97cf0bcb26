/*
 * Represents one audio track placed on an editing timeline and drives its own MediaPlayer. The
 * item covers startTime up to startTime plus duration on the timeline, and when duration exceeds
 * the audio length the looping player repeats the audio. A caller runs initPlayer before play,
 * seekTo or startAtDuration can produce sound, then calls checkPlaying with the current timeline
 * position to start or pause the player. Changes to the audio or settings go through update or
 * updateItem, which rebuild the player.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.item

import android.media.MediaPlayer
import android.os.Parcel
import android.os.Parcelable
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.libs.EffectPreset
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.util.VolumeUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class AudioMixerItem(
    val id: Int,
    var audio: Audio,
    var startTime: Int = 0,
    var level: Int = 0,
    var volume: Int = 100,
    var duration: Int = audio.duration,
    var originalAudio: Audio = audio.copy(),
    var fadeInt: Float = 0f,
    var fadeOut: Float = 0f,
    var loop: Boolean = true,
    var effectID: Int = EffectPreset.NORMAL.stringId,
) : Parcelable, MixerItem {

    /**
     * Not parcelled, so it is null again after the item is restored from a Parcel.
     */
    @IgnoredOnParcel
    var soundValues: DoubleArray? = null

    /**
     * Not parcelled; a restored item gets a fresh MediaPlayer with no data source until initPlayer
     * runs.
     */
    @IgnoredOnParcel
    private var mediaPlayer = MediaPlayer()

    /**
     * Pauses when the position is before the start or past the end, and starts playback when the
     * position lies inside the item and the player is idle; it returns true only in that last
     * case. For startTime 1000 and duration 5000, a position of 3000 while paused starts the audio
     * and 6500 pauses it, while exactly 6000 neither pauses nor starts.
     */
    fun checkPlaying(currentFocusDuration: Int): Boolean {
        if (currentFocusDuration < startTime) {
            Timber.d("currentFocusDuration < startTime")
            pause()
        }

        if (currentFocusDuration > getItemEndTime()) {
            Timber.d("currentFocusDuration > getItemEndTime()")
            pause()
        }

        if (currentFocusDuration >= startTime && currentFocusDuration < getItemEndTime() && !isPlaying) {
            Timber.d("currentFocusDuration is in audio duration: ${!isPlaying}")
            startAtDuration(currentFocusDuration)
            return true
        }
        return false
    }

    /**
     * Copies only id, audio, startTime, level, volume and duration; the other fields take their
     * defaults, so originalAudio becomes a copy of audio and both fades reset to zero.
     */
    fun cloneItem(): AudioMixerItem {
        return AudioMixerItem(
            id = id,
            audio = audio,
            startTime = startTime,
            level = level,
            volume = volume,
            duration = duration
        )
    }

    /**
     * Identity is the id alone, matching hashCode, so two items with the same id but different
     * timing compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioMixerItem

        if (id != other.id) return false

        return true
    }

    /**
     * Length of the audio itself, not of the item's slot on the timeline.
     */
    fun getItemDurationEndTime(): Int {
        return audio.duration
    }

    /**
     * Exclusive end of the item on the timeline; seekTo and startAtDuration treat a position equal
     * to it as outside.
     */
    fun getItemEndTime(): Int {
        return duration + startTime
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Releases the previous player before creating a new one. Looping is
     * always on, so items longer than their audio repeat it.
     */
    override fun initPlayer() {
        mediaPlayer.release()
        mediaPlayer = MediaPlayer()
        mediaPlayer.apply {
            setDataSource(audio.url)
            // prepare is synchronous, so this call blocks until the source is ready.
            prepare()
            isLooping = true
            // The value from VolumeUtils is applied equally to the left and right channels.
            VolumeUtils.getVolume(volume).apply {
                setVolume(this, this)
            }
        }
    }

    /**
     * True when the slot is longer than the audio, which is the case where looping repeats it.
     */
    fun isOverTime(): Boolean {
        return duration > audio.duration
    }

    val isPlaying: Boolean get() = mediaPlayer.isPlaying

    /**
     * Kiểm tra nếu trùng lặp
     */
    fun overlay(oStartTime: Int, oEndTime: Int): Boolean {
        // Overlap holds when this item starts before the other range and runs past its start, or
        // starts inside the half-open range from oStartTime to oEndTime. Items at 1000–4000 and
        // 3000–5000 overlap; an item ending at 3000 does not overlap one starting at 3000.
        val isOverlay: Boolean = when {
            startTime < oStartTime && getItemEndTime() > oStartTime -> {
                true
            }
            startTime >= oStartTime && startTime < oEndTime -> {
                true
            }
            else -> {
                false
            }
        }

        return isOverlay
    }

    /**
     * Same test as the range version, taking the other item's start and end time.
     */
    fun overlay(cloneItem: AudioMixerItem): Boolean {
        val isOverlay: Boolean = when {
            startTime < cloneItem.startTime && getItemEndTime() > cloneItem.startTime -> {
                true
            }
            startTime >= cloneItem.startTime && startTime < cloneItem.getItemEndTime() -> {
                true
            }
            else -> {
                false
            }
        }

        return isOverlay
    }

    override fun pause() {
        // Chưa chạy thì không cần pause
        if (isPlaying) mediaPlayer.pause()
    }

    override fun play() {
        if (!isPlaying) {
            Timber.d("Play")
            mediaPlayer.start()
        }
    }

    override fun release() {
        mediaPlayer.release()
    }

    /**
     * Maps the timeline position to an offset within the audio, wrapping by the audio length for
     * looped passes; positions outside the item are only logged. With startTime 1000, audio length
     * 3000 and position 7500, the offset is 6500, two full passes fit, and the player seeks to
     * 500.
     */
    override fun seekTo(currentFocusDuration: Int) {
        if (startTime <= currentFocusDuration && getItemEndTime() > currentFocusDuration) {
            Timber.d("Seek In Audio Duration")
            val doDuration = currentFocusDuration - startTime

            if (doDuration >= audio.duration) {
                val loadCount = (currentFocusDuration - startTime) / audio.duration
                val seekToDuration =
                    currentFocusDuration - startTime - audio.duration * loadCount
                Timber.d("Seek To: $seekToDuration")
                mediaPlayer.seekTo(seekToDuration)
            } else {
                val seekToDuration =
                    currentFocusDuration - startTime
                Timber.d("Seek To: $seekToDuration")
                mediaPlayer.seekTo(seekToDuration)
            }
        } else {
            Timber.d("Seek Out Audio Duration")
        }
    }

    fun setLooping(isLoop: Boolean) {
        mediaPlayer.isLooping = isLoop
    }

    fun updateAudioVolume(value: Int) {
        volume = value
    }

    /**
     * Records the new audio as the original as well before applying it.
     */
    fun updateCutAudio(audio: Audio) {
        this.originalAudio = audio
        update(audio)
    }

    /**
     * Changes apply only when checkAudioSafe reports true; duration is reset to the new audio's
     * length and the player is rebuilt to load it.
     */
    fun update(audio: Audio) {
        audio.checkAudioSafe {
            if (it) {
                this.audio = audio
                this.duration = audio.duration
                release()
                initPlayer()
            }
        }
    }

    /**
     * Copies every setting except id, loop and effectID from the given item, then rebuilds the
     * player, again only when checkAudioSafe reports true for that item's audio.
     */
    fun updateItem(audioMixerItem: AudioMixerItem) {
        audioMixerItem.audio.checkAudioSafe {
            if (it) {
                this.audio = audioMixerItem.audio
                this.startTime = audioMixerItem.startTime
                this.level = audioMixerItem.level
                this.volume = audioMixerItem.volume
                this.duration = audioMixerItem.duration
                this.originalAudio = audioMixerItem.originalAudio
                this.fadeInt = audioMixerItem.fadeInt
                this.fadeOut = audioMixerItem.fadeOut
                release()
                initPlayer()
            }
        }
    }

    /**
     * Starts the player and then seeks to the offset within the current loop pass, matching
     * seekTo: (7500 - 1000) % 3000 = 500. It needs audio.duration above zero, since the modulo
     * divides by it, and does nothing when already playing or when the position lies outside the
     * item.
     */
    override fun startAtDuration(currentFocusDuration: Int) {

        Timber.d("$isPlaying, StartTime: $startTime, currentFocusDuration: $currentFocusDuration, ${getItemEndTime()}")

        if (!isPlaying && startTime <= currentFocusDuration && getItemEndTime() > currentFocusDuration) {
            val seekToDuration =
                (currentFocusDuration - startTime) % audio.duration

            Timber.d("Seek To: $seekToDuration")
            mediaPlayer.start()
            mediaPlayer.seekTo(seekToDuration)

        }
    }
}
