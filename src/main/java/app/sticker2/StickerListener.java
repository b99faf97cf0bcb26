package app.sticker2;

/**
 * Hears the show-time bar: onRemove gets the new start, onEdit the new end, onSelect the playback
 * marker, all in ms; onVisibilityChanged is true while the user holds a handle.
 */
public interface StickerListener {
    void onRemove(int startTime);

    void onEdit(int endTime);

    void onSelect(int currentTime);

    void onVisibilityChanged(boolean isVisible);
}
