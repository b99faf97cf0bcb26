/*
 * Callbacks for the down, move and up phases of a touch on a TextListToVideoView, each receiving
 * the view and the raw MotionEvent.
 */
package sticker;

import android.view.MotionEvent;

import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

public interface TextTouchListener{
    public void onTouchDown(TextListToVideoView view, MotionEvent event);

    public void onTouchMove(TextListToVideoView view, MotionEvent event);

    public void onTouchUp(TextListToVideoView view, MotionEvent event);
}
