/*
 * Background part of a warning row's bind, launched on the IO dispatcher by
 * SelectedVideoWarningAdapter. It reads the resolution through MediaStoreUtils.getVideoSize. It
 * takes the frame rate from the first video track whose format carries a frame-rate key. It then
 * launches a FrameRateTextCoroutine on the main dispatcher to show both values. That launch uses
 * this coroutine's own context, so the UI update becomes a child of the Job stored on the row, and
 * cancelling that Job also cancels an update that has not yet run.
 */
package app.videoselect;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemWarningVideoBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.MediaStoreUtils;
import app.media.model.Resolution;
import app.media.model.Video;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that reads a video's resolution and frame rate in the background
 * and shows them on the main thread.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_select.SelectedVideoWarningAdapter$bindData$1", f = "SelectedVideoWarningAdapter.kt", l = {}, m = "invokeSuspend")
public final class WarningBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemWarningVideoBinding binding;
    public final Context context;
    // The video whose file is read; its url serves as both a File path and a MediaExtractor data
    // source.
    public final Video video;

    public WarningBindCoroutine(Video video, ItemWarningVideoBinding binding, Context context, Continuation<? super WarningBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.video = video;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WarningBindCoroutine(this.video, this.binding, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WarningBindCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any file is opened.
        ResultKt.throwOnFailure(result);
        String titleColumn = MediaStoreUtils.titleColumn;
        // The resolution is read first and is not covered by the try block below.
        final Resolution resolution = MediaStoreUtils.getVideoSize(new File(this.video.url));
        String url = this.video.url;
        Intrinsics.checkNotNullParameter(url, "path");
        // Stays 0 when no video track has a frame-rate key or when any step below throws, and 0 is
        // then shown as the frame rate.
        int frameRate = 0;
        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(url);
            int trackCount = mediaExtractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                Intrinsics.checkNotNullExpressionValue(trackFormat, "extractor.getTrackFormat(i)");
                String string = trackFormat.getString("mime");
                // A track without a mime entry throws here; the catch below then ends the scan
                // with frameRate still 0.
                Intrinsics.checkNotNull(string);
                // Example: tracks audio/mp4a, then video/avc with a frame rate of 30, give 30; any
                // later video tracks are not read.
                if (string.startsWith("video/") && trackFormat.containsKey("frame-rate")) {
                    frameRate = trackFormat.getInteger("frame-rate");
                    break;
                }
            }
        } catch (Exception unused) {
        } finally {
            // The extractor is released on every path, including when setDataSource throws.
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
        // Only the text update moves to the main thread; the reads above stay on the IO
        // dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(getContext().plus(MainDispatcherLoader.dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameRateTextCoroutine(this.binding, this.context, frameRate, resolution, null));
        return Unit.INSTANCE;
    }
}
