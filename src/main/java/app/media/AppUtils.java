/*
 * A single stateless instance stands in as a do-nothing implementation of four library callbacks:
 * an ExoPlayer extractor output that discards every track, a Glide lifecycle that starts each
 * listener at once, a Play services task continuation that returns null, and a Gson constructor
 * that makes maps. Static helpers cover finding views, starting and switching Kotlin coroutines,
 * sharing a file through FileProvider, building an RTP data spec and copying an input hint from an
 * ancestor view. None of the methods reads or writes shared mutable state, so they can be called
 * in any order.
 */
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


import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.supereffect.musictovideo.videoeditor.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.ContinuationInterceptor;

public final class AppUtils implements ExtractorOutput, Lifecycle, Continuation, ObjectConstructor<Object> {
    /**
     * One instance is enough because the object has no fields of its own to keep apart.
     */
    public static final AppUtils instance = new AppUtils();
    /**
     * If one of these arrays is passed to obtainStyledAttributes, the position of each id is its
     * index in the returned TypedArray, so reordering the ids changes which index holds which
     * attribute.
     */
    public static final int[] videoAttrs = {R.attr.isMuted, R.attr.volumeVideo};
    public static final int[] waveformAttrs = {R.attr.activeWaveColor, R.attr.count, R.attr.inactiveWaveColor, R.attr.maxProgress, R.attr.minProgress, R.attr.progress, R.attr.valueLabelTextColor, R.attr.valueLabelTextSize};
    public static final int[] stickerAttrs = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};
    public static final int[] backgroundAttrs = {R.attr.isBackground};

    @Override
    public final Object construct() {
        // Gson calls this once per object it builds, so each call returns a new, empty,
        // insertion-ordered map.
        return new LinkedTreeMap<>();
    }

    @Override
    public final TrackOutput track(int id, int type) {
        // A new DummyTrackOutput is returned for any id and type, so the extractor reads all
        // sample data and throws it away.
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
        // The listener gets onStart straight away, as if the lifecycle were already started;
        // removeListener does nothing, so no stop or destroy call ever follows.
        managerFragment.onStart();
    }

    @Override
    public final Object then(Task task) {
        // Returns null whatever the task's result or failure, so a chained task only signals
        // completion.
        return null;
    }

    public static View findViewByIdRecursive(View root, int id) {
        return app.util.ViewUtils.findViewByIdRecursive(root, id);
    }

    public static Deferred asyncCoroutine(CoroutineScope scope, Function2 block) {
        // EmptyCoroutineContext adds nothing, so the new coroutine runs with the scope's own
        // context; CoroutineStart.DEFAULT schedules it at once.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static Uri getFileUri(final Context context, final File file) {
        // The authority is the package name plus ".fileprovider"; it has to match a provider
        // declared by the app, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void shareFile(final Context context, final File file) {
        Intrinsics.checkNotNullParameter(context, "context");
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

    public static void setHintFromParent(final View view, final EditorInfo editorInfo, final InputConnection inputConnection) {
        // Acts only when an input connection exists and the editor has no hint yet; it walks up
        // while the parent is a View, so the nearest WithHint ancestor wins and the walk ends at
        // the view root.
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


    public static final Object runInContext(CoroutineDispatcher dispatcher, Function2 block, kotlin.coroutines.Continuation continuation) {
        // Suspends the calling coroutine while block runs on the dispatcher and resumes it with
        // block's result.
        return BuildersKt.withContext(dispatcher, block, continuation);
    }
}
