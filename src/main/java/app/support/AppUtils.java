/*
 * Static helpers used across the app: an instant-app check cached per application context, small
 * collection, number and span utilities, view lookup and tagging, null guards, styleable attribute
 * id arrays, and video sharing through intents. The only mutable shared state is the pair
 * appContext and instantAppCache, which the synchronized isInstantApp reads and writes together. A
 * cached answer is reused only while the very same application context object is passed in. The
 * other helpers keep no state and can be called in any order.
 */
package app.support;

import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcherOwner;

import com.supereffect.musictovideo.videoeditor.R;

import com.google.common.base.Predicate;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class AppUtils {
    /**
     * The application context the cached answer belongs to; it is compared by identity, not by
     * equals.
     */
    public static Context appContext;
    /**
     * Null means no answer is cached yet; it is set only inside isInstantApp.
     */
    public static Boolean instantAppCache;
    public static final AppUtils instance;
    public static final int[] switchButtonAttrs;
    public static final int[] circularProgressAttrs;
    
    /**
     * Synchronized so the context and the answer are replaced as a pair. A call with a different
     * application context recomputes and overwrites the cache, so alternating contexts recompute
     * on every call.
     */
    public static synchronized boolean isInstantApp(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final Context cachedContext = AppUtils.appContext;
        if (cachedContext != null) {
            final Boolean cached = AppUtils.instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // Cleared before recomputing so that if the lookup throws, the cache stays empty and the
        // next call retries instead of returning the old context's answer.
        AppUtils.instantAppCache = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppUtils.instantAppCache = applicationContext.getPackageManager().isInstantApp();
        }
        else {
            // Without the platform call, the instant apps runtime is detected by its class
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                AppUtils.instantAppCache = Boolean.TRUE;
            }
            catch (ClassNotFoundException ex) {
                AppUtils.instantAppCache = Boolean.FALSE;
            }
        }
        // The context is recorded only after an answer exists, keeping the pair consistent.
        AppUtils.appContext = applicationContext;
        return AppUtils.instantAppCache;
    }
    
    /**
     * Returns the iterator's first element, or the fallback itself when the collection is empty.
     */
    public static Object first(AbstractCollection collection, String fallback) {
        Iterator iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : fallback;
    }

    /**
     * Lists are answered by index in constant time; any other Iterable is walked to its end. Both
     * paths throw NoSuchElementException when empty, the second through iterator.next().
     */
    public static Object last(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iterable.iterator();
        Object next;
        do {
            next = iterator.next();
        } while (iterator.hasNext());
        return next;
    }

    /**
     * Removes in two passes from the back, so no removal shifts an index still to be visited. The
     * first pass removes elements after toIndex that match the predicate; the second removes every
     * element from toIndex - 1 down to fromIndex, matching or not. The element at toIndex is kept.
     * Example: [a,b,c,d,e], from 1, to 3, with a predicate matching only e, gives [a,d].
     */
    public static void removeMatchingFromRange(List list, Predicate predicate, int fromIndex, int toIndex) {
        for (int size = list.size() - 1; size > toIndex; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            list.remove(index);
        }
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static final boolean isLeadingByte(byte value) {
        // True for ASCII bytes 0..127 and for lead bytes 0xC0..0xFF, which are -64..-1 as signed
        // bytes.
        return value > -65;
    }

    /**
     * Saturates instead of wrapping: 3_000_000_000L gives Integer.MAX_VALUE, where a plain cast
     * would give a negative number.
     */
    public static int toIntClamped(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * The cast keeps the low 32 bits, and widening back for the comparison detects any loss. For
     * example, 4_294_967_301L (2^32 + 5) casts to 5, which differs, so it throws.
     */
    public static int toIntChecked(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(String.format("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    /**
     * Stores the owner as a tag on this view under the dispatcher-owner id, replacing any tag
     * already set with that id. A null for either argument throws before anything is stored.
     */
    public static final void setBackPressedOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {

        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Searches only the children, each with its whole subtree through findViewById, and returns
     * the first hit in child order. The view's own id is never checked, and a view that is not a
     * group always gives null.
     */
    public static <T extends View> T findViewByIdRecursive(View view, int id) {

        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            T found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }

        return null;
    }

    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {

        // getSpans also returns spans that only partly overlap the range, so the exact start, end
        // and flag test leaves those in place. Only an exact duplicate of the span's class or a
        // subclass is removed.
        for (Object object : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(object) == start && spannableStringBuilder.getSpanEnd(object) == end && spannableStringBuilder.getSpanFlags(object) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(object);
            }
        }

        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Guards a provided value: null throws NullPointerException with a fixed message.
     */
    public static void checkProvided(Object result) {
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The message names the type, for example "java.lang.String must be set". A type with no
     * canonical name, such as an anonymous class, gives "null must be set" through String.valueOf.
     */
    public static void requireSet(Class type, Object value) {
        if (value == null) {
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }

    static {
        instance = new AppUtils();
        // Attribute ids for a switch widget's styleable. The order fixes positions: in a
        // TypedArray obtained with this array, each value sits at its id's index here.
        switchButtonAttrs = new int[]{
                com.supereffect.musictovideo.videoeditor.R.attr.kswAnimationDuration,
                com.supereffect.musictovideo.videoeditor.R.attr.kswBackColor,
                com.supereffect.musictovideo.videoeditor.R.attr.kswBackDrawable,
                com.supereffect.musictovideo.videoeditor.R.attr.kswBackRadius,
                com.supereffect.musictovideo.videoeditor.R.attr.kswFadeBack,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTextAdjust,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTextExtra,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTextOff,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTextOn,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTextThumbInset,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbColor,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbDrawable,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbHeight,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbMargin,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbMarginBottom,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbMarginLeft,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbMarginRight,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbMarginTop,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbRadius,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbRangeRatio,
                com.supereffect.musictovideo.videoeditor.R.attr.kswThumbWidth,
                com.supereffect.musictovideo.videoeditor.R.attr.kswTintColor
        };
        // The same scheme, applied to a circular progress bar's attributes.
        circularProgressAttrs = new int[]{
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_background_progressbar_color,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_background_progressbar_color_direction,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_background_progressbar_color_end,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_background_progressbar_color_start,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_background_progressbar_width,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_indeterminate_mode,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progress,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progress_direction,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progress_max,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progressbar_color,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progressbar_color_direction,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progressbar_color_end,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progressbar_color_start,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_progressbar_width,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_round_border,
                com.supereffect.musictovideo.videoeditor.R.attr.cpb_start_angle
        };
    }

    /**
     * Shares the video at path through the system chooser.
     */
    public static void shareVideo(String path, Context context) {
        app.media.AppUtils.shareFile(context, new java.io.File(path));
    }

    /**
     * Sends the video at path to one app, named by its package; a failure to start is only printed.
     */
    public static void shareVideoBySocial(String packageName, String path, Context context) {
        // setPackage limits the send to that one app. The chooser title is the literal string
        // share_via, not a resource lookup.
        android.content.Intent intent = new android.content.Intent("android.intent.action.SEND").setPackage(packageName);
        // The file goes out as a URI from getFileUri in the stream extra, typed as any video.
        intent.putExtra("android.intent.extra.STREAM", app.media.AppUtils.getFileUri(context, new java.io.File(path)));
        intent.setType("video/*");
        try {
            context.startActivity(android.content.Intent.createChooser(intent, "share_via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
