/*
 * Audio-over-video mixing timeline: the user places, trims and moves audio clips on rows above a
 * video strip, and the play position follows playback. Touch-down and long-press sort each gesture
 * into a move state (2 panel, 3 item pressed, 4 item moved, 5 start handle, 6 end handle).
 * Touch-up then applies that state through MixerContainer, which holds the items, the current
 * selection, playback and seeking. Waveform values and video thumbnails are built on IO
 * coroutines, stored on each AudioMixerItem or in the thumbs map, and followed by postInvalidate.
 * During playback a main-looper runnable polls the container position every 100 ms and pushes it
 * through setProgress.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import com.norderel.addmusictovideo.feature.engine.cutter.CheapSoundFile
import com.norderel.addmusictovideo.feature.video_edit.engine.AvailableLevelException
import com.norderel.addmusictovideo.feature.video_edit.engine.MixerContainer
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.engine.item.VideoMixerItem
import com.norderel.addmusictovideo.libs.Utils
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.model.VideoEditInfo

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Abstract view that owns the mixer state and gesture decisions; touch coordinates, offsets, move
 * state and the pixel/duration conversions it relies on come from MotionDetectorView.
 */
abstract class MixerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionDetectorView(context, attrs, defStyleAttr) {

    var addMusicViewListener: IAddMusicViewListener? = null
    /**
     * Created with this view and shared by every method below; it owns the audio items, the video
     * item, the selected item and playback.
     */
    protected val mixerContainer = MixerContainer(context, this)

    /**
     * Audio rows stack downward from the ruler: a row at level L starts at rulerHeight +
     * waveMarginTop + L * (waveMarginTop + audioWaveHeight).
     */
    var audioWaveHeight: Float = Utils.convertDpToPixelFloat(42, context)
    var videoWaveHeight: Float = Utils.convertDpToPixelFloat(44, context)
    var waveMarginTop: Float = Utils.convertDpToPixelFloat(5, context)
    /**
     * Item under the finger at touch-down or long-press; cleared when a handle drag starts and
     * after a tap has been turned into a selection.
     */
    var currentFocusAudioMixerItem: AudioMixerItem? = null
    var waveTextPaddingStart = Utils.convertDpToPixel(28, context)
    /**
     * Keys are video times in whole milliseconds; values are frames taken by loadThumbImage.
     */
    private val thumbs = HashMap<Int, Bitmap>()
    /**
     * Width and right margin, in pixels, of the rectangle returned by drawRectVolume.
     */
    var rectVolumeWidth = Utils.convertDpToPixel(70, context)
    var rectVolumeMargin = Utils.convertDpToPixel(6, context)
    var volumeVideo: String? = null
    var isMuted: Boolean = false
    /**
     * True when a handle drag would stretch a non-looping item past the value returned by
     * getItemDurationEndTime. Dragging the start handle left gives a negative pixel offset, so it
     * is negated to count as growth; the end handle grows with a positive offset. Other states add
     * nothing. Example: an item spanning 2000..12000 (10000 ms) whose end handle is dragged by
     * 3000 ms needs 13000, and if getItemDurationEndTime is 12000 this returns true.
     */
    private fun checkLoop(currentMixerItem: AudioMixerItem, state: Int): Boolean {
        val totalDurationItem = currentMixerItem.getItemEndTime() - currentMixerItem.getStartTime()
        var moveDuration = 0
        when (state) {
            // dragging the start handle
            5 -> {
                moveDuration =
                    -getDurationFromPixelLength(getLongMoveOffsetX())
            }
            // dragging the end handle
            6 -> {
                moveDuration =
                    getDurationFromPixelLength(getLongMoveOffsetX())
            }
        }
        val designSelectItemDuration = moveDuration + totalDurationItem
        val itemDurationEnd = currentMixerItem.getItemDurationEndTime()

        return !currentMixerItem.getLoop() && itemDurationEnd < designSelectItemDuration
    }

