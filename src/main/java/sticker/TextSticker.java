/*
 * Text sticker built from a PageData model. The constructor copies size, text, spacing, colors,
 * shadow, font, alignment and shader onto fields and a TextPaint. updateLayout then builds a
 * StaticLayout wrapped to the box width less padding. draw paints an optional rounded background
 * and the vertically centered layout through the item's matrix. Both export methods repeat that
 * drawing off screen, scale it, save it as a PNG in frame_dir and return a VideoTextExport with
 * posX, posY and the path. Changes to text, width, padding, shadow, colors or alignment reach the
 * text layout only when updateLayout runs again.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import util.DimensionUtils;
import editor.model.Resolution;
import app.text.DefaultTypeface;
import textedit.PageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public final class TextSticker extends Sticker implements Serializable {

    /** Current text style model */
    public PageData style;

    /** Text layout engine */
    public final TextPaint paint;
    public StaticLayout layout;
    public final float spacingMultiplier = 1f;
    public Layout.Alignment alignment;

    /** Base size */
    public int width;
    /**
     * width and height are the box size copied from the model unconverted, unlike padding and
     * cornerRadius; draw uses them for the background and the centering.
     */
    public int height;

    /** Content */
    public String text;

    /** Padding & corner */
    public int padding;
    /**
     * padding and cornerRadius hold pixels converted from the model's dp values; padding is taken
     * off both sides of the wrap width.
     */
    public int cornerRadius;

    /** Shadow */
    public PageData.Shadow shadow;

    /** Colors */
    public int textColor;
    /**
     * textAlpha replaces textColor's own alpha when updateLayout sets the paint color.
     */
    public int textAlpha;

    /**
     * Holds the model's backgroundColor. draw and both exports take only its RGB, pairing it with
     * backgroundAlpha.
     */
    public int shadowColor;
    public int backgroundAlpha;
    public boolean hasBackground;

    /** Context */
    public final Context context;

    /** Set once the text sheet that edits this sticker has closed. */
    public boolean isEditDone;

    /** Set once the text sheet has applied changes to this sticker. */
    public boolean isEdited;

    /** Margin around the text, in pixels. */
    public int margin;

    /** The text's properties, as the text sheet edits them. */
    public PageData getAddTextProperties() {
        return style;
    }

    /**
     * Creates text sticker from model.
     */
    public TextSticker(FragmentActivity activity, PageData model) {

        this.context = activity;
        this.style = model;

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // textSize is scaled by scaledDensity, so it is treated as sp; for example, 16 at
        // scaledDensity 3 gives 48 px.
        paint.setTextSize(model.textSize * activity.getResources().getDisplayMetrics().scaledDensity);

        width = model.width;
        height = model.height;
        text = model.text;

        padding = DimensionUtils.dpToPx(activity, model.padding);
        cornerRadius = DimensionUtils.dpToPx(activity, model.cornerRadius);

        shadow = model.shadow;

        textColor = model.textColor;
        textAlpha = model.textAlpha;

        shadowColor = model.backgroundColor;
        backgroundAlpha = model.backgroundAlpha;
        hasBackground = model.hasBackground;

        // An empty or null fontPath falls back to DefaultTypeface.DEFAULT; otherwise the font is
        // loaded from the app's assets.
        Typeface typeface =
                TextUtils.isEmpty(model.fontPath)
                        ? DefaultTypeface.DEFAULT
                        : Typeface.createFromAsset(activity.getAssets(), model.fontPath);

        paint.setTypeface(typeface);

        // Maps codes 2, 4 and 3 to normal, center and opposite. Any other code leaves alignment as
        // it was, which is null on a fresh sticker.
        switch (model.alignment) {

            case 2: alignment = Layout.Alignment.ALIGN_NORMAL; break;

            case 4: alignment = Layout.Alignment.ALIGN_CENTER; break;

            case 3: alignment = Layout.Alignment.ALIGN_OPPOSITE; break;
        }

        paint.setShader(model.shader);

        // Runs last, since it reads text, width, padding, shadow, colors and alignment set above.
        updateLayout();
    }

    /*
     |--------------------------------------------------------------------------
     | Rendering
     |--------------------------------------------------------------------------
     */

    @Override
    public final void draw(Canvas canvas) {

        canvas.save();
        canvas.concat(matrix);

        // The background is filled in the item's local space, from 0 to width and 0 to height,
        // after the matrix is applied, with cornerRadius on both axes.
        if (hasBackground) {

            Paint bg = new Paint();

            bg.setARGB(
                    backgroundAlpha,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
            );

            canvas.drawRoundRect(
                    0,
                    0,
                    width,
                    height,
                    cornerRadius,
                    cornerRadius,
                    bg
            );

            // Each save in this method is matched by a restore, so the canvas leaves draw with the
            // save count it came in with.
            canvas.restore();
            canvas.save();
            canvas.concat(matrix);
        }

        canvas.restore();
        canvas.save();

        canvas.concat(matrix);

        // Vertical centering
        canvas.translate(
                padding,
                height / 2 - layout.getHeight() / 2
        );

        // The layout is shifted right by padding and down by height/2 - layoutHeight/2 in integer
        // math. For example, height 200 and a 91 px layout give 100 - 45 = 55, and a layout taller
        // than the box gets a negative offset and spills above it.
        layout.draw(canvas);

        canvas.restore();
        canvas.save();

        canvas.concat(matrix);
        canvas.restore();
    }

    /*
     |--------------------------------------------------------------------------
     | Size
     |--------------------------------------------------------------------------
     */

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    /*
     |--------------------------------------------------------------------------
     | Export
     |--------------------------------------------------------------------------
     */

    @Override
    public final VideoTextExport exportFrame(
            Context context,
            Resolution targetRes,
            int renderW,
            int renderH
    ) {

        // Extract matrix
        float[] values = new float[9];
        matrix.getValues(values);

        // Same drawing as draw, into a transparent ARGB_8888 bitmap of renderW by renderH, using
        // the on-screen matrix.
        Bitmap bitmap =
                Bitmap.createBitmap(
                        renderW,
                        renderH,
                        Bitmap.Config.ARGB_8888
                );

        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        canvas.concat(matrix);

        if (hasBackground) {

            Paint bg = new Paint();

            bg.setARGB(
                    backgroundAlpha,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
            );

            canvas.drawRoundRect(
                    0,
                    0,
                    width,
                    height,
                    cornerRadius,
                    cornerRadius,
                    bg
            );
        }

        canvas.translate(
                padding,
                height / 2 - layout.getHeight() / 2
        );

        layout.draw(canvas);

        canvas.restore();
        canvas.save();

        /*
         * Export PNG (scaled to the target resolution)
         */

        File dir =
                new File(
                        context.getFilesDir(),
                        "frame_dir"
                );

        dir.mkdirs();

        File output =
                new File(
                        dir,
                        System.currentTimeMillis() + ".PNG"
                );

        // Scaled to the target resolution; for example, a 1080 by 1920 render going to 720 by 1280
        // shrinks each axis by a third.
        Bitmap scaled =
                Bitmap.createScaledBitmap(
                        bitmap,
                        targetRes.width,
                        targetRes.height,
                        false
                );

        try (FileOutputStream out = new FileOutputStream(output)) {

            scaled.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out
            );

        } catch (IOException e) {

            // A failed write only prints the trace; the path is still returned.
            e.printStackTrace();
        }

        // The returned x and y are posX and posY, the show window, not a screen position.
        return new VideoTextExport(

                posX,
                posY,
                output.getAbsolutePath()
        );
    }

    /**
     * Identical drawing to exportFrame, except that the bitmap is scaled to outW by outH instead
     * of to a Resolution's size.
     */
    @Override
    public final VideoTextExport exportFrameScaled(
            Context context,
            int outW,
            int outH,
            int renderW,
            int renderH
    ) {

        float[] values = new float[9];
        matrix.getValues(values);

        Bitmap bitmap =
                Bitmap.createBitmap(
                        renderW,
                        renderH,
                        Bitmap.Config.ARGB_8888
                );

        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        canvas.concat(matrix);

        if (hasBackground) {

            Paint bg = new Paint();

            bg.setARGB(
                    backgroundAlpha,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
            );

            canvas.drawRoundRect(
                    0,
                    0,
                    width,
                    height,
                    cornerRadius,
                    cornerRadius,
                    bg
            );
        }

        canvas.translate(
                padding,
                height / 2 - layout.getHeight() / 2
        );

        layout.draw(canvas);

        canvas.restore();
        canvas.save();

        File dir =
                new File(
                        context.getFilesDir(),
                        "frame_dir"
                );

        dir.mkdirs();

        File output =
                new File(
                        dir,
                        System.currentTimeMillis() + ".PNG"
                );

        Bitmap scaled =
                Bitmap.createScaledBitmap(
                        bitmap,
                        outW,
                        outH,
                        false
                );

        try (FileOutputStream out = new FileOutputStream(output)) {

            scaled.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out
            );

        } catch (IOException e) {

            e.printStackTrace();
        }

        return new VideoTextExport(

                posX,
                posY,
                output.getAbsolutePath()
        );
    }

    /*
     |--------------------------------------------------------------------------
     | Layout Update
     |--------------------------------------------------------------------------
     */

    public final void updateLayout() {

        // Null or empty text leaves the previous layout in place, and draw keeps using it.
        if (text != null && text.length() > 0) {

            // The shadow layer is set only when a shadow exists; with none, any layer the paint
            // already had stays.
            if (shadow != null) {

                paint.setShadowLayer(
                        shadow.radius,
                        shadow.dx,
                        shadow.dy,
                        shadow.color
                );
            }

            paint.setTextAlign(Paint.Align.LEFT);

            // setARGB overrides the whole paint color, taking alpha from textAlpha; for example,
            // opaque red textColor with textAlpha 128 draws half-transparent red.
            paint.setARGB(
                    textAlpha,
                    Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
            );

            int w = width - padding * 2;
            // The wrap width is the box less padding on both sides, falling back to 100 when that
            // is zero or less. For example, width 80 with padding 40 gives 0, so 100 is used.
            if (w <= 0) w = 100;


            // Line spacing multiplier 1, no added spacing and font padding included; the resulting
            // layout height feeds the vertical centering in draw.
            layout = new StaticLayout(text, paint, w, alignment, spacingMultiplier, 0f, true);

        }
    }
}
