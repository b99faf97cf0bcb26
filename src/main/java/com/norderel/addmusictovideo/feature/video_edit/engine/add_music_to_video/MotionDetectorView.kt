/*
 * An abstract timeline View that turns touches into horizontal panning, pinch zoom and long-press
 * drags over a ruler scaled by currentScale. onTouchEvent passes events to handleTouchEvent only
 * while enabled; it feeds the scale detector first, switches to STATE_SCALE on multi-touch,
 * handles down, up and cancel, then feeds the move and gesture detectors and redraws. The shared
 * moveState decides which listener acts: scroll pans currentFocusX in the panel states, pinch
 * changes currentScale in STATE_SCALE, and the long-press and edit states accumulate clamped drag
 * offsets. Every duration-to-pixel conversion uses rulerLineDistance * currentScale pixels per
 * 1000 duration units, with the focus point drawn at the view's horizontal center.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewParent
import com.norderel.addmusictovideo.libs.MoveGestureDetector
import com.norderel.addmusictovideo.libs.Utils
import timber.log.Timber
import kotlin.math.roundToInt

abstract class MotionDetectorView : View, IAddMusicToVideoView {
    var totalDuration = 0
    /**
     * Kept in step with currentFocusX through getDurationFromPixelLength and
     * getPixelLengthForDuration, so a zoom can rebuild the pixel position from this value.
     */
    var currentFocusDuration = 0
    /**
     * Pixel distance from the timeline start to the point drawn at the view center; scrolling
     * clamps it to between 0 and the pixel length of totalDuration.
     */
    var currentFocusX = 0f

    var dp1 = 0f
    var dp2 = 0f
    var dp4 = 0f
    var dp6 = 0f
    var dp12 = 0f
    var dp8 = 0f
    var dp16 = 0f
    var dp30 = 0f
    /**
     * Pixels per 1000 duration units at scale 1; every conversion divides or multiplies by this
     * times currentScale, so it must not be 0.
     */
    var rulerLineDistance = 0f
    var rulerLineMarginTop = 0f
    var rulerTextSize = 0f
    var rulerShortHeight = 0f
    var rulerLongHeight = 0f
    var rulerHeight = 0f
    var videoThumbSize = 0f

    val textBound: Rect = Rect()
    var lastTouchTime: Long = 0
    var xTouch = 0f
    var yTouch = 0f
    /**
     * Holds one of the STATE_ constants; ACTION_DOWN sets STATE_MOVE_PANEL, two or more pointers
     * set STATE_SCALE, and up, cancel or scale end set STATE_NONE.
     */
    var moveState = 0
    /**
     * Starts at 1 and is only multiplied when the result stays within MIN_SCALE..MAX_SCALE, so it
     * never leaves that range.
     */
    private var currentScale = 0f
    private var gestureDetector: GestureDetector? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var moveDetector: MoveGestureDetector? = null

    /**
     * Drag offsets summed while in the long-press or edit states, clamped to the min/max fields
     * below and reset to 0 on ACTION_UP and ACTION_CANCEL; while those bounds are all 0 the
     * offsets stay 0.
     */
    var longMoveOffsetX = 0f
    var longMoveOffsetY = 0f
    var minOffsetX = 0f
    var maxOffsetX = 0f
    var minOffsetY = 0f
    var maxOffsetY = 0f

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        dp1 = Utils.convertDpToPixelFloat(1, context)
        dp2 = Utils.convertDpToPixelFloat(2, context)
        dp4 = Utils.convertDpToPixelFloat(4, context)
        dp6 = Utils.convertDpToPixelFloat(6, context)
        dp12 = Utils.convertDpToPixelFloat(12, context)
        dp8 = Utils.convertDpToPixelFloat(8, context)
        dp16 = Utils.convertDpToPixelFloat(16, context)
        dp30 = Utils.convertDpToPixelFloat(30, context)
        rulerLineDistance = Utils.convertDpToPixelFloat(4, context)
        rulerLineMarginTop = Utils.convertDpToPixelFloat(16, context)
        rulerTextSize = Utils.convertSpToPixelFloat(12, context)
        rulerShortHeight = Utils.convertDpToPixelFloat(8, context)
        rulerLongHeight = Utils.convertDpToPixelFloat(12, context)
        rulerHeight = Utils.convertDpToPixelFloat(30, context)
        videoThumbSize = Utils.convertDpToPixelFloat(40, context)
        moveState = STATE_NONE
        currentScale = 1f
        moveDetector = MoveGestureDetector(context, LongPressMoveListener())
        gestureDetector = GestureDetector(context, MoveListener())
        scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    }

    private inner class MoveListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            Timber.d("onFling velocityX: $velocityX, distanceY: $velocityY")
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // GestureDetector reports distanceX as the previous x minus the current x, so dragging
            // left moves the focus later. Example: with rulerLineDistance * currentScale = 16 and
            // totalDuration 10000, the focus is clamped to 0..160 px.
            if (moveState == STATE_MOVE_PANEL || moveState == STATE_PRESS_OR_MOVE) {
                currentFocusX += distanceX
                if (currentFocusX < 0) {
                    currentFocusX = 0f
                } else if (currentFocusX >= getPixelLengthForDuration(totalDuration)) {
                    currentFocusX = getPixelLengthForDuration(totalDuration).toFloat()
                }
                currentFocusDuration = getDurationFromPixelLength(currentFocusX)
            }
            Timber.d("onScroll distanceX :$distanceX, distanceY: $distanceY")
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onLongPress(e: MotionEvent?) {
            super.onLongPress(e)
            // moveState is not changed here; any switch into the long-press states is left to the
            // subclass hook.
            onLongPressed()
        }
    }

    abstract fun onLongPressed()

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(gestureDetector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScale(gestureDetector: ScaleGestureDetector?): Boolean {
            if (gestureDetector != null) {
                var scaleFactor = gestureDetector.scaleFactor
                if (moveState == STATE_SCALE) {
                    // A step that would leave the range is dropped, not clamped to the edge.
                    // Example: scale 10 times factor 2 gives 20 > 15, so the scale stays 10,
                    // because the coerce keeps the already in-range value.
                    if (currentScale * scaleFactor < MIN_SCALE || currentScale * scaleFactor > MAX_SCALE) {
                        currentScale = MIN_SCALE.coerceAtLeast(currentScale.coerceAtMost(
                            MAX_SCALE))
                    } else {
                        currentScale *= scaleFactor
                        // currentFocusDuration is not changed by zooming, so the focus pixel
                        // offset is recomputed from the same time at the new scale.
                        currentFocusX = getPixelLengthForDuration(currentFocusDuration)
                        Timber.d("currentFocusDuration: $currentFocusDuration")
                        invalidate()
                    }
                }
            }
            return true
        }

        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
            // Resets to STATE_NONE, so a finger left on screen after the pinch does not pan until
            // the next ACTION_DOWN.
            moveState = STATE_NONE
        }
    }

    private fun handleTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event, but events with more than one pointer return early,
        // so the move and gesture detectors only ever get single-pointer events.
        scaleGestureDetector?.onTouchEvent(event)
        if (event.pointerCount > 1) {
            moveState = STATE_SCALE
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                xTouch = event.x
                yTouch = event.y
                moveState = STATE_MOVE_PANEL
                handleActionDown()
                // Stops scrolling ancestors from stealing the drag until ACTION_UP or ACTION_CANCEL releases them.
                requestDisallowInterceptTouchEvent(parent, true)
            }
            MotionEvent.ACTION_UP -> {
                handleActionUp()
                // The offsets are cleared only after handleActionUp, so the subclass can still
                // read the final drag offsets there.
                longMoveOffsetX = 0f
                longMoveOffsetY = 0f
                moveState = STATE_NONE
                requestDisallowInterceptTouchEvent(parent, false)
            }
            MotionEvent.ACTION_CANCEL -> {
                longMoveOffsetX = 0f
                longMoveOffsetY = 0f
                moveState = STATE_NONE
                requestDisallowInterceptTouchEvent(parent, false)
            }
        }
        // Fed after the state update above, so on ACTION_DOWN the listeners already see
        // STATE_MOVE_PANEL.
        moveDetector?.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        invalidate()
        return true
    }

    abstract fun handleActionDown()
    abstract fun handleActionUp()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Called once per gesture on ACTION_UP, whether or not the view is enabled.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        // A disabled view returns false and leaves the events unconsumed, after the performClick
        // above.
        return if (isEnabled) {
            handleTouchEvent(event)
        } else {
            false
        }
    }

    private inner class LongPressMoveListener : MoveGestureDetector.SimpleOnMoveGestureListener() {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            val d = detector.focusDelta
            // Accumulates the focus delta on both axes, each clamped independently to its own
            // bounds.
            if (moveState == STATE_LONG_PRESS || moveState == STATE_EDIT_TIME_START || moveState == STATE_EDIT_TIME_END) {
                longMoveOffsetY += d.y
                if (longMoveOffsetY < minOffsetY) {
                    longMoveOffsetY = minOffsetY
                }
                if (longMoveOffsetY > maxOffsetY) {
                    longMoveOffsetY = maxOffsetY
                }
                longMoveOffsetX += d.x
                if (longMoveOffsetX < minOffsetX) {
                    longMoveOffsetX = minOffsetX
                }
                if (longMoveOffsetX > maxOffsetX) {
                    longMoveOffsetX = maxOffsetX
                }
            }
            return true
        }
    }

    /**
     * Applies the flag to this parent and then recursively to each ancestor, stopping when the
     * chain reaches null.
     */
    fun requestDisallowInterceptTouchEvent(parent: ViewParent?, isDragging: Boolean) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(isDragging)
            requestDisallowInterceptTouchEvent(parent.parent, isDragging)
        }
    }

    /**
     * Maps an on-screen x to a duration, with the view center mapping to currentFocusDuration.
     * Example: width 1000, currentFocusX 200, pixels per second 10: x 500 gives (500 + 200 - 500)
     * * 1000 / 10 = 20000; x left of the timeline start gives a negative result.
     */
    fun getDurationFromPixel(pixel: Float): Int {
        return ((pixel + currentFocusX - measuredWidth / 2f) * 1000 / (rulerLineDistance * currentScale)).roundToInt()
    }

    /**
     * Pure length conversion with no center or focus offset, rounded to the nearest unit; the
     * inverse of getPixelLengthForDuration.
     */
    fun getDurationFromPixelLength(pixel: Float): Int {
        return (pixel * 1000 / (rulerLineDistance * currentScale)).roundToInt()
    }

    /**
     * Get position of small line on ruler
     * @param duration is timestamp
     * @return start position of ruler from actual left
     */
    fun getPixelFromDuration(duration: Int): Float {
        // Inverse of getDurationFromPixel: the result is the screen x where this duration is
        // drawn, shifted so currentFocusX sits at the center.
        return getPixelLengthForDuration(duration) + measuredWidth / 2 - currentFocusX
    }

    /**
     * Calculate the pixel distance of the video until now with scale factor
     * @param duration is a time span
     * @return distance in pixel according video until now
     */
    fun getPixelLengthForDuration(duration: Int): Float {
        // Example: duration 2500 with rulerLineDistance 8 at scale 2 gives 2500 * 16 / 1000 = 40
        // px.
        return duration * (rulerLineDistance * currentScale) / 1000f
    }

    fun isScaledBig(): Boolean {
        // True above MID_HIGH_SCALE (7.0); only reports the zoom level and changes no state.
        return currentScale > MID_HIGH_SCALE
    }

    fun isScaledSmall(): Boolean {
        // True below MID_LOW_SCALE (0.75).
        return currentScale < MID_LOW_SCALE
    }

    /**
     * Sets the focus without clamping to totalDuration and without calling invalidate.
     */
    fun setFocusDuration(focusDuration: Int) {
        currentFocusDuration = focusDuration
        Timber.d("currentFocusDuration: $currentFocusDuration")
        // Position follows the current scale, so a later zoom recomputes it from the duration.
        currentFocusX = getPixelLengthForDuration(currentFocusDuration)
    }

    companion object {
        const val STATE_EDIT_TIME_START: Int = 5
        const val STATE_EDIT_TIME_END: Int = 6
        const val STATE_NONE: Int = -1
        const val STATE_SCALE: Int = 0
        const val STATE_MOVE_PANEL: Int = 2
        const val STATE_PRESS_OR_MOVE: Int = 3
        const val STATE_LONG_PRESS: Int = 4
        const val TOUCH_TIME_THRESHOLD: Int = 150
        const val LONG_CLICK_THRESHOLD: Int = 400
        /**
         * MIN_SCALE and MAX_SCALE bound currentScale in onScale; the MID values are only used by
         * isScaledSmall and isScaledBig.
         */
        private const val MIN_SCALE = 0.25f
        private const val MID_LOW_SCALE = 0.75f
        private const val MID_HIGH_SCALE = 7.0f
        private const val MAX_SCALE = 15.0f
        const val VIDEO_WAVE: Int = 3

        /**
         * the max duration in moving video until it reach left or right screen edge
         */
        const val MAX_OFFSET_DURATION: Int = 0
    }
}
