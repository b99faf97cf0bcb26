/*
 * Runnable wrapping one call to the view's updateItem for a single item, always with action 1 as
 * the constructor fixes it.
 */
package sticker;

import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

import textedit.EditItem;

public final class StickerUpdateTask implements Runnable {

    public final TextListToVideoView view;
    public final EditItem sticker;
    public final int action;

    public StickerUpdateTask(TextListToVideoView view, EditItem sticker) {
        this.view = view;
        this.sticker = sticker;
        this.action = 1;
    }

    @Override
    public final void run() {
        this.view.updateItem(this.sticker, this.action);
    }
}
