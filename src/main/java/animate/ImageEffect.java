package animate;

/**
 * Events the frame renderer posts on the EventBus: Zoom when a render starts, Bounce as frames
 * come in, Fade when the preview frames are done and Slide when the export frames are done.
 */
public abstract class ImageEffect {
}
