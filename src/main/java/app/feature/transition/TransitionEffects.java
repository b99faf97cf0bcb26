/*
 * Renders one in-between frame of a two-image transition as a new bitmap: an Animation constant
 * scales both images to the output size, paints the first as background and overlays part of the
 * second according to its Kind and its from position. Progress runs from 0 to 1 over the frame
 * numbers, and each Kind turns it into an alpha, an offset, a radius, a rectangle, a band length
 * or a grid step. Scaled images are cached on the enum constant, and GRID frames read the shared
 * table, so its contents decide the order in which cells turn over.
 */
package app.feature.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.media.EditorState;

import java.util.Random;

/**
 * Draws the frames between two images. Frame 0 is the first image, the last frame
 * (EditorState.SECONDS_PER_IMAGE - 1) the second; the frames between show the second image coming
 * in the way the animation names. table holds, for RECT_RANDOM, the step at which each cell of a
 * 21 x 21 grid turns over; the renderer fills it with random before each pair.
 */
public final class TransitionEffects {
    /**
     * Indexed as table[row][col]; a GRID cell shows the second image once the frame's step is
     * greater than its value, so lower values turn over earlier. Being static, one table serves
     * every GRID constant.
     */
    public static int[][] table = new int[21][21];
    public static final Random random = new Random();

    private TransitionEffects() {
    }

    /**
     * Kind picks the branch in render; from is read only inside the SLIDE, CIRCLE, BOX and BANDS
     * branches.
     */
    enum Kind { NONE, FADE, SLIDE, CIRCLE, BOX, BANDS, GRID }

    /** Where a slide comes from or a shape grows from. */
    static final int TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3, CENTER = 4,
            LEFT_TOP = 5, RIGHT_TOP = 6, LEFT_BOTTOM = 7, RIGHT_BOTTOM = 8, ROWS = 9, COLUMNS = 10;

    /**
     * Drawing depends only on kind and from, so constants that share both, such as SQUARE_IN and
     * SQUARE_OUT, give the same frames.
     */
    public enum Animation {
        NONE(Kind.NONE, CENTER),
        Crossfade(Kind.FADE, CENTER),
        ZOOM_IN_CROSS_FADE(Kind.FADE, CENTER),
        Erase(Kind.FADE, CENTER),
        Erase_Slide(Kind.SLIDE, LEFT),
        Pixel_effect(Kind.GRID, CENTER),
        LEAF(Kind.FADE, CENTER),
        Tilt_Drift(Kind.FADE, CENTER),
        Flip_Page_Right(Kind.SLIDE, RIGHT),
        RECT_RANDOM(Kind.GRID, CENTER),
        ROLL_2D_TB(Kind.SLIDE, TOP),
        Roll2D_BT(Kind.SLIDE, BOTTOM),
        Roll2D_LR(Kind.SLIDE, LEFT),
        Roll2D_RL(Kind.SLIDE, RIGHT),
        RollInTurn_TB(Kind.SLIDE, TOP),
        RollInTurn_BT(Kind.SLIDE, BOTTOM),
        RollInTurn_LR(Kind.SLIDE, LEFT),
        RollInTurn_RL(Kind.SLIDE, RIGHT),
        Whole3D_TB(Kind.SLIDE, TOP),
        Whole3D_BT(Kind.SLIDE, BOTTOM),
        Whole3D_LR(Kind.SLIDE, LEFT),
        Whole3D_RL(Kind.SLIDE, RIGHT),
        SepartConbine_TB(Kind.BANDS, ROWS),
        SepartConbine_BT(Kind.BANDS, ROWS),
        SepartConbine_LR(Kind.BANDS, COLUMNS),
        SepartConbine_RL(Kind.BANDS, COLUMNS),
        Jalousie_BT(Kind.BANDS, ROWS),
        Jalousie_LR(Kind.BANDS, COLUMNS),
        ROW_SPLIT(Kind.BANDS, ROWS),
        COL_SPLIT(Kind.BANDS, COLUMNS),
        HORIZONTAL_RECT(Kind.BANDS, ROWS),
        VERTICAL_RECT(Kind.BANDS, COLUMNS),
        HORIZONTAL_COLUMN_DOWNMASK(Kind.SLIDE, TOP),
        CROSS_SHUTTER_1(Kind.BANDS, COLUMNS),
        SKEW_LEFT_MERGE(Kind.SLIDE, LEFT),
        SKEW_RIGHT_MERGE(Kind.SLIDE, RIGHT),
        SKEW_LEFT_SPLIT(Kind.BOX, LEFT),
        SKEW_RIGHT_SPLIT(Kind.BOX, RIGHT),
        OPEN_DOOR(Kind.BOX, COLUMNS),
        OPEN_WINDOW(Kind.BOX, ROWS),
        SQUARE_IN(Kind.BOX, CENTER),
        SQUARE_OUT(Kind.BOX, CENTER),
        DIAMOND_ZOOM_IN(Kind.BOX, CENTER),
        DIAMOND_ZOOM_OUT(Kind.BOX, CENTER),
        CROSS_IN(Kind.BOX, CENTER),
        CROSS_OUT(Kind.BOX, CENTER),
        FOUR_TRIANGLE(Kind.BOX, CENTER),
        PIN_WHEL(Kind.CIRCLE, CENTER),
        CLOCK(Kind.CIRCLE, CENTER),
        ECLIPSE_IN(Kind.CIRCLE, CENTER),
        CIRCLE_IN(Kind.CIRCLE, CENTER),
        CIRCLE_OUT(Kind.CIRCLE, CENTER),
        CIRCLE_LEFT_TOP(Kind.CIRCLE, LEFT_TOP),
        CIRCLE_RIGHT_TOP(Kind.CIRCLE, RIGHT_TOP),
        CIRCLE_LEFT_BOTTOM(Kind.CIRCLE, LEFT_BOTTOM),
        CIRCLE_RIGHT_BOTTOM(Kind.CIRCLE, RIGHT_BOTTOM);

