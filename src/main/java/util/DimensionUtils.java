/*
 * Converts dp and sp to pixels through TypedValue.applyDimension with the context's display
 * metrics, the int forms rounding the float result; the remaining methods forward messages to
 * ToastUtils or answer a file-existence question through a callback that runs on the caller's
 * thread before the method returns.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.media.model.Audio;
import app.media.model.Video;
import app.ui.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Screen-size conversions plus the small shared helpers the decompiled code reaches through this
 * class (toasts, file checks).
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPxFloat(Context context, int dp) {
        return dpToPxFloat(context, (float) dp);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 1.3 dp is 2.6 px and becomes 3, while 1.2 dp is
     * 2.4 px and becomes 2.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Same as dpToPx(context, dp) with the arguments in the other order.
     */
    public static int dpToPx(float dp, Context context) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Uses the scaled density, so the result grows with the user's font-size setting as well as
     * with screen density.
     */
    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Width in pixels from the current display metrics, so it follows orientation changes.
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.showToast(context, resId);
    }

    public static void showToast(int resId, Fragment fragment) {
        ToastUtils.showToast(resId, fragment);
    }

    public static void showMessage(int resId, Fragment fragment) {
        ToastUtils.showToast(resId, fragment);
    }

    /** Calls onResult once, at once, with whether the file at path exists. */
    public static void checkFileExists(String path, Function1<? super Boolean, Unit> onResult) {
        // A null path yields false without touching the file system; a directory also yields true,
        // since only existence is checked.
        onResult.invoke(path != null && new File(path).exists());
    }

    public static void checkExists(Audio audio, Function1<? super Boolean, Unit> onResult) {
        checkFileExists(audio.url, onResult);
    }

    public static void checkExists(Video video, Function1<? super Boolean, Unit> onResult) {
        checkFileExists(video.url, onResult);
    }

    public static void checkVideoFile(Video video, Function1<? super Boolean, Unit> onResult) {
        checkFileExists(video.url, onResult);
    }

    public static void processAudio(Audio audio, Function1<? super Boolean, Unit> onResult) {
        checkFileExists(audio.url, onResult);
    }
}
