/*
 * Runs the touch and playback logic of a timeline that lays audio mixer items out on horizontal
 * lanes, given by each item's level, above a video thumbnail strip. onTouchDown hit-tests the
 * press against the selected item's trim handles and then against every item, and stores a
 * moveState code with drag limits. onLongPress switches to dragging a whole item. onTouchUp
 * applies the finished gesture, and most edits are first tried on a duplicate and kept only if no
 * other item on the same lane would overlap. startPlayback and pausePlayback post a main-looper
 * runnable that polls the video player every 100 ms and feeds setProgress, which pauses or resumes
 * each audio item around the playhead; waveforms are computed on the IO dispatcher and vertical
 * scrolling is kept in translateY.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import com.supereffect.musictovideo.videoeditor.R
import app.mixer.MixerContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.video.mixer.BaseTimelineView
import app.video.mixer.InitState
import app.video.mixer.LengthLimit
import app.video.mixer.MixerCallback
import app.video.mixer.MixerEventListener
import com.norderel.addmusictovideo.model.VideoEditInfo
import app.preview.AudioMixerItem
import app.preview.ExoPreviewPlayer
import util.DimensionUtils
import waveform.WaveformData
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import com.google.android.exoplayer2.ExoPlayer

/**
 * Subclasses supply getPlayer and setVideoVolume. The single MixerContainer built with this view
 * holds the audio items, the current selection and the video preview player.
 */
abstract class BaseMixerContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTimelineView(context, attrs, defStyleAttr) {

    /**
     * Receives onPaused, onStarted, onProgress, onLoaded and onFailed from the gesture, progress
     * and waveform code. It is replaced by setListener and set to null by release.
     */
    var addMusicViewListener : MixerCallback? = null
    var initStateCallback : InitStateCallback? = null
    /**
     * Read only by scrollToRecordingItem to decide how far to scroll.
     */
    var recordingAudioMixerItem: AudioMixerItem? = null
    /**
     * The item under the finger while in moveState 3 or 4. It is set to null when a trim handle is
     * hit and after a tap toggles the selection.
     */
    var currentFocusAudioMixerItem: AudioMixerItem? = null
    /**
     * Gets onReady from both startPlayback and pausePlayback.
     */
    var mixerContainerViewCallback: MixerEventListener? = null
    var lineMode = LengthLimit.UNLIMITED
    var initState = InitState.INITIALIZING
        private set

    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    val mixerContainer: MixerContainer = MixerContainer(context, this)
    /**
     * One lane is audioWaveHeight + waveMarginTop tall, and lane n starts at rulerHeight +
     * waveMarginTop + n * lane + translateY. For example, at a density of 2 a lane is 84 + 10 = 94
     * px, so level 2 starts 198 px below the ruler before scrolling.
     */
    var audioWaveHeight = DimensionUtils.dpToPxFloat(context, 42)
    var videoWaveHeight = DimensionUtils.dpToPxFloat(context, 44)
    var waveMarginTop = DimensionUtils.dpToPxFloat(context, 5)
    var waveTextPaddingStart = DimensionUtils.dpToPxInt(context, 28)

    /**
     * Size and inset of the volume hit box that volumeRect builds.
     */
    var rectVolumeWidth = DimensionUtils.dpToPxInt(context, 70)
    var rectVolumeMargin = DimensionUtils.dpToPxInt(context, 6)

    var volumeVideo: String? = null
    var muted = false
    /**
     * Bitmaps keyed by a time value, searched by nearestThumbnail for the closest key.
     */
    private val thumbs = hashMapOf<Int, Bitmap>()

    /**
     * volumeRect refills and returns this same instance on every call, so a caller must copy it
     * before the next call if it needs to keep the values.
     */
    private val tempRect = RectF()
    /**
     * Computed on each read as 80 dp plus waveMarginTop; it gives the extra room subtracted when
     * the recording UI is shown.
     */
    private val scrollExpanded: Float
        get() = DimensionUtils.dpToPxFloat(context, 80) + waveMarginTop