        private final Kind kind;
        private final int from;
        /**
         * Scaled copies kept between render calls; an enum constant is a single instance, so every
         * caller of the same animation shares them.
         */
        private Bitmap first;
        private Bitmap second;

        Animation(Kind kind, int from) {
            this.kind = kind;
            this.from = from;
        }

        /** Scales both images to the output size once per pair. */
        public void prepare(Bitmap bitmap1, Bitmap bitmap2, int width, int height) {
            // fit may return the input itself or null, so first and second can be the caller's own
            // bitmaps.
            first = fit(bitmap1, width, height);
            second = fit(bitmap2, width, height);
        }

        /** Frame number frame of EditorState.SECONDS_PER_IMAGE, a new bitmap of the output size. */
        public Bitmap render(Context context, Bitmap bitmap1, Bitmap bitmap2, int width, int height, int frame) {
            // Rescaling happens on the first call, after a fit that gave null, or when the output
            // size changes; bitmap1 and bitmap2 are read only here, so later calls keep drawing
            // the cached pair.
            if (first == null || first.getWidth() != width || first.getHeight() != height) {
                prepare(bitmap1, bitmap2, width, height);
            }
            // Frame 0 maps to 0 and frame SECONDS_PER_IMAGE - 1 to 1; frames outside that range
            // are clamped, and a frame halfway along gives 0.5.
            float p = Math.min(1f, Math.max(0f, frame / (float) (EditorState.SECONDS_PER_IMAGE - 1)));
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The first image is the background for every kind; without a second image the frame
            // is just the first, or fully transparent if the first is missing too.
            if (first != null) canvas.drawBitmap(first, 0f, 0f, paint);
            if (second == null) return out;
            switch (kind) {
                case NONE:
                    // The second image appears only when p reaches 1, on the last frame.
                    if (p >= 1f) canvas.drawBitmap(second, 0f, 0f, paint);
                    break;
                case FADE:
                    // Alpha grows linearly with p; p 0.5 gives round(127.5) = 128.
                    paint.setAlpha(Math.round(255 * p));
                    canvas.drawBitmap(second, 0f, 0f, paint);
                    break;
                case SLIDE:
                    // The second image starts one full width or height off screen and moves to 0;
                    // from LEFT with width 1080 and p 0.25 gives dx -810, showing its right 270
                    // pixels at the left edge. Any other from leaves that axis unshifted.
                    float dx = from == LEFT ? (p - 1f) * width : from == RIGHT ? (1f - p) * width : 0f;
                    float dy = from == TOP ? (p - 1f) * height : from == BOTTOM ? (1f - p) * height : 0f;
                    canvas.drawBitmap(second, dx, dy, paint);
                    break;
                case CIRCLE: {
                    // The centre is a corner or the middle, and the radius at p 1 reaches the
                    // farthest corner, so the last frame is fully covered; at 1080 x 1920 from
                    // CENTER that is hypot(540, 960), about 1101, and from LEFT_TOP hypot(1080,
                    // 1920), about 2203.
                    float cx = (from == LEFT_TOP || from == LEFT_BOTTOM) ? 0f : (from == CENTER ? width / 2f : width);
                    float cy = (from == LEFT_TOP || from == RIGHT_TOP) ? 0f : (from == CENTER ? height / 2f : height);
                    float r = (float) Math.hypot(Math.max(cx, width - cx), Math.max(cy, height - cy)) * p;
                    Path path = new Path();
                    path.addCircle(cx, cy, r, Path.Direction.CW);
                    // save and restore keep the circular clip from applying to anything drawn
                    // after this branch.
                    canvas.save();
                    canvas.clipPath(path);
                    canvas.drawBitmap(second, 0f, 0f, paint);
                    canvas.restore();
                    break;
                }
                case BOX: {
                    Rect rect;
                    // Using the same rect as source and destination copies that region of the
                    // second image unscaled. LEFT and RIGHT grow a strip from that edge, COLUMNS
                    // and ROWS grow a strip from the middle outwards, and any other from grows a
                    // centred box; COLUMNS at width 1000 and p 0.5 spans 250 to 750.
                    if (from == LEFT) rect = new Rect(0, 0, Math.round(width * p), height);
                    else if (from == RIGHT) rect = new Rect(Math.round(width * (1f - p)), 0, width, height);
                    else if (from == COLUMNS) rect = new Rect(Math.round(width * (1f - p) / 2f), 0, Math.round(width * (1f + p) / 2f), height);
                    else if (from == ROWS) rect = new Rect(0, Math.round(height * (1f - p) / 2f), width, Math.round(height * (1f + p) / 2f));
                    else rect = new Rect(Math.round(width * (1f - p) / 2f), Math.round(height * (1f - p) / 2f),
                                Math.round(width * (1f + p) / 2f), Math.round(height * (1f + p) / 2f));
                    canvas.drawBitmap(second, rect, rect, paint);
                    break;
                }
                case BANDS: {
                    // Each of the 8 bands grows from its top or left edge; at height 800, band 3
                    // starts at 800 * 3 / 8 = 300 and at p 0.5 covers 300 to 350. Only ROWS or
                    // COLUMNS is read, so the direction in a constant's name does not change the
                    // frame.
                    int bands = 8;
                    for (int b = 0; b < bands; b++) {
                        Rect rect = from == ROWS
                                ? new Rect(0, height * b / bands, width, height * b / bands + Math.round(height / (float) bands * p))
                                : new Rect(width * b / bands, 0, width * b / bands + Math.round(width / (float) bands * p), height);
                        canvas.drawBitmap(second, rect, rect, paint);
                    }
                    break;
                }
                case GRID: {
                    // step rises from 0 to 21; at p 0.5 it is round(10.5) = 11, so cells whose
                    // table value is 10 or less show the second image. Cell edges come from
                    // integer division of the same products, so neighbouring cells meet without
                    // gaps.
                    int step = Math.round(p * 21);
                    for (int row = 0; row < 21; row++) {
                        for (int col = 0; col < 21; col++) {
                            if (table[row][col] < step) {
                                Rect rect = new Rect(width * col / 21, height * row / 21, width * (col + 1) / 21, height * (row + 1) / 21);
                                canvas.drawBitmap(second, rect, rect, paint);
                            }
                        }
                    }
                    break;
                }
            }
            // Each call returns a new bitmap, which the caller owns.
            return out;
        }

        /**
         * Returns null for a missing or recycled image and the same object when the size already
         * matches; otherwise it stretches the image to width x height with filtering, without
         * keeping its aspect ratio.
         */
        private static Bitmap fit(Bitmap bitmap, int width, int height) {
            if (bitmap == null || bitmap.isRecycled()) return null;
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) return bitmap;
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }
}
