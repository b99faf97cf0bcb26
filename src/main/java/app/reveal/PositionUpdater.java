/*
 * Recomputes the builder's preview position on every global layout pass, using the container and
 * preview sizes and the vertical offset.
 */
package app.reveal;

import android.view.ViewTreeObserver;

public final class PositionUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PeekPreviewBuilder positioner;

    public PositionUpdater(PeekPreviewBuilder peekPreviewBuilder) {
        this.positioner = peekPreviewBuilder;
    }

    // Centers the preview inside the container, shifted down by the vertical offset
    @Override
    public final void onGlobalLayout() {
        PeekPreviewBuilder peekPreviewBuilder = this.positioner;
        // A fresh array is stored on each pass, so code holding an earlier array keeps the old
        // position.
        peekPreviewBuilder.previewPosition = new float[2];
        // Halves are taken in int math before the float conversion: a container 1081 wide and a
        // preview 200 wide give 540 - 100 = 440.
        peekPreviewBuilder.previewPosition[0] = (float) ((peekPreviewBuilder.container.getWidth() / 2) - (peekPreviewBuilder.preview.getWidth() / 2));
        peekPreviewBuilder.previewPosition[1] = ((float) ((peekPreviewBuilder.container.getHeight() / 2) - (peekPreviewBuilder.preview.getHeight() / 2))) + peekPreviewBuilder.verticalOffset;
    }
}