    /**
     * The trim handles are checked first and only for the selected item: each handle is a
     * dp30-wide strip just outside the item's left or right edge, within the item's lane height.
     * Otherwise the press selects an item or pans.
     */
    override fun onTouchDown() {

        // The time under the finger; findItemAt uses it only when no handle was hit.
        val nowTime = xToDuration(xTouch)
        val selectedAudioMixerItem = mixerContainer.currentItem
        if (selectedAudioMixerItem != null) {
            val left = durationToX(selectedAudioMixerItem.startTime)
            val right = durationToX(selectedAudioMixerItem.startTime + selectedAudioMixerItem.duration)
            val top = rulerHeight + waveMarginTop + (audioWaveHeight + waveMarginTop) * selectedAudioMixerItem.level + translateY
            val bottom = top + audioWaveHeight
            // Left handle: x lies between left - dp30 and left.
            if (yTouch < bottom && yTouch > top && xTouch < left && xTouch > left - dp30) {
                // State 5 trims the start. The horizontal drag may go left only as far as the end
                // of the nearest earlier item on the same lane, and right only until 1000 ms of
                // the item remain.
                moveState = 5
                currentFocusAudioMixerItem = null
                minOffsetX = -durationToPixels(selectedAudioMixerItem.startTime)
                // With no earlier neighbour this stays 0, so the start can be dragged back to time
                // 0.
                var beforeEnd = 0
                mixerContainer.run {
                    for (e in mixItems) {
                        if (e != selectedAudioMixerItem && e.level == selectedAudioMixerItem.level) {
                            val end = e.startTime + e.duration
                            // Example: neighbours on the lane end at 2000 and 5000 and the
                            // selected item starts at 8000, so beforeEnd becomes 5000 and
                            // minOffsetX is the pixel width of -3000 ms. A neighbour ending
                            // exactly at the start is skipped because of the strict <.
                            if (end < selectedAudioMixerItem.startTime && end > beforeEnd) {
                                beforeEnd = end
                            }
                        }
                    }
                }
                minOffsetX = -durationToPixels(selectedAudioMixerItem.startTime - beforeEnd)
                // Example: a 4000 ms item gives the pixel width of 3000 ms. Items of 1000 ms or
                // less get 0, so their start cannot move right.
                maxOffsetX = durationToPixels(selectedAudioMixerItem.duration) - durationToPixels(1000)
                if (maxOffsetX < 0) {
                    maxOffsetX = 0f
                }
                // Returning here skips findItemAt, so currentFocusAudioMixerItem stays null during
                // a trim.
                return
            } else if (yTouch < bottom && yTouch > top && xTouch > right && xTouch < right + dp30) {
                // State 6 trims the end. The drag may widen the item up to the next item's start
                // on the same lane and shrink it until 1000 ms remain.
                moveState = 6
                currentFocusAudioMixerItem = null
                // The starting bound is itemCount * 5, used as a time. Only a neighbour that
                // starts after the item's end and before this bound lowers it.
                var afterStart = mixerContainer.itemCount * 5
                mixerContainer.run {
                    for (e in mixItems) {
                        if (e != selectedAudioMixerItem && e.level == selectedAudioMixerItem.level) {
                            val start = e.startTime
                            if (start > selectedAudioMixerItem.startTime + selectedAudioMixerItem.duration && start < afterStart) {
                                afterStart = start
                            }
                        }
                    }
                }
                // Example: the item spans 1000..4000 and the next start is 6000, so maxOffsetX is
                // the pixel width of 2000 ms.
                maxOffsetX = durationToPixels(afterStart - (selectedAudioMixerItem.duration + selectedAudioMixerItem.startTime)).toFloat()
                // Example: a 4000 ms item gives the pixel width of -3000 ms. Items of 1000 ms or
                // less are clamped to 0.
                minOffsetX = durationToPixels(1000) - durationToPixels(selectedAudioMixerItem.duration)
                if (minOffsetX > 0) {
                    minOffsetX = 0f
                }
                return
            }
        }
        // Hit test using the lane geometry, the scroll offset, the finger's y and the time under
        // the finger.
        currentFocusAudioMixerItem = mixerContainer.findItemAt(rulerHeight, waveMarginTop, audioWaveHeight, translateY, yTouch, nowTime)
        if (currentFocusAudioMixerItem != null) {
            Timber.d("Pressed audio mixer item")
            moveState = 3
        } else {
            Timber.d("Moving panel")
            moveState = 2 //Moving panel
        }
    }

