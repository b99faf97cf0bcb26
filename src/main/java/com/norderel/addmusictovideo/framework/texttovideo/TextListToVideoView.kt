/*
 * A View that keeps an ordered list of EditItems, each placed by its own matrix and visible only
 * from its start time to its end time inclusive. onDraw paints the items visible at currentTime in
 * list order and outlines currentItem. onTouchEvent hit-tests from the end of the list so the item
 * drawn on top wins, moves currentItem by the finger's deltas, and on release reports a tap or a
 * finished drag. Listener calls carry only Sticker items.
 */
package com.norderel.addmusictovideo.framework.texttovideo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.norderel.addmusictovideo.feature.image_to_video.model.ResolutionSticker
import sticker.Sticker
import textedit.EditItem

/**
 * The layer over the preview that draws the texts and stickers shown at the current time. A tap
 * selects an item, a drag moves it; the listener hears about both.
 */
class TextListToVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), ITextListToVideoView {

    /**
     * Every callback except onTouchDown, onTouchUp and onEmptyAreaClicked takes a Sticker; items
     * that are not Sticker are not reported.
     */
    interface ItemListener {
        fun onTouchDown()
        fun onFloatingItemClicked(floatingItem: Sticker)
        fun onFloatingItemDragFinished(floatingItem: Sticker)
        fun onTouchUp()
        fun onFloatingItemAdded(floatingItem: Sticker?)
        fun onFloatingItemZoomFinished(floatingItem: Sticker)
        fun onEmptyAreaClicked()
        fun onFloatingItemUnselected()
        fun onFloatingItemTouchedDown(floatingItem: Sticker)
        fun onFloatingItemDeleted(floatingItem: Sticker)
        fun onFloatingItemDoubleTapped(floatingItem: Sticker)
        fun onFloatingItemFlipped(floatingItem: Sticker)
    }

    /**
     * Drawing order: later items are painted over earlier ones and are hit first.
     */
    @JvmField
    val items = ArrayList<EditItem>()

    @JvmField
    var itemListener: ItemListener? = null

    /** False while a tool is open: items are drawn but not touched. */
    @JvmField
    var isHandling = true

    @JvmField
    var currentItem: EditItem? = null

    /**
     * Compared with each item's startTime and endTime, both inclusive.
     */
    var currentTime = 0
        private set

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }
    /**
     * Last touch position; each move adds only the change since the previous event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    /** A copy of the items, in drawing order. */
    val floatingItems: ArrayList<EditItem>
        get() = ArrayList(items)

    fun addItem(item: EditItem) {
        // The sticker show-time editor hands back a sticker that is already on the layer.
        if (item in items) return invalidate()
        updateItem(item, 1)
        items.add(item)
        (item as? Sticker)?.let { itemListener?.onFloatingItemAdded(it) }
        invalidate()
    }

    fun removeItem(item: EditItem) {
        // A removed item stops being the selection, so no outline or drag is left on it.
        items.remove(item)
        if (currentItem === item) currentItem = null
        (item as? Sticker)?.let { itemListener?.onFloatingItemDeleted(it) }
        invalidate()
    }

    fun clear() {
        items.clear()
        currentItem = null
        invalidate()
    }

    fun setHandlingFloatingItem(item: EditItem?) {
        currentItem = item
        invalidate()
    }

    fun setCurrentTime(time: Int) {
        currentTime = time
        invalidate()
    }

    /** Places the item: 1 centres it in the view. */
    fun updateItem(item: EditItem, action: Int) {
        // Only action 1 does anything, and only once the view has a size. The reset drops any
        // earlier scale or rotation. A 400x200 item in a 1080x1920 view moves to (340, 860).
        if (action == 1 && width > 0 && height > 0) {
            item.matrix.reset()
            item.matrix.postTranslate((width - item.width) / 2f, (height - item.height) / 2f)
        }
        invalidate()
    }

    override fun resolutionChanged(resolution: ResolutionSticker) {
        val oldWidth = width
        val oldHeight = height
        // postScale acts about the origin, so positions scale with sizes: going from 540x960 to
        // 1080x1920 doubles both, and an item at x 100 moves to x 200.
        if (oldWidth > 0 && oldHeight > 0 && resolution.isResolutionChanged(oldWidth, oldHeight)) {
            // Items keep their place relative to the frame when the frame changes size.
            for (item in items) {
                item.matrix.postScale(resolution.width.toFloat() / oldWidth, resolution.height.toFloat() / oldHeight)
            }
        }
        // Without layout params, as before the view is attached, the new size is not applied.
        layoutParams?.let {
            it.width = resolution.width
            it.height = resolution.height
            requestLayout()
        }
    }

    private fun isShownNow(item: EditItem): Boolean {
        if (item is Sticker && !item.isVisible) return false
        return currentTime >= item.startTime && currentTime <= item.endTime
    }

    /**
     * The box around the transformed item; once rotated, it is larger than the item itself.
     */
    private fun bounds(item: EditItem): RectF {
        val rect = RectF(0f, 0f, item.width.toFloat(), item.height.toFloat())
        item.matrix.mapRect(rect)
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in items) {
            if (!isShownNow(item)) continue
            item.draw(canvas)
            if (isHandling && item === currentItem) canvas.drawRect(bounds(item), borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch pass to views below.
        if (!isHandling) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                itemListener?.onTouchDown()
                lastX = event.x
                lastY = event.y
                moved = false
                // lastOrNull picks the topmost visible item under the finger.
                val touched = items.lastOrNull { isShownNow(it) && bounds(it).contains(event.x, event.y) }
                if (touched == null) {
                    // Unselected is sent only when something was selected before.
                    if (currentItem != null) itemListener?.onFloatingItemUnselected()
                    currentItem = null
                    itemListener?.onEmptyAreaClicked()
                } else {
                    currentItem = touched
                    (touched as? Sticker)?.let { itemListener?.onFloatingItemTouchedDown(it) }
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // With no selection a move is consumed but changes nothing.
                val item = currentItem ?: return true
                val dx = event.x - lastX
                val dy = event.y - lastY
                // The 2-pixel test is per event: dx 1.5 and dy 1 give 2.5 and count as a drag,
                // while very slow moves still shift the item but can end as a tap.
                if (Math.abs(dx) + Math.abs(dy) > 2f) moved = true
                item.matrix.postTranslate(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // A selection that is not a Sticker gets no tap or drag report, only onTouchUp.
                val item = currentItem as? Sticker
                if (item != null) {
                    if (moved) itemListener?.onFloatingItemDragFinished(item)
                    else itemListener?.onFloatingItemClicked(item)
                }
                itemListener?.onTouchUp()
            }
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true
    }
}
