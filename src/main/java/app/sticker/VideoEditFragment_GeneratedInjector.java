package app.sticker;

/**
 * HiltBindingFragment casts its component to this type to inject VideoEditFragment (the sticker
 * show-time editor).
 */
public interface VideoEditFragment_GeneratedInjector {
    void injectVideoEditFragment();
}