    /**
     * Acts on the moveState left by onTouchDown or onLongPress, using the inherited drag offsets
     * and lastTouchTime.
     */
    override fun onTouchUp() {
        when (moveState) {
            2 -> {
                // A pan that ends inside the volume box pauses through the listener. volumeRect is
                // rebuilt for each of the four reads.
                if (xTouch > volumeRect().left && xTouch < volumeRect().right && yTouch > volumeRect().top && yTouch < volumeRect().bottom) {
                    addMusicViewListener?.onPaused()
                } else if (System.currentTimeMillis() - lastTouchTime < 150) {
                    addMusicViewListener?.onStarted()
                } else {
                    // Otherwise the pan moved the playhead, so the mixer seeks there and the new
                    // time is reported.
                    mixerContainer.run {
                        seekTo(currentFocusDuration)
                        addMusicViewListener?.onProgress(currentFocusDuration)
                    }
                }
            }

            4 -> { //Moving audio
                if (currentFocusAudioMixerItem != null) {
                    mixerContainer.let { container ->
                        val addItem = currentFocusAudioMixerItem!!

                        // The vertical drag is rounded to whole lanes. Example: a 140 px offset
                        // with 94 px lanes gives 1.49, which rounds to 1 lane down.
                        val level = (longMoveOffsetY / (audioWaveHeight + waveMarginTop)).roundToInt()
                        val offset = pixelsToDuration(longMoveOffsetX)
                        // The move is tried on a duplicate and is valid only if no other item on
                        // the target lane overlaps it.
                        val estimationMove = addItem.duplicate().apply {
                            this.startTime += offset
                            this.level += level
                        }.let { estimateAudioMixerItem ->
                            container.mixItems.none { other ->
                                other != addItem && other.level == estimateAudioMixerItem.level && other.overlapsWith(estimateAudioMixerItem)
                            }
                        }
                        // On a collision the item stays where it was, but the shift and restart
                        // below still run.
                        if (estimationMove) {
                            addItem.startTime += offset
                            addItem.level += level
                        }
                        // If the move put the item before 0, every item is moved right by the same
                        // amount so relative timing is kept. Example: start -500 shifts all items
                        // by +500, and a playhead at 2000 becomes 2500.
                        val shift = when {
                            addItem.startTime < 0 -> {
                                val shift = -addItem.startTime
                                container.mixItems.forEach { it.startTime += shift }
                                shift
                            }
                            else -> 0
                        }
                        container.updateLastId()
                        // shift is never negative, so the 0 branch is reached only when the
                        // playhead plus shift is 0 or less.
                        if (currentFocusDuration + shift > 0) {
                            setFocusDuration(currentFocusDuration + shift)
                        } else {
                            setFocusDuration(0)
                        }

                        // While playing, every item restarts from the playhead so audio follows
                        // the new positions. The video player is set to play and seeked to the
                        // same time.
                        if (container.playing) {
                            container.pause()
                            val startDuration = currentFocusDuration
                            Timber.d("tracer start" + container.playing)
                            // playing is set back to true straight after pause so later
                            // setProgress calls keep managing items.
                            container.playing = true
                            for (item in container.mixItems) {
                                item.resumeAt(startDuration)
                            }
                            val videoMixer = container.videoMixerItem
                            Timber.d("tracervv startAtDuration")
                            videoMixer.state = 1
                            Timber.d("tracervv play")
                            val videoPlayer = videoMixer.player
                            if (!videoPlayer.isPlaying) {
                                videoPlayer.setPlayWhenReady(true)
                            }
                            videoPlayer.seekTo(startDuration.toLong())
                        }
                    }
                }
            }

            5 -> { //Trim Start
                val mixItem = mixerContainer.currentItem
                if (mixItem != null) {
                    val audio = mixItem.audio
                    // sortOrder is the read offset inside the audio file, moved by the same time
                    // as the drag. Dragging the start 500 ms right skips 500 ms more of the file.
                    audio.sortOrder += pixelsToDuration(longMoveOffsetX)
                    // keeps the start offset inside the audio length
                    mixItem.audio.apply {
                        if (sortOrder < 0) {
                            sortOrder = 0
                        } else {
                            // Example with duration 10000: 25000 gives loops 2 and wrapped 12500,
                            // so sortOrder becomes 2500. 12000 gives loops 1 and becomes 2000.
                            // 8000 gives loops 0 and is left as is.
                            val loops = sortOrder / duration
                            val wrapped = sortOrder / (if (loops == 0) 1 else loops)
                            if (wrapped >= duration) {
                                sortOrder = wrapped - duration
                            }
                        }
                    }
                    // The check runs after sortOrder has moved, so it compares against the audio
                    // remaining from the new offset.
                    if (!exceedsAudioLength(mixItem, 5)) {
                        val offset = pixelsToDuration(longMoveOffsetX)
                        val nowTime = currentFocusDuration
                        Timber.d("tracer onMoveItemStart")
                        // Start moves by offset and duration shrinks by the same amount, so the
                        // end stays fixed.
                        val estimationMove =
                            mixItem.duplicate().apply {
                                startTime += offset
                                this@apply.duration -= offset
                            }
                                .let { estimateAudioMixerItem ->
                                    mixerContainer.mixItems.none { other ->
                                        other != mixItem && other.level == estimateAudioMixerItem.level && other.overlapsWith(
                                            estimateAudioMixerItem
                                        )
                                    }
                                }
                        if (estimationMove) {
                            Timber.d("tracer onMoveItemStart" + "isValidToMoveStart")
                            mixItem.apply {
                                startTime += offset
                                this.duration -= offset
                            }
                        }
                    } else {
                        // The edit would need more audio than remains and looping is off, so the
                        // item snaps to the full audio length ending at the same end. Example: end
                        // 9000 with 6000 ms of audio gives start 3000 and duration 6000.
                        val end = mixItem.duration + mixItem.startTime
                        mixItem.startTime = end - mixItem.audio.duration
                        mixItem.duration = mixItem.audio.duration
                        DimensionUtils.showToast(mixerContainer.context, R.string.loop_check)
                    }
                    // Both branches seek and report the playhead.
                    mixerContainer.seekTo(currentFocusDuration)
                    addMusicViewListener?.onProgress(currentFocusDuration)
                }
            }

            6 -> {

                // Without a selection nothing is changed.
                val selectedAudioMixerItem = mixerContainer.currentItem ?: return
                if (exceedsAudioLength(selectedAudioMixerItem, 6)) {
                    selectedAudioMixerItem.run {
                        val audio = audio
                        // Duration becomes the audio left after sortOrder, for example 10000 -
                        // 2500 = 7500. Dividing by 1 leaves the value unchanged.
                        duration = (audio.duration - audio.sortOrder) / 1
                        DimensionUtils.showToast(mixerContainer.context, R.string.loop_check)
                    }
                } else {
                    val offset = pixelsToDuration(longMoveOffsetX).toInt()
                    val nowTime = currentFocusDuration
                    Timber.d("tracer onMoveItemEnd")
                    selectedAudioMixerItem.run {
                        val estimationMove =
                            selectedAudioMixerItem.duplicate().apply {
                                // Only the end moves; the start stays fixed.
                                duration += offset / 1
                            }
                                .run {
                                    mixerContainer.mixItems.none { other ->
                                        other != selectedAudioMixerItem && other.level == this.level && other.overlapsWith(
                                            this
                                        )
                                    }
                                }
                        if (estimationMove) {
                            Timber.d("tracer onMoveItemEnd" + "isValidToMoveEnd")
                            selectedAudioMixerItem.duration += offset / 1
                        }
                        // Leaves onTouchUp without seeking the mixer, unlike the trim-start case.
                        return
                    }
                }
            }

            else -> {
                // A tap toggles the selection: tapping the selected item clears it, and tapping
                // another item selects that item. onLoaded receives the new selection, which may
                // be null.
                if (System.currentTimeMillis() - lastTouchTime < 150) {
                    mixerContainer.run {
                        this.currentItem = if (this.currentItem == currentFocusAudioMixerItem) null else currentFocusAudioMixerItem
                    }
                    addMusicViewListener?.onLoaded(mixerContainer.currentItem)
                    currentFocusAudioMixerItem = null
                } else {
                    // A slower release seeks the mixer to the playhead and reports it.
                    mixerContainer.seekTo(currentFocusDuration)
                    addMusicViewListener?.onProgress(currentFocusDuration)
                }
            }

        }
    }

