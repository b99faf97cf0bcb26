package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.WithHint;
import androidx.core.content.FileProvider;

import c8.a0_2;
import c8.a3_2;
import c8.c3_2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.measurement.ob_2;
import com.supereffect.musictovideo.videoeditor.R;

import ah.i_2;
import ih.b1_2;
import ih.d0;
import ih.g0_2;
import ih.i0_2;
import ih.i1_2;
import ih.n1;
import ih.w0_2;

import java.io.File;
import java.util.List;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public final class AppUtils implements ExtractorOutput, Lifecycle, Continuation, a3_2, ObjectConstructor<Object> {
    public static c8.w_2 currentSession;
    public static final AppUtils instance = new AppUtils();
    public static final int[] videoAttrs = {R.attr.isMuted, R.attr.volumeVideo};
    public static final int[] waveformAttrs = {R.attr.activeWaveColor, R.attr.count, R.attr.inactiveWaveColor, R.attr.maxProgress, R.attr.minProgress, R.attr.progress, R.attr.valueLabelTextColor, R.attr.valueLabelTextSize};
    public static final int[] stickerAttrs = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};
    public static final int[] backgroundAttrs = {R.attr.isBackground};

    @Override
    public final Object construct() {
        return new LinkedTreeMap<>();
    }

    @Override
    public final TrackOutput track(int id, int type) {
        return new DummyTrackOutput();
    }

    @Override
    public final void endTracks() {
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
    }

    @Override
    public final void removeListener(LifecycleListener managerFragment) {
    }

    @Override
    public final void addListener(LifecycleListener managerFragment) {
        // Listeners start as soon as they are added and are never stopped, because removeListener
        // does nothing.
        managerFragment.onStart();
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    /**
     * The block is started in mode 1 in a context merged from the scope's own context.
     */
    public static d0 asyncCoroutine(ih.x_2 scope, zg.p_2 block) {
        sg.g emptyContext = sg.g.u;
        sg.f_2 context = ih.s_2.a(scope.M(), emptyContext, true);
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
        // The default dispatcher is added only when the merged context has no interceptor of its
        // own and isn't already that dispatcher.
        sg.f_2 newContext = context != defaultDispatcher && context.d(sg.e_2.a_2.u) == null ? context.R(defaultDispatcher) : context;
        d0 deferred = new d0<>(newContext, true);
        deferred.X(1, deferred, block);
        return deferred;
    }

    public static i1_2 launchCoroutineIn(ih.x_2 scope, ih.u_2 dispatcher, zg.p_2 block, int flags) {
        sg.f_2 context = dispatcher;
        // bit 1: no dispatcher given, bit 2: start mode given
        if ((flags & 1) != 0) {
            context = sg.g.u;
        }
        int start;
        if ((flags & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        sg.f_2 newContext = ih.s_2.a(scope.M(), context, true);
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
        if (newContext != defaultDispatcher && newContext.d(sg.e_2.a_2.u) == null) {
            newContext = newContext.R(defaultDispatcher);
        }
        i1_2 coroutine;
        if (start == 2) {
            coroutine = new b1_2(newContext, block);
        } else {
            coroutine = new i1_2(newContext, true);
        }
        coroutine.X(start, coroutine, block);
        return coroutine;
    }

    public static Uri getFileUri(final Context context, final File file) {
        // The authority is the package name plus ".fileprovider", so it must match a FileProvider
        // declared with that authority, or no URI is returned.
        return FileProvider.a(context, context.getPackageName() + ".fileprovider").b(file);
    }

    public static void shareFile(final Context context, final File file) {
        i_2.f(context, "context");
        final Uri fileUri = getFileUri(context, file);
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", fileUri);

        final String extension = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(fileUri));
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null || intent.setType(mimeType) == null) {
            intent.setType("*/*");
        }

        context.startActivity(Intent.createChooser(intent, "share_via"));
    }

    public static DataSpec createRtpSource(int port) {
        return new DataSpec(Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))));
    }

    /**
     * Does nothing without an input connection and never overwrites an existing hint. It walks up
     * the ancestors and uses the nearest WithHint, stopping at the first parent that isn't a View.
     */
    public static void setHintFromParent(final View view, final EditorInfo editorInfo, final InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent viewParent = view.getParent();
            while (viewParent instanceof View) {
                if (viewParent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) viewParent).getHint();
                    return;
                }
                viewParent = viewParent.getParent();
            }
        }
    }

    @Override
    public Object a_8() {
        // reading the list makes sure its class is initialized first
        List list = c3_2.a;
        return ob_2.v.a_6().h();
    }

    /**
     * Runs the block in the caller's context combined with the dispatcher. Before anything runs,
     * it throws if that context's job is no longer active.
     */
    public static final Object runInContext(ih.u_2 dispatcher, zg.p_2 block, sg.d_2 continuation) {
        sg.f_2 oldContext = continuation.getContext();
        Boolean initial = Boolean.FALSE;
        // Throws NullPointerException on a null dispatcher before any context is built.
        dispatcher.getClass();
        sg.f_2 newContext;
        // Because initial is always false, the plain plus is used unless the dispatcher is an
        // ih.r.
        if (!Boolean.valueOf(initial.booleanValue() || dispatcher instanceof ih.r)) {
            newContext = oldContext.R(dispatcher);
        } else {
            newContext = ih.s_2.a(oldContext, dispatcher, false);
        }
        w0_2 job = newContext.d(w0_2.b_2.u);
        if (job != null && !job.a()) {
            throw job.v();
        }
        Object result;
        if (newContext == oldContext) {
            kotlinx.coroutines.internal.o_2 scopeCoroutine = new kotlinx.coroutines.internal.o_2<>(continuation, newContext);
            result = a3.b_2.r(scopeCoroutine, scopeCoroutine, block);
        } else {
            sg.e_2.a_2 interceptorKey = sg.e_2.a_2.u;
            if (i_2.a(newContext.d(interceptorKey), oldContext.d(interceptorKey))) {
                // same dispatcher: run directly with the new context applied to the thread
                n1 undispatched = new n1<>(continuation, newContext);
                // The thread context saved here is restored in finally, even when the block
                // throws.
                Object oldState = kotlinx.coroutines.internal.r.b(newContext, null);
                try {
                    result = a3.b_2.r(undispatched, undispatched, block);
                } finally {
                    kotlinx.coroutines.internal.r.a(newContext, oldState);
                }
            } else {
                g0_2 dispatched = new g0_2<>(continuation, newContext);
                try {
                    a0_2.b(a3.b_2.n(a3.b_2.i(dispatched, dispatched, block)), pg.h_2.a, null);
                } catch (Throwable e) {
                    // The failure is handed to the dispatched coroutine before it is rethrown.
                    dispatched.f(c8.z_2.g(e));
                    throw e;
                }
                result = dispatched.a0();
            }
        }
        return result;
    }
}
