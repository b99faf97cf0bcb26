package app.support;

import util.DimensionUtils;

import ah.Intrinsics;

import android.content.Context;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcherOwner;

import config.ConfigProvider;
import config.ConfigHolder;

import com.google.android.gms.internal.ads.bj1;
import com.google.android.gms.internal.ads.dq1;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.hq1;
import com.google.android.gms.internal.ads.jr1;
import com.google.android.gms.internal.ads.wt1;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.supereffect.musictovideo.videoeditor.R;

import common.ItemPredicate;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import platform.InstantAppSupport;

import client.Client;

import impl.DefaultClient;

public final class AppUtils implements ConfigProvider, Client.Listener {
    public static Context appContext;
    public static Boolean instantAppCache;
    public static final AppUtils instance;
    public static final int[] switchButtonAttrs;
    public static final int[] circularProgressAttrs;
    
    /**
     * Caches one answer per application context. A different application context recomputes it.
     * synchronized keeps the two static fields paired.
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
        // Cleared first, so a failed lookup leaves no old answer behind.
        AppUtils.instantAppCache = null;
        if (InstantAppSupport.isSupported()) {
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
        // Stored only after the answer is known, so the cache check finds a matching pair.
        AppUtils.appContext = applicationContext;
        return AppUtils.instantAppCache;
    }
    
    @Override
    public Client create(final Client.Configuration configuration) {
        final DefaultClient defaultClient = new DefaultClient(configuration.context, configuration.name, configuration.callback, configuration.noBackup, configuration.allowDataLoss);
        return (Client)defaultClient;
    }
    
    /**
     * An empty collection yields fallback.
     */
    public static Object first(AbstractCollection collection, String fallback) {
        Iterator iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : fallback;
    }

    /**
     * Both paths throw NoSuchElementException when empty: the List path explicitly, the iterator
     * path from next().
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
     * Walks the tail backwards and drops filtered items past toIndex, then removes [fromIndex,
     * toIndex) outright. The tail goes first so the range indices stay valid. The item at toIndex
     * is always kept. Example: [a,b,c,d,e] with 1..3 tests only e, then removes c and b, which
     * leaves a, d and e if e passes.
     */
    public static void removeFilteredFromRange(List list, wt1 filter, int fromIndex, int toIndex) {
        for (int size = list.size() - 1; size > toIndex; size--) {
            if (filter.f(list.get(size))) {
                list.remove(size);
            }
        }
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            list.remove(index);
        }
    }

    /**
     * Same rule as removeFilteredFromRange: the tail past toIndex is filtered, [fromIndex,
     * toIndex) is dropped, and toIndex itself stays.
     */
    public static void removeMatchingFromRange(List list, ItemPredicate predicate, int fromIndex, int toIndex) {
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
        return value > -65;
    }

    /**
     * Saturates instead of wrapping, so 3000000000L gives Integer.MAX_VALUE.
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
     * Throws when the cast loses bits. For example, 4294967296L casts to 0, which differs from the
     * input.
     */
    public static int toIntChecked(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(DimensionUtils.format("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    public static final void setBackPressedOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {

        Intrinsics.f(view, "<this>");
        Intrinsics.f(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // The owner is kept as a tag under this id, and a later call replaces it.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Searches only the children, each including itself and its descendants, and returns the first
     * match in child order. The view itself is never matched, and a non-group gives null.
     */
    public static View findViewByIdRecursive(View view, int id) {

        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }

        return null;
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Spans of the same class with exactly these
     * bounds and flag are removed first, so repeated calls don't stack. Others stay. getSpans
     * returns an array, so removing inside the loop is fine.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {

        for (Object object : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(object) == start && spannableStringBuilder.getSpanEnd(object) == end && spannableStringBuilder.getSpanFlags(object) == 33) {
                spannableStringBuilder.removeSpan(object);
            }
        }

        spannableStringBuilder.setSpan(span, start, end, 33);
    }

    public static void checkProvided(Object result) {
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Waits up to 50000 ms, and poll gives null on timeout. Code 3004 is reported in every case,
     * after 2009 if interrupted. dq1.e changes only when a response arrived. The caller never
     * receives null.
     */
    public static jr1 requestAd(Context context, int code, String primary, String secondary, dq1 tracker) {

        hq1 request = new hq1(context, code, primary, secondary, tracker);
        jr1 response = null;
        try {
            response = (jr1) request.x.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            request.c(2009, request.A, e);
        }

        request.c(3004, request.A, null);
        if (response != null) {
            if (response.w == 7) {
                dq1.e = 3;
            } else {
                dq1.e = 2;
            }
        }

        return response == null ? new jr1(null, 1, 1) : response;
    }

    /**
     * Already wrapped values come back unchanged, so wrapping twice adds no layer. Serializable
     * values get t5_2 and the rest get u5_2.
     */
    public static s5_2 wrapValue(s5_2 value) {

        if ((value instanceof u5_2) || (value instanceof t5_2)) {
            return value;
        }

        return value instanceof Serializable ? new t5_2(value) : new u5_2(value);
    }

    /**
     * The reference is read once, and an empty one makes this a no-op. RemoteException and
     * NullPointerException are logged and never rethrown.
     */
    public static void invokeRemote(
            AtomicReference providerRef,
            bj1 remoteInvoker
    ) {
        Object provider = providerRef.get();
        if (provider == null) {
            return;
        }

        try {
            remoteInvoker.f(provider);
        } catch (RemoteException e) {
            g80.i("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            g80.h("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * String.valueOf turns a missing canonical name into "null" instead of failing.
     */
    public static void requireSet(Class type, Object value) {
        if (value == null) {
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }

    static {
        instance = new AppUtils();
        // Each attribute's position here is its index in the array, so inserting one shifts every
        // index after it.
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
        // As with switchButtonAttrs, the order fixes each attribute's index.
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

    @Override

    public final Object getConfig() {

        // Reading the holder makes sure its class is initialized first
        List entries = ConfigHolder.entries;
        return da_2.v.a_6().D();
    }
}