    /**
     * If no item is under the finger, moveState and the selection stay unchanged. Otherwise the
     * item is selected and reported, and state 4 drag limits are set.
     */
    override fun onLongPress() {
        val nowTime = xToDuration(xTouch)
        currentFocusAudioMixerItem = mixerContainer.findItemAt(rulerHeight, waveMarginTop, audioWaveHeight, translateY, yTouch, nowTime)
        val selectedAudioMixerItem = currentFocusAudioMixerItem ?: return
        moveState = 4
        mixerContainer.currentItem = currentFocusAudioMixerItem
        addMusicViewListener?.onLoaded(currentFocusAudioMixerItem)
        val top = rulerHeight + waveMarginTop + (audioWaveHeight + waveMarginTop) * selectedAudioMixerItem.level + translateY
        val bottom = top + audioWaveHeight
        // The item can move up to the ruler and down to just above the video thumbnail strip.
        minOffsetY = rulerHeight - top
        maxOffsetY = measuredHeight - videoThumbSize - bottom
        minOffsetX = -durationToPixels(selectedAudioMixerItem.startTime)
        // itemCount is converted as a duration here. The result is clamped to 0 so the right limit
        // never goes negative.
        maxOffsetX = durationToPixels(mixerContainer.itemCount) - durationToPixels(selectedAudioMixerItem.startTime + 1000)
        if (maxOffsetX < 0) {
            maxOffsetX = 0f
        }
        invalidate()
    }

