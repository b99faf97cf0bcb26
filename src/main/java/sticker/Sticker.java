package sticker;

import android.content.Context;

import editor.model.Resolution;
import textedit.EditItem;

/**
 * Base for stickers that export as a PNG frame plus a position. posX and posY start at 0.
 */
public abstract class Sticker extends EditItem {
    public int posX = 0;
    public int posY = 0;
    public boolean isVisible = true;

    /** Set for a sticker from a VIP pack: applying it needs VIP. */
    public boolean vip;

    public boolean isVip() {
        return vip;
    }
    public abstract VideoTextExport exportFrame(Context context, Resolution resolution, int w, int h);
    public abstract VideoTextExport exportFrameScaled(Context context,int x,int y, int w, int h);

    /** posX and posY hold the show time, start and end in ms. */
    @Override
    public int getStartTime() {
        return posX;
    }

    @Override
    public int getEndTime() {
        return posY;
    }

    public void setStartTime(int startTime) {
        posX = startTime;
    }

    public void setEndTime(int endTime) {
        posY = endTime;
    }
}
