/*
 * Serializable holder of text-style values with their starting defaults; saving or copying it
 * through Java serialization carries every field except shader. The nested Shadow is immutable,
 * and every new instance starts with PageType's shared no-shadow value.
 */
package textedit;

import android.graphics.Color;
import android.graphics.Shader;

import java.io.Serializable;

/**
 * Everything the text sheet sets for one text: content, font, colours, background, padding and
 * shadow. A TextSticker is built from it.
 */
public final class PageData implements Serializable {
    public String text;
    public String font;
    public String fontName;
    public String fontPath;
    public int textSize = 14;
    public int width;
    public int height;
    public Integer heightPreset;
    public int heightIndex;
    public int size;
    /**
     * Alpha values run 0..255, so 255 starts the text fully opaque.
     */
    public int alpha = 255;
    public int spacing;
    public int offset;
    public int rotation;
    public int padding = 4;
    public int paddingWidth = 8;
    public int paddingHeight = 2;
    public float paddingHorizontal = 8f;
    public float paddingVertical = 2f;
    public int cornerRadius;
    public int borderRadius;
    public float backgroundCorner;
    public int color = Color.WHITE;
    public int colorIndex;
    public int strokeColor;
    public int textColor = Color.WHITE;
    public int textAlpha = 255;
    public int textOpacity = 255;
    public int backgroundColor;
    public int backgroundAlpha = 255;
    public int backgroundOpacity = 255;
    public boolean hasBackground;
    public boolean showBackground;
    public boolean showBackgroundFull;
    public boolean fullWidth;
    public boolean bold;
    public boolean italic;
    public int alignment = 4;
    public int align = 4;
    public int margin;
    public int shadowColor;
    /**
     * Shader is not Serializable, so it is transient: it is null in a deserialized copy and has to
     * be set again.
     */
    public transient Shader shader;
    /**
     * All instances start pointing at one shadow object, which they can share because its fields
     * are final.
     */
    public Shadow shadow = PageType.INSTANCE;

    /** A text shadow: blur radius, offset and colour, as Paint.setShadowLayer takes them. */
    public static class Shadow implements Serializable {
        public final float radius;
        public final float dx;
        public final float dy;
        public final int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
}
