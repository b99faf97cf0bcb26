/*
 * Reacts to the cut screen's range slider. When a handle moves, it stores the new bound in the
 * activity's CutViewModel and republishes the range's validity through playingState. It then seeks
 * the player and refreshes that handle's label and the duration label. Seeks go through the
 * activity's cutListener, which may be null, so seeking is skipped until a player control is set.
 * Positions are milliseconds as floats and are rounded to whole values before formatting.
 */
package app.cutter.ui;

import android.widget.TextView;

import kotlin.math.MathKt;

import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;

import com.norderel.addmusictovideo.databinding.ActivityCutVideoBinding;

import app.media.TimeFormatter;

public final class CutRangeBinder implements RangeSliderListener {
    public final CutVideoActivity activity;

    public CutRangeBinder(CutVideoActivity cutVideoActivity) {
        this.activity = cutVideoActivity;
    }

    /**
     * Validity is checked against the stored start, so the model must already hold the current
     * start when the end handle moves.
     */
    @Override
    public final void onEndChanged(float value) {
        int i = CutVideoActivity.DEFAULT_VALUE;
        final CutVideoActivity cutVideoActivity = this.activity;
        final CutViewModel viewModel = cutVideoActivity.getViewModel();
        final float rangeEnd = value;
        viewModel.endPosition = rangeEnd;
        viewModel.playingState.setValue(viewModel.isRangeValid(viewModel.startPosition, rangeEnd));
        // Seek three seconds before the new end so the end of the cut can be previewed
        final float previewStart = value - (float) 3000;
        final CutPlayerControl cutPlayerControl = cutVideoActivity.cutListener;
        if (cutPlayerControl != null) {
            // Clamped at zero: an end of 1200 gives a preview start of -1800, so the player seeks
            // to 0.
            cutPlayerControl.seekTo(previewStart >= 0.0f ? previewStart : 0.0f);
        }
        ((ActivityCutVideoBinding) cutVideoActivity.getBinding()).tvEndCutTime.setText(TimeFormatter.formatTime(MathKt.roundToInt(value)));
        TextView textView = ((ActivityCutVideoBinding) cutVideoActivity.getBinding()).tvDuration;
        CutViewModel rangeModel = cutVideoActivity.getViewModel();
        // The duration is read back from the model after the store, so it reflects both handles.
        // For example, start 2000 and end 9499.6 give 7499.6, which is shown as 7500.
        textView.setText(TimeFormatter.formatTime(MathKt.roundToInt(rangeModel.endPosition - rangeModel.startPosition)));
    }

    @Override
    public final void onSeekChanged(float value) {
        // Plain scrubbing moves only the player; the stored range, the validity flag and the
        // labels stay as they are.
        CutPlayerControl cutPlayerControl = this.activity.cutListener;
        if (cutPlayerControl != null) {
            cutPlayerControl.seekTo(value);
        }
    }

    /**
     * Unlike the end handle, the start handle seeks to the exact new value, so playback previews
     * the beginning of the cut.
     */
    @Override
    public final void onStartChanged(float value) {
        int i = CutVideoActivity.DEFAULT_VALUE;
        final CutVideoActivity cutVideoActivity = this.activity;
        final CutViewModel viewModel = cutVideoActivity.getViewModel();
        final float rangeStart = value;
        viewModel.startPosition = rangeStart;
        viewModel.playingState.setValue(viewModel.isRangeValid(rangeStart, viewModel.endPosition));
        final CutPlayerControl cutPlayerControl = cutVideoActivity.cutListener;
        if (cutPlayerControl != null) {
            cutPlayerControl.seekTo(value);
        }
        ((ActivityCutVideoBinding) cutVideoActivity.getBinding()).tvStartCutTime.setText(TimeFormatter.formatTime(MathKt.roundToInt(value)));
        TextView textView = ((ActivityCutVideoBinding) cutVideoActivity.getBinding()).tvDuration;
        CutViewModel rangeModel = cutVideoActivity.getViewModel();
        textView.setText(TimeFormatter.formatTime(MathKt.roundToInt(rangeModel.endPosition - rangeModel.startPosition)));
    }
}
