package event;

/** Posted when the preview screen closes, so nothing keeps a sticker selected. */
public final class StickerSelectEvent {
}