    // smooths, normalises and upsamples the frame gains into waveform values
    internal fun computeSoundWaveValues(
        audioMixerItem: AudioMixerItem,
        soundFile: CheapSoundFile?
    ) {
        if (soundFile == null) {
            return
        }

        // numFrames sets the array sizes; frameGains is only read up to numFrames - 1.
        val numFrames = soundFile.getNumFrames()
        val frameGains = soundFile.getFrameGains()
        Timber.d("frameGains: ${frameGains.size}")
        var smoothedGains = DoubleArray(numFrames)
        // Fewer than 3 frames stores three zeros, because the edge smoothing below reads indices
        // 0, 1 and numFrames - 2.
        if (numFrames < 3) {
            audioMixerItem.setSoundValues(DoubleArray(3))
            return
        }
        // Three-point moving average with two-point ends. Example: gains 0, 30, 60 become 15, 30,
        // 45.
        smoothedGains[0] = frameGains[0].toDouble() / 2.0 +
                frameGains[1].toDouble() / 2.0
        for (i in 1 until numFrames - 1) {
            smoothedGains[i] = frameGains[i - 1].toDouble() / 3.0 +
                    frameGains[i].toDouble() / 3.0 +
                    frameGains[i + 1].toDouble() / 3.0
        }
        smoothedGains[numFrames - 1] = frameGains[numFrames - 2].toDouble() / 2.0 +
                frameGains[numFrames - 1].toDouble() / 2.0

        // Starting at 1.0 keeps the divisor at least 1, and values are scaled down only when the
        // peak passes 255. Example: a peak of 510 gives a factor of 0.5.
        var maxGain = 1.0
        for (i in 0 until numFrames) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i]
            }
        }
        var scaleFactor = 1.0
        if (maxGain > 255.0) {
            scaleFactor = 255 / maxGain
        }

        // Histogram of the scaled gains clamped to 0..255; maxGainHist records the highest bucket
        // that was used.
        val histogram = IntArray(256)
        var maxGainHist = 0.0
        for (i in 0 until numFrames) {
            var smoothedGain = (smoothedGains[i] * scaleFactor).toInt()
            if (smoothedGain < 0)
                smoothedGain = 0
            if (smoothedGain > 255)
                smoothedGain = 255

            if (smoothedGain.toDouble() > maxGainHist)
                maxGainHist = smoothedGain.toDouble()

            histogram[smoothedGain]++
        }


        var minGainThreshold = 0.0
        var total = 0
        // Raises the floor until the buckets below it hold about 5% of the frames (integer
        // division, so 1000 frames means 50). The threshold ends one step past the last bucket
        // counted.
        while (minGainThreshold < 255 && total < numFrames / 20) {
            total += histogram[minGainThreshold.toInt()]
            minGainThreshold++
        }

        var maxGainThreshold = maxGainHist
        total = 0
        // Lowers the ceiling from the highest used bucket until about 1/45 of the frames (22 for
        // 1000) lie above it, never going below 2, so rare peaks do not flatten the rest.
        while (maxGainThreshold > 2 && total < numFrames / 45) {
            total += histogram[maxGainThreshold.toInt()]
            maxGainThreshold--
        }

        val gains = DoubleArray(numFrames)
        val range = maxGainThreshold - minGainThreshold
        // Maps each scaled gain onto 0..1 between the two thresholds and squares it, which pushes
        // quiet parts down. Example: floor 10, ceiling 110, scaled gain 60 gives 0.5, stored as
        // 0.25.
        for (i in 0 until numFrames) {
            var value = (smoothedGains[i] * scaleFactor - minGainThreshold) / range
            if (value < 0.0)
                value = 0.0
            if (value > 1.0)
                value = 1.0
            gains[i] = value * value
        }

        var finalGains = gains
        // Short clips are upsampled so the drawn wave has enough points. Under 200 frames each
        // gain becomes four linearly interpolated values; 200..399 frames give two; 400 or more
        // are left as they are. Example: neighbours 0.2 and 0.6 produce 0.3, 0.4, 0.5, 0.6. The
        // first frame ramps up from zero in quarters.
        if (numFrames < 200) {
            val expandedGains = DoubleArray(numFrames * 4)
            expandedGains[0] = gains[0] * 0.25
            expandedGains[1] = gains[0] * 0.5
            expandedGains[2] = gains[0] * 0.75
            expandedGains[3] = gains[0]
            for (i in 1 until numFrames) {
                expandedGains[4 * i] = (3.0 * gains[i - 1] + gains[i]) * 0.25
                expandedGains[4 * i + 1] = (gains[i - 1] + gains[i]) * 0.5
                expandedGains[4 * i + 2] = (gains[i - 1] + 3.0 * gains[i]) * 0.25
                expandedGains[4 * i + 3] = gains[i]
            }
            finalGains = expandedGains
        } else if (numFrames < 400) {
            val expandedGains = DoubleArray(numFrames * 2)
            expandedGains[0] = gains[0] * 0.5
            expandedGains[1] = gains[0]
            for (i in 1 until numFrames) {
                expandedGains[2 * i] = (gains[i - 1] + gains[i]) * 0.5
                expandedGains[2 * i + 1] = gains[i]
            }
            finalGains = expandedGains
        }

        val finalSize = finalGains.size

        // smoothed in place
        finalGains[0] = finalGains[0] / 2.0 + finalGains[1] / 2.0
        // Because the update is in place, each value mixes in its neighbour that was already
        // smoothed, so the result is a running blend rather than a plain three-point average.
        for (i in 1 until finalSize - 1) {
            finalGains[i] = finalGains[i - 1] / 3.0 + finalGains[i] / 3.0 + finalGains[i + 1] / 3.0
        }

        finalGains[finalSize - 1] = finalGains[finalSize - 2] / 2.0 + finalGains[finalSize - 1] / 2.0

        audioMixerItem.setSoundValues(finalGains)

    }


    /**
     * Edges are excluded. The rectangle is rebuilt on each comparison from the current focus
     * position.
     */
    private fun insideVolume(): Boolean {
        return getXTouch() > drawRectVolume().left && getXTouch() < drawRectVolume().right
                && getYTouch() > drawRectVolume().top && getYTouch() < drawRectVolume().bottom
    }

    /**
     * Subtracts half the view width, in milliseconds, from the focus time, clamps the result at 0
     * and converts it back to pixels. The rectangle ends rectVolumeMargin left of that x, is
     * rectVolumeWidth - rectVolumeMargin wide, and reaches from just above the video thumb strip
     * to the view bottom. Example: focus 8000 ms with a half width worth 3000 ms gives a reference
     * of 5000 ms.
     */
    fun drawRectVolume(): RectF {
        val widthRuler: Int = Math.max(
            getCurrentFocusDuration() - getDurationFromPixelLength(measuredWidth / 2f),
            0
        )
        val xReferPixel = getPixelFromDuration(widthRuler)
        return RectF(
            xReferPixel - rectVolumeWidth.toFloat(),
            measuredHeight - getVideoThumbSize() - rectVolumeMargin.toFloat(),
            xReferPixel - rectVolumeMargin.toFloat(),
            measuredHeight.toFloat()
        )
    }

    /**
     * A release within 150 ms of the last touch time counts as a tap rather than a drag or seek.
     */
    private fun isTouch(): Boolean {
        return System.currentTimeMillis() - getLastTouchTime() < 150
    }

    /**
     * Takes one frame per 10 s of video, at most 5, at duration / i rounded down to whole seconds.
     * Example: 30000 ms gives max 3 and keys 10000, 15000, 30000. Videos under 10 s yield no
     * thumbnails. Keys are in ms and the retriever takes µs; each frame found triggers a redraw,
     * and the retriever is released in every case.
     */
    private suspend fun loadThumbImage(video: Video) {
        withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, video.getUri())
                val max = min(video.duration / 10000, 5)
                for (i in max downTo 1) {
                    val time = video.duration / (i * 1000) * 1000
                    val timeUS: Long = time * 1000L
                    retriever.getFrameAtTime(timeUS, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?.let {
                            thumbs[time] = it
                            postInvalidate()
                        }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }

        }
    }

    /**
     * Linear scan for the key nearest to position; on a tie the first key in map iteration order
     * wins. An empty map leaves closestKey at 0, which is absent, so null is returned.
     */
    fun getClosestThumb(position: Int): Bitmap? {
        var shortestDistance = Int.MAX_VALUE
        var closestKey = 0
        thumbs.keys.forEach {
            if (abs(position - it) < shortestDistance) {
                shortestDistance = abs(position - it)
                closestKey = it
            }
        }
        if (thumbs.containsKey(closestKey)) {
            return thumbs[closestKey]
        }
        return null
    }

    /**
     * Decodes one item's audio and stores its waveform; any failure is reported through
     * postException instead of being thrown.
     */
    private suspend fun loadWaveForm(item: AudioMixerItem) {
        withContext(Dispatchers.IO) {
            try {
                val cheapSoundFile = CheapSoundFile.create(item.getAudio().url, null)
                computeSoundWaveValues(item, cheapSoundFile)
            } catch (e: Exception) {
                addMusicViewListener?.postException()
            }
        }
    }
    /**
     * One try wraps the whole loop, so the first failing item stops waveform loading for the items
     * after it.
     */
    private suspend fun loadWaveForm(audioMixerItems: ArrayList<AudioMixerItem>) {
        withContext(Dispatchers.IO) {
            try {
                audioMixerItems.forEach {
                    val cheapSoundFile = CheapSoundFile.create(it.getAudio().url, null)
                    computeSoundWaveValues(it, cheapSoundFile)
                }
            } catch (e: Exception) {
                addMusicViewListener?.postException()
            }
        }
    }
    /**
     * Rebuilds the waveform of the selected item after its audio changed, then redraws; it reads
     * the selection as an AudioMixerItem.
     */
    private fun updateWaveForm() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentMixAudio = mixerContainer.getCurrentMixerItem() as AudioMixerItem
            loadWaveForm(currentMixAudio)
            val audioInfoMix = mixerContainer.getCurrentMixerItem() as AudioMixerItem
            Timber.d("audio Info Mix: ${audioInfoMix.getAudio()}")
            postInvalidate()
        }
    }

    override fun addAbleAudio(): Boolean {
        return mixerContainer.addAudioAble(getCurrentFocusDuration())
    }

    /**
     * Adds the audio at the focus time. A null result from the container means nothing was added.
     * Otherwise the new item is announced and its waveform loads in the background.
     */
    @Throws(AvailableLevelException::class)
    override fun addAudio(audio: Audio) {
        val audioMixerItem =
            mixerContainer.addAudio(audio, getCurrentFocusDuration())
        if (audioMixerItem != null) {
            addMusicViewListener?.onMixerItemSelected(audioMixerItem, false)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    loadWaveForm(audioMixerItem)
                    postInvalidate()
                } catch (e: Exception) {
                    addMusicViewListener?.postException()
                }
            }
        }
    }

    override fun getListAudioMixer(): ArrayList<AudioMixerItem> {
        return mixerContainer.getAudioMixerItems()
    }

    override fun getProgress(): Int {
        return getCurrentFocusDuration()
    }

    /**
     * Pairs every audio item with the source video for export.
     */
    override fun getVideoExportData(): VideoEditInfo {
        // video item, list audio item
        return VideoEditInfo(
            mixerContainer.getAudioMixerItems(),
            mixerContainer.getVideoMixerItem().getVideo()
        )
    }

    override fun getVideoMixer(): VideoMixerItem {
        return mixerContainer.getVideoMixerItem()
    }

    /**
     * Handles are tested before item hits, and only when an item is selected. Each handle is a
     * strip getDp30() wide just outside the item's start or end, inside the item's row. Offsets
     * set here bound how far the following drag may go.
     */
    override fun handleActionDown() {
        val xEle: Int = getDurationFromPixel(getXTouch())
        val currentMixerItem: AudioMixerItem?

        if (mixerContainer.getCurrentMixerItem() != null) {
            currentMixerItem = mixerContainer.getCurrentMixerItem() as AudioMixerItem
            val xPixelStart: Float =
                getPixelFromDuration(currentMixerItem.getStartTime()).toFloat()
            val xPixelEnd: Float = getPixelFromDuration(currentMixerItem.getItemEndTime()).toFloat()
            // Example: ruler 100 px, margin 5, wave 42, level 2 gives 105 + 2 * 47 = 199, so the
            // row spans y 199..241.
            val topWave = (getRulerHeight() + waveMarginTop) +
                    currentMixerItem.getLevel() * (waveMarginTop + audioWaveHeight)
            if (getYTouch() < (topWave + audioWaveHeight) && getYTouch() > topWave && getXTouch() < xPixelStart && getXTouch() > xPixelStart - getDp30()) {
                // dragging the start handle
                setMoveState(5)
                currentFocusAudioMixerItem = null
                setMinOffsetX((0 - getPixelLengthForDuration(currentMixerItem.getStartTime())).toFloat())
                val maxStartTime =
                    mixerContainer.getMinOffsetDurationStart(currentMixerItem)
                // Leftward travel is limited by the container's getMinOffsetDurationStart. The
                // right limit keeps at least 1000 ms of item, clamped at 0.
                setMinOffsetX((-getPixelLengthForDuration(maxStartTime)).toFloat())
                setMaxOffsetX(
                    getPixelLengthForDuration(currentMixerItem.getDuration())
                        .toFloat() - getPixelLengthForDuration(
                        1000
                    ).toFloat()
                )
                if (getMaxOffsetX() < 0) {
                    setMaxOffsetX(0.0f)
                }
                return
            } else if (getYTouch() < (topWave + audioWaveHeight) && getYTouch() > topWave && getXTouch() > xPixelEnd && getXTouch() < xPixelEnd + getDp30()) {
                // dragging the end handle
                setMoveState(6)
                currentFocusAudioMixerItem = null
                // Rightward travel is limited by getMinOffsetDurationEnd. The left limit is 1000
                // ms minus the item duration, so the item cannot shrink below one second.
                val maxEndTime = mixerContainer.getMinOffsetDurationEnd(currentMixerItem)
                setMaxOffsetX(getPixelLengthForDuration(maxEndTime).toFloat())
                setMinOffsetX(
                    (getPixelLengthForDuration(1000).toFloat()
                            - getPixelLengthForDuration(
                        currentMixerItem.getDuration()
                    ))
                )
                // Audio 1s
                if (getMinOffsetX() > 0) {
                    setMinOffsetX(0.0f)
                }
                return
            }
        }
        // Outside a handle, the hit test takes the first row top and the wave height. A hit makes
        // the touch an item press (3); otherwise it pans the timeline (2).
        currentFocusAudioMixerItem = mixerContainer.getFocusAudioMixerItem(
            getRulerHeight() + waveMarginTop,
            audioWaveHeight,
            getYTouch(),
            xEle
        )
        if (currentFocusAudioMixerItem != null) {
            Timber.d("Pressed audio mixer item")
            setMoveState(3)
        } else {
            Timber.d("Moving panel")
            setMoveState(2)
        }
    }

    /**
     * Applies the gesture chosen at touch-down or long-press, using the offsets collected during
     * the move.
     */
    override fun handleActionUp() {
        when (getMoveState()) {
            // moving panel
            2 -> {
                // After panning, a touch in the volume box opens the volume control, a quick tap
                // elsewhere counts as an outside touch, and a real drag seeks to the new focus
                // time.
                if (insideVolume()) {
                    addMusicViewListener?.onClickVolumeListener()
                } else {
                    if (isTouch()) {
                        addMusicViewListener?.onTouchOutSizeItem()
                    } else {
                        mixerContainer.seekTo(getCurrentFocusDuration())
                        addMusicViewListener?.onProcessChanged(getCurrentFocusDuration())
                    }
                }
            }
            // moving an item after long press
            4 -> {
                currentFocusAudioMixerItem?.let {
                    // Vertical offset in whole rows. Example: 100 px with a 47 px row pitch is
                    // 2.13, which rounds to 2.
                    val selectedLevel =
                        (getLongMoveOffsetY() / (audioWaveHeight + waveMarginTop)).roundToInt()
                    val moveItemDuration: Int = mixerContainer.onMoveItem(
                        it,
                        getDurationFromPixelLength(getLongMoveOffsetX()),
                        selectedLevel
                    )
                    // onMoveItem returns the milliseconds the item moved; the focus shifts by the
                    // same amount so the playhead stays with the item, clamped at 0. Example:
                    // focus 3000 and a move of -5000 give 0.
                    if (getCurrentFocusDuration() + moveItemDuration > 0) {
                        setFocusDuration(getCurrentFocusDuration() + moveItemDuration)
                    } else {
                        setFocusDuration(0)
                    }
                    // Playback restarts at the new focus so the moved item is rescheduled.
                    if (mixerContainer.isPlaying()) {
                        mixerContainer.pause()
                        mixerContainer.start(getCurrentFocusDuration())
                    }
                }

            }
            // dragging the start handle
            5 -> {
                val currentMixerItem = mixerContainer.getCurrentMixerItem()
                if (currentMixerItem != null) {
                    // checkLoop decides between clamping the item to its audio length and applying
                    // the trim offset.
                    if (checkLoop(currentMixerItem, 5)) {
                        mixerContainer.onItemBlockLoopStart(currentMixerItem)
                    } else {
                        currentMixerItem.let {
                            mixerContainer.onMoveItemStart(
                                it,
                                getDurationFromPixelLength(getLongMoveOffsetX()),
                                getCurrentFocusDuration()
                            )
                        }
                    }
                }
            }
            // dragging the end handle
            6 -> {
                val currentMixerItem = mixerContainer.getCurrentMixerItem()
                if (currentMixerItem != null) {
                    if (checkLoop(currentMixerItem, 6)) {
                        mixerContainer.onItemBlockLoopEnd(currentMixerItem)
                    } else {
                        currentMixerItem.let {
                            mixerContainer.onMoveItemEnd(
                                it,
                                getDurationFromPixelLength(getLongMoveOffsetX()),
                                getCurrentFocusDuration()
                            )
                        }
                    }
                }
            }
            else -> {
                // Item press (3) and any other state. A quick tap toggles the pressed item's
                // selection, and tapping empty space selects null. A longer press seeks like a
                // pan.
                if (isTouch()) {
                    if (mixerContainer.getCurrentMixerItem() == currentFocusAudioMixerItem) {
                        // tapping the selected item deselects it
                        mixerContainer.setCurrentMixerItem(null)
                    } else {
                        // select an item
                        mixerContainer.setCurrentMixerItem(currentFocusAudioMixerItem)
                    }
                    addMusicViewListener?.onMixerItemSelected(
                        mixerContainer.getCurrentMixerItem(),
                        true
                    )
                    currentFocusAudioMixerItem = null
                } else {
                    mixerContainer.seekTo(getCurrentFocusDuration())
                    addMusicViewListener?.onProcessChanged(getCurrentFocusDuration())
                }
            }
        }
    }

    /**
     * Restores a saved session: items, video, selection and position. The video is dereferenced
     * with !!, so it must not be null. Waveforms for every item load first, then thumbnails, in
     * one background job.
     */
    override fun initMixAudio(
        progress: Int,
        listAudio: ArrayList<AudioMixerItem>,
        video: Video?,
        solneLorItem: AudioMixerItem?
    ) {
        mixerContainer.initFromMixAudio(listAudio, video)
        volumeVideo = video?.getVolume().toString()
        setTotalDuration(video!!.getDuration())
        mixerContainer.setCurrentMixerItem(solneLorItem)
        addMusicViewListener?.onMixerItemSelected(mixerContainer.getCurrentMixerItem(), true)
        mixerContainer.seekTo(progress)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                loadWaveForm(mixerContainer.getAudioMixerItems())
                loadThumbImage(video)
                postInvalidate()
            } catch (e: Exception) {
                addMusicViewListener?.postException()
            }
        }

    }

    /**
     * Starts a new session from one video and one audio, then loads waveforms and thumbnails in
     * the background.
     */
    override fun initWithVideoAndAudio(video: Video, audio: Audio) {
        volumeVideo = video.getVolume().toString()
        mixerContainer.initFromVideoAndAudio(video, audio)
        setTotalDuration(video.getDuration())
        Timber.d("tomseek totalDuration ${getTotalDuration()}")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                loadWaveForm(mixerContainer.getAudioMixerItems())
                loadThumbImage(video)
                postInvalidate()
            } catch (e: Exception) {
                addMusicViewListener?.postException()
            }
        }
    }

    /**
     * Long-press hit test using the ruler height and the full row pitch. Vertical limits let the
     * item move from the top row down to the fourth row. Example: ruler 100, pitch 47, level 1
     * gives top 147, min offset -47 (one row up) and max 100 + 188 - 194 = 94 (two rows down).
     * Horizontally the start may go back to 0 and forward to one second before the container
     * duration.
     */
    override fun onLongPressed() {
        val xEle: Int = getDurationFromPixel(getXTouch())
        val rulerHeight: Float = getRulerHeight().toFloat()
        val xRealAudioHeight: Float = waveMarginTop + audioWaveHeight
        val minOffsetY = rulerHeight + 4 * xRealAudioHeight
        val audioItem = mixerContainer.getFocusAudioMixerItem(
            rulerHeight,
            xRealAudioHeight,
            getYTouch(),
            xEle
        )
        currentFocusAudioMixerItem = audioItem
        if (currentFocusAudioMixerItem != null) {
            // moving an item
            setMoveState(4)
            mixerContainer.setCurrentMixerItem(currentFocusAudioMixerItem)
            addMusicViewListener?.onMixerItemSelected(mixerContainer.getCurrentMixerItem(), true)
            val audioItemTopY = audioItem!!.getLevel() * xRealAudioHeight + rulerHeight
            setMinOffsetY(rulerHeight - audioItemTopY)
            setMaxOffsetY(minOffsetY - (xRealAudioHeight + audioItemTopY))
            val minTimeCanStart = audioItem.getStartTime()
            setMinOffsetX((0 - getPixelLengthForDuration(minTimeCanStart)).toFloat())
            var maxOffsetX: Float = getPixelLengthForDuration(mixerContainer.getDuration())
                .toFloat() - getPixelLengthForDuration(audioItem.getStartTime() + 1000)
                .toFloat()
            // 1s
            setMaxOffsetX(maxOffsetX)
            if (getMaxOffsetX() < 0) {
                setMaxOffsetX(0.0f)
            }
        }
        invalidate()
    }

    fun onVideoCompleted() {
        addMusicViewListener?.onCompleted()
    }

    fun onVideoSourceError() {
        addMusicViewListener?.onVideoSourceError()
    }

    /**
     * Ignored while panning or pressing an item, so polled playback positions do not move the
     * timeline under the finger. Otherwise moves the focus and its x, schedules playback from
     * there and reports the progress.
     */
    fun setProgress(progress: Int) {
        // no update while moving the panel or pressing an item
        if (getMoveState() == 2 || getMoveState() == 3) return
        setCurrentFocusDuration(progress)
        Timber.d("currentFocusDuration < mixerContainer.duration")
        setCurrentFocusX(getPixelLengthForDuration(getCurrentFocusDuration()).toFloat())
        mixerContainer.schedulePlaying(getCurrentFocusDuration())
        addMusicViewListener?.onProcessChanged(getCurrentFocusDuration())
        invalidate()
    }

    /**
     * Pauses the container and posts the polling runnable, which keeps re-posting itself every 100
     * ms until release clears the handler.
     */
    override fun pause() {
        mixerContainer.pause()
        updateProcessHandler.post(updateProcessRunnable)
    }

    override fun play(isPlayFromItemSelect: Boolean) {
        mixerContainer.play()
        updateProcessHandler.post(updateProcessRunnable)
        // When playing a selected item, playback jumps to that item's start time.
        if (isPlayFromItemSelect) {
            val currentMixerItem = mixerContainer.getCurrentMixerItem()
            if (currentMixerItem != null) {
                val progress = currentMixerItem.getStartTime().toInt()
                mixerContainer.seekTo(progress)
            }
        }
    }

    /**
     * The listener is cleared first so nothing is reported during teardown. All pending polls are
     * removed, and errors from the container's release are only printed.
     */
    override fun release() {
        addMusicViewListener = null
        updateProcessHandler.removeCallbacksAndMessages(null)
        try {
            mixerContainer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selection is reported as cleared with the false flag, as in unSelectCurrentMixer.
     */
    override fun removeCurrentAudioMixerItem() {
        mixerContainer.removeCurrentAudioMixerItem()
        addMusicViewListener?.onMixerItemSelected(null, false)
        invalidate()
    }

    override fun restart() {
        mixerContainer.seekTo(0)
    }

    override fun seekTo(progress: Int) {
        mixerContainer.seekTo(progress)
    }

    override fun setListener(listener: IAddMusicViewListener?) {
        addMusicViewListener = listener
    }

    /**
     * Turning looping on only sets the flag. Turning it off also clamps the item's end to its
     * audio length through onItemBlockLoopEnd, then redraws.
     */
    override fun setLoopAudio(isLoop: Boolean) {
        mixerContainer.getCurrentMixerItem()?.let {
            when (isLoop) {
                true -> return@let it.setLoop(isLoop)
                else -> {
                    it.setLoop(isLoop)
                    mixerContainer.onItemBlockLoopEnd(it, false)
                    invalidate()
                    return@let
                }
            }
        }
    }

    /**
     * Seeks to interruptTime before the end, only when the video is longer. Example: 60000 total
     * and 3000 seeks to 57000.
     */
    override fun toEnd(interruptTime: Int) {
        if (getTotalDuration() > interruptTime) {
            mixerContainer.seekTo(getTotalDuration() - interruptTime)
        }
    }

    override fun unSelectCurrentMixer() {
        mixerContainer.setCurrentMixerItem(null)
        addMusicViewListener?.onMixerItemSelected(null, false)
        invalidate()
    }

    /**
     * Each of the three update methods below changes the container, then refreshes the selected
     * item's waveform in the background.
     */
    override fun updateAudio(audio: Audio) {
        mixerContainer.updateAudio(audio)

        updateWaveForm()
    }

    override fun updateAudioVolume(volume: Int) {
        mixerContainer.updateVolume(volume)
    }

    override fun updateCurrentAudioMixerItem(audioMixerItem: AudioMixerItem) {
        mixerContainer.updateCurrentAudioMixerItem(audioMixerItem)
        updateWaveForm()
    }

    override fun updateCutAudio(audio: Audio) {
        mixerContainer.updateCutAudio(audio)
        updateWaveForm()

    }

    /**
     * Bound to the main looper so setProgress, which invalidates the view, runs on the UI thread.
     */
    private val updateProcessHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Calls setProgress only when the integer position changed, then schedules itself again 100 ms
     * later.
     */
    private val updateProcessRunnable = object : Runnable {
        override fun run() {
            if (mixerContainer.position().toInt() != getCurrentFocusDuration()) {
                setProgress(mixerContainer.position().toInt())
            }
            updateProcessHandler.postDelayed(this, 100)
        }
    }
}