    abstract override fun getPlayer(): ExoPlayer

    override fun setListener(listener: MixerCallback?) {
        addMusicViewListener = listener
    }

    abstract override fun setVideoVolume(progress: Int)

    override fun getListAudioMixer(): ArrayList<AudioMixerItem> {
        return mixerContainer.mixItems
    }

    override fun getProgress(): Int {
        return currentFocusDuration
    }

    /**
     * Export data pairs the audio items with the video preview player's host.
     */
    override fun getVideoExportData(): VideoEditInfo {
        return VideoEditInfo(mixerContainer.mixItems, mixerContainer.videoMixerItem.host)
    }

    override fun getVideoMixer(): ExoPreviewPlayer {
        return mixerContainer.videoMixerItem
    }

    /**
     * Turning looping off trims the selected item to the audio left after sortOrder and redraws.
     * Turning it on keeps the duration and does not redraw.
     */
    override fun setLoopAudio(isLoop: Boolean) {
        mixerContainer.currentItem?.run {
            loop = isLoop
            if (!isLoop) {
                duration = (audio.duration - audio.sortOrder)/1
                invalidate()
            }
        }
    }

    /**
     * The startTime terms cancel, so this compares duration plus the drag delta with the audio
     * left after sortOrder, and only while looping is off. Example: a 5000 ms item whose start is
     * dragged 1000 ms left needs 6000 ms; with 10000 ms of audio and sortOrder 5000 it exceeds.
     */
    fun exceedsAudioLength(mixItem: AudioMixerItem, which: Int): Boolean {
        return mixItem.duration + mixItem.startTime - mixItem.startTime + when (which) {
            5  /*TRIM_START*/-> -pixelsToDuration(longMoveOffsetX)
            6 -> pixelsToDuration(longMoveOffsetX)
            else -> 0
        } > (mixItem.audio.duration - mixItem.audio.sortOrder) && !mixItem.loop
    }

    /**
     * Main-looper handler that runs progressRunnable; release clears everything posted to it.
     */
    private val updateProcessHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Anchors the box at the x of the visible area's left edge, which is the playhead minus half
     * the view width and not below 0. The box lies just left of that point and spans from just
     * above the video thumbnail strip to the view's bottom.
     */
    fun volumeRect(): RectF {
        val currentFocusX = durationToX(max(currentFocusDuration - pixelsToDuration(measuredWidth / 2f), 0))
        tempRect.left = currentFocusX - rectVolumeWidth
        tempRect.top = measuredHeight - videoThumbSize - rectVolumeMargin
        tempRect.right = currentFocusX - rectVolumeMargin
        tempRect.bottom = measuredHeight.toFloat()
        return tempRect
    }

