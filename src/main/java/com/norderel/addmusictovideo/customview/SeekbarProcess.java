package com.norderel.addmusictovideo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import timber.log.Timber;

import util.DimensionUtils;

/**
 * Rounded bar whose width is the export percentage of the measured width.
 */
public final class SeekbarProcess extends View {
    public final float cornerRadius;
    public float exportProcess;
    public final RectF rect;
    public final Paint paint;

    public SeekbarProcess(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        float height = DimensionUtils.dpToPx(context, 8);
        cornerRadius = DimensionUtils.dpToPx(context, 7);
        // exportProcess is still 0 here, so the bar starts empty.
        rect = new RectF(0.0f, 0.0f, exportProcess, height);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#D97200CA"));
        this.paint = paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        Timber.d("onDraw");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.right = (exportProcess / 100.0f) * w;
    }

    public final void setExportProcess(float exportProcess) {
        // Values of 100 and above, and NaN, are capped at 100
        if (!(exportProcess < 100.0f)) {
            exportProcess = 100.0f;
        }
        this.exportProcess = exportProcess;
        // 50 on a 600 px wide view gives right = 300; before measuring, the width is 0, and the
        // bar is recomputed in onSizeChanged once the size is known.
        rect.right = (exportProcess / 100.0f) * getMeasuredWidth();
        invalidate();
    }
}
