package com.norderel.addmusictovideo.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class ScrollViewWithMaxHeight @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * Sentinel for no cap; maxHeight starts at it, so unlimited by default.
     */
    private var WITHOUT_MAX_HEIGHT_VALUE = -1

    private var maxHeight = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecLocal = heightMeasureSpec
        try {
            var mHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpecLocal)
            // Cap example: maxHeight 300 with spec size 500 gives 300; size 200 stays 200.
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE) {
                if (MeasureSpec.getMode(heightMeasureSpecLocal) == MeasureSpec.UNSPECIFIED || mHeightMeasureSpec > maxHeight) {
                    mHeightMeasureSpec = maxHeight
                }
                // With a cap set, mode becomes AT_MOST whatever the parent sent, so content may be shorter.
                heightMeasureSpecLocal =
                    MeasureSpec.makeMeasureSpec(mHeightMeasureSpec, MeasureSpec.AT_MOST)
            }
        } catch (ex: Exception) {
            // Failures fall back to the measure spec computed so far
        } finally {
            super.onMeasure(widthMeasureSpec, heightMeasureSpecLocal)
        }

    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}