    /**
     * Linear search for the key with the smallest distance to duration; on a tie the first key
     * found wins. Example: keys 0, 1000 and 2000 with duration 1400 give 1000. An empty map or an
     * exception gives null.
     */
    fun nearestThumbnail(duration: Int): Bitmap? {
        try {
            // toMutableMap returns a LinkedHashMap, a HashMap subclass, so the cast holds and the
            // scan works on a copy of thumbs.
            val maps: HashMap<Int, Bitmap> = thumbs.toMutableMap() as HashMap<Int, Bitmap>

            var distance = Int.MAX_VALUE
            var nearestKey = 0

            for (key in maps.keys.iterator()) {
                postInvalidate()
                if (abs(duration - key) < distance) {
                    distance = abs(duration - key)
                    nearestKey = key
                }
            }
            if (maps.containsKey(nearestKey)) {
                return maps[nearestKey]
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Each call launches its own IO job. The result is written to audioMixerItem.samples from that
     * job, and a failure is reported to the listener on the main dispatcher.
     */
    fun loadWaveForm(audioMixerItem: AudioMixerItem) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val waveformData = WaveformData.fromFile(audioMixerItem.audio.url)
                if (waveformData != null) {
                    val len = waveformData.frameCount
                    val frameGains = waveformData.frameGains
                    Timber.d("frameGains: ${frameGains.size}")
                    val smoothedGains = DoubleArray(len)
                    // Fewer than 3 frames leave three zero samples.
                    if (len < 3) {
                        audioMixerItem.samples = DoubleArray(3)
                    } else {
                        // Three-point moving average, with two-point averages at both ends.
                        // Example: gains 10, 40 and 70 give 25, 40 and 55.
                        smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0
                        for (i in 1 until len - 1) {
                            smoothedGains[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0
                        }
                        smoothedGains[len - 1] = frameGains[len - 2] / 2.0 + frameGains[len - 1] / 2.0
                        // maxGain starts at 1.0, so scaling happens only above 255. Example: a
                        // peak of 510 gives a factor of 0.5.
                        var maxGain = 1.0
                        for (i in 0 until len) {
                            if (smoothedGains[i] > maxGain) {
                                maxGain = smoothedGains[i]
                            }
                        }
                        var scaleFactor = 1.0
                        if (maxGain > 255.0) {
                            scaleFactor = 255 / maxGain
                        }
                        // Histogram of the scaled gains, clamped into buckets 0..255.
                        val histogram = IntArray(256)
                        var maxSmoothedValue = 0.0
                        for (i in 0 until len) {
                            var smoothedValue = (smoothedGains[i] * scaleFactor).toInt()
                            if (smoothedValue < 0) smoothedValue = 0
                            if (smoothedValue > 255) smoothedValue = 255
                            if (smoothedValue.toDouble() > maxSmoothedValue) maxSmoothedValue = smoothedValue.toDouble()
                            histogram[smoothedValue]++
                        }
                        // lowest gain level below which 5% of the frames lie
                        var smoothNoiseFloor = 0.0
                        var sum = 0
                        // Example: 1000 frames give a target of 50. With fewer than 20 frames the
                        // target is 0, so the floor stays 0.
                        while (smoothNoiseFloor < 255.0 && sum < len / 20) {
                            sum += histogram[smoothNoiseFloor.toInt()]
                            smoothNoiseFloor += 1.0
                        }
                        // highest gain level above which about 2% of the frames lie
                        var smoothHardCeiling = maxSmoothedValue
                        sum = 0
                        // Example: 1000 frames give a target of 22. The ceiling never drops below
                        // 2.
                        while (smoothHardCeiling > 2.0 && sum < len / 45) {
                            sum += histogram[smoothHardCeiling.toInt()]
                            smoothHardCeiling -= 1.0
                        }
                        var finalSmoothedGains = DoubleArray(len)
                        val smoothRange = smoothHardCeiling - smoothNoiseFloor
                        for (i in 0 until len) {
                            // Each gain is mapped onto 0..1 between floor and ceiling, clamped,
                            // then squared so quiet frames sink. Example: 0.5 becomes 0.25.
                            var value = (smoothedGains[i] * scaleFactor - smoothNoiseFloor) / smoothRange
                            if (value < 0.0) {
                                value = 0.0
                            }
                            if (value > 1.0) {
                                value = 1.0
                            }
                            finalSmoothedGains[i] = value * value
                        }
                        // Fewer than 200 frames are upsampled 4x and 200..399 frames 2x by linear
                        // interpolation between neighbours, with the first frame ramping up from
                        // zero. 400 or more frames are left as they are.
                        if (len < 200) {
                            val samples = DoubleArray(len * 4)
                            samples[0] = finalSmoothedGains[0] * 0.25
                            samples[1] = finalSmoothedGains[0] * 0.5
                            samples[2] = finalSmoothedGains[0] * 0.75
                            samples[3] = finalSmoothedGains[0]
                            for (i in 1 until len) {
                                samples[i * 4] = (finalSmoothedGains[i - 1] * 3.0 + finalSmoothedGains[i]) * 0.25
                                samples[i * 4 + 1] = (finalSmoothedGains[i - 1] + finalSmoothedGains[i]) * 0.5
                                samples[i * 4 + 2] = (finalSmoothedGains[i] * 3.0 + finalSmoothedGains[i - 1]) * 0.25
                                samples[i * 4 + 3] = finalSmoothedGains[i]
                            }
                            finalSmoothedGains = samples
                        } else if (len < 400) {
                            val samples = DoubleArray(len * 2)
                            samples[0] = finalSmoothedGains[0] * 0.5
                            samples[1] = finalSmoothedGains[0]
                            for (i in 1 until len) {
                                samples[i * 2] = (finalSmoothedGains[i - 1] + finalSmoothedGains[i]) * 0.5
                                samples[i * 2 + 1] = finalSmoothedGains[i]
                            }
                            finalSmoothedGains = samples
                        }
                        val size = finalSmoothedGains.size
                        // A second smoothing pass runs in place, so each value uses the already
                        // smoothed value to its left.
                        finalSmoothedGains[0] = finalSmoothedGains[0] / 2.0 + finalSmoothedGains[1] / 2.0
                        for (i in 1 until size - 1) {
                            finalSmoothedGains[i] = finalSmoothedGains[i - 1] / 3.0 + finalSmoothedGains[i] / 3.0 + finalSmoothedGains[i + 1] / 3.0
                        }
                        finalSmoothedGains[size - 1] = finalSmoothedGains[size - 2] / 2.0 + finalSmoothedGains[size - 1] / 2.0
                        audioMixerItem.samples = finalSmoothedGains
                        Log.d("wave_tag", "audioMixerItem.soundValues" + audioMixerItem.samples)
                    }
                }
            } catch (exception: Exception) {
                mainScope.launch { addMusicViewListener?.onFailed(exception) }
            }
        }
    }

    /**
     * Posts progressRunnable again after pausing, so playhead polling keeps running while paused.
     */
    fun pausePlayback() {
        mixerContainer.pause()
        mixerContainerViewCallback?.onReady()
        updateProcessHandler.post(progressRunnable)
    }
    /**
     * Starts every audio item and the video player only when not already playing. The callback and
     * the progress post happen in every case, and the selected item's start is optionally used as
     * the seek target.
     */
    fun startPlayback(seekToSelectedItem: Boolean) {
        mixerContainer.run {
            if (!playing) {
                mixItems.forEach { it.play() }
                videoMixerItem.state = 1
                Timber.d("tracervv play")
                if (!videoMixerItem.player.isPlaying) {
                    videoMixerItem.player.setPlayWhenReady(true)
                }
                playing = true
                Timber.d("tracer play" + playing)

            }
            mixerContainerViewCallback?.onReady()
            updateProcessHandler.post(progressRunnable)
            if (seekToSelectedItem) {
                currentItem?.startTime?.let { startTime ->
                    seekTo(startTime)
                }
            }
        }
    }

    /**
     * The listener is cleared first so no callbacks fire during teardown, and removing the handler
     * callbacks stops progress polling. Errors from releasing players are printed and not
     * rethrown.
     */
    fun release() {
        addMusicViewListener = null
        updateProcessHandler.removeCallbacksAndMessages(null)
        try {
            for (item in mixerContainer.mixItems) {
                item.release()
            }
            mixerContainer.videoMixerItem.player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the video player's position and calls setProgress only when it differs from the
     * playhead, then reposts itself every 100 ms until release clears the handler.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (mixerContainer.videoMixerItem.player.currentPosition.toInt() != currentFocusDuration) {
                setProgress(mixerContainer.videoMixerItem.player.currentPosition.toInt())
            }
            updateProcessHandler.postDelayed(this, 100)
        }
    }

    fun setProgress(progress: Int) {
        // Ignored while panning or pressing an item, so polling does not overwrite the playhead
        // the finger controls.
        if (moveState == 2  || moveState == 3) {
            return
        }
        currentFocusDuration = progress
        Timber.d("currentFocusDuration < mixerContainer.duration")
        currentFocusX = durationToPixels(currentFocusDuration)
        val progress = currentFocusDuration
        (mixerContainer as MixerContainer).apply {
            if (playing) {
                var isChanged = false
                // Example for an item spanning 2000..5000: progress 1500 pauses it, and 3000
                // resumes it at 3000 if it is not playing. At exactly 5000 it is neither paused
                // nor resumed.
                for (e in mixerContainer.mixItems) {
                    if (progress < e.startTime) {
                        Timber.d("currentFocusDuration < startTime")
                        e.pause()
                    }
                    if (progress > e.duration + e.startTime) {
                        Timber.d("currentFocusDuration > getItemEndTime()")
                        e.pause()
                    }
                    if (progress >= e.startTime && progress < e.duration + e.startTime && !e.isPlaying) {
                        Timber.d("currentFocusDuration is in audio duration: " + !e.isPlaying)
                        e.resumeAt(progress)
                        isChanged = true
                    }
                }
                if (!playing && isChanged) {
                    playing = true
                    Timber.d("tracer schedulePlaying" + playing)
                }
            }
        }
        addMusicViewListener?.let {
            it.onProgress(currentFocusDuration)
        }
        invalidate()
    }

    /**
     * Resets the scroll, then scrolls up only when the selected lane is at or past the visible
     * lane count, 3 with the recording UI and 4 without. Example: 4 visible lanes and level 5 give
     * translateY = -2 lanes, so the item appears in the fourth lane.
     */
    fun scrollToCurrentItem() {
        translateY = 0.0f
        val selectedAudioMixerItem = mixerContainer.currentItem

        if (selectedAudioMixerItem != null) {
            var coerceIn = if (supportRecordingUI)  3 else 4
            if (selectedAudioMixerItem.level >= coerceIn) {
                translateY -= (audioWaveHeight + waveMarginTop) * (selectedAudioMixerItem.level - (coerceIn - 1))
            }
        }
    }
    /**
     * Same lane rule as scrollToCurrentItem, but with the recording UI it also subtracts the part
     * of scrollExpanded that does not fit below realTop, which is based on the view's top.
     */
    fun scrollToRecordingItem() {
        val recordingAudioMixerItem = recordingAudioMixerItem
        if (recordingAudioMixerItem != null) {
            var expanded = 0f
            translateY = 0f
            var coerceIn =
                if (supportRecordingUI) 3 else 4
            val realTop =
                (audioWaveHeight + waveMarginTop) * coerceIn + top
            if (supportRecordingUI) {
                expanded = scrollExpanded - (measuredHeight - realTop)
            }
            if (recordingAudioMixerItem.level >= coerceIn) {
                translateY -= expanded + (audioWaveHeight + waveMarginTop) * (recordingAudioMixerItem.level - (coerceIn - 1))
            }
        }
    }

    /**
     * Does nothing while recording audio, and resets the scroll when all lanes fit. Otherwise, if
     * the last lane's bottom rose above topY - expanded, translateY moves by bottomY - topY; if
     * the view is scrolled down by more than expanded, translateY returns to 0.
     */
    fun clampTranslateY() {
        val tracks = if (supportRecordingUI) 2 else 3
        if (supportingRecordAudio) return
        if ((mixerContainer as MixerContainer).maxTrack <= tracks) {
            translateY = 0f
        } else {
            val trackHeight = audioWaveHeight + waveMarginTop
            val topY = rulerHeight + (if (supportRecordingUI) 3 else 4) * trackHeight
            val expanded = if (supportRecordingUI) scrollExpanded - (measuredHeight - topY) else 0f
            val bottomY = rulerHeight + (translateY + trackHeight * (mixerContainer.maxTrack + 1)) - expanded
            Log.d("fdsfsdfs", "getExpanded: $expanded")
            if (bottomY < topY - expanded)
                translateY -= bottomY - topY
            else if (rulerHeight + trackHeight * (mixerContainer.maxTrack + 1) < bottomY)
                translateY = 0f
        }
    }
    fun setState(mixerInitState: InitState){
        initState = mixerInitState
    }

    /** The tool dialogs' names for mixerContainer. */
    val trackController: MixerContainer get() = mixerContainer
    val mixer: MixerContainer get() = mixerContainer
    val timeline: MixerContainer get() = mixerContainer

    /** AddMusicToVideoView's names for volumeRect and nearestThumbnail. */
    fun getVolumeRect(): RectF = volumeRect()

    fun getThumbnail(duration: Int): Bitmap? = nearestThumbnail(duration)

    /** Reads every item's waveform again, for items whose audio a tool replaced. */
    fun reloadTracks() {
        // postInvalidate runs right away, before the launched waveform jobs finish.
        mixerContainer.mixItems.forEach { loadWaveForm(it) }
        postInvalidate()
    }

    /**
     * Height before the first expand; 0 means it has not been captured yet, and collapse then
     * keeps the current height.
     */
    private var collapsedHeight = 0

    /** Shows every track (expand) or the first ones again (collapse); the flag sits in mixerContainer. */
    fun expand(animate: Boolean) {
        if (collapsedHeight == 0) collapsedHeight = height
        mixerContainer.isExpanded = true
        layoutParams = layoutParams.apply {
            // Example: ruler 60, lane 94, maxTrack 3 and thumb strip 88 give 60 + 94 * 5 + 88 =
            // 618 px.
            height = (rulerHeight + (audioWaveHeight + waveMarginTop) * (mixerContainer.maxTrack + 2) + videoThumbSize).roundToInt()
        }
    }

    fun collapse() {
        mixerContainer.isExpanded = false
        if (collapsedHeight > 0) layoutParams = layoutParams.apply { height = collapsedHeight }
    }

    interface InitStateCallback {
        fun onReady()
        fun onStateChanged()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
