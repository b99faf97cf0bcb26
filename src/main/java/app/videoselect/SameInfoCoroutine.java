/*
 * Coroutine body that returns true only when every video in the delegate's dataList shares the
 * same file extension, frame rate and resolution with every other. Each ordered pair is checked,
 * including each video against itself, so n videos mean n × n comparisons; 3 videos give 9, 3 of
 * them self-comparisons. Every comparison reads file metadata again, so the work grows quickly
 * with list size. An empty list returns true. create stores the scope on the new instance, where
 * invokeSuspend can read it.
 */
package app.videoselect;

import kotlin.jvm.internal.Intrinsics;

import app.media.FileUtils;
import app.media.MediaStoreUtils;
import app.media.model.Video;

import util.FileNames;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that checks if all videos in selected list have matching info
 * (extension, frame rate and resolution).
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c =
        "com.norderel.addmusictovideo.feature.video_select.SelectedVideoAdapter$isSameInfo$2",
        f = "SelectedVideoAdapter.kt", l = {}, m = "invokeSuspend")
public final class SameInfoCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final SelectedVideoDelegate adapter;

    public SameInfoCoroutine(SelectedVideoDelegate adapter, Continuation<? super SameInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        SameInfoCoroutine coroutine = new SameInfoCoroutine(this.adapter, (Continuation) continuation);
        // The scope is kept on the new instance because invokeSuspend reads this field rather than
        // a parameter.
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public Object scope;


    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        return ((SameInfoCoroutine) (Object) create((CoroutineScope) firstArg, (Continuation) secondArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any file is read.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SelectedVideoDelegate adapter = this.adapter;
        Iterator it = ((Iterable) adapter.dataList).iterator();
        while (it.hasNext()) {
            Video video = (Video) it.next();
            for (Iterator it2 = ((Iterable) adapter.dataList).iterator(); it2.hasNext();) {
                Video video2 = (Video) it2.next();
                // Kotlin equality treats two null extensions as equal, so two files without an
                // extension count as matching.
                boolean sameExtension = Intrinsics.areEqual(FileNames.getExtension(video.url), FileNames.getExtension(video2.url));
                // Frame rates are compared as plain values read from each file path.
                boolean sameFrameRate = FileUtils.getFrameRate(video.url) == FileUtils.getFrameRate(video2.url);
                String titleColumn = MediaStoreUtils.titleColumn;
                // Resolutions are compared with equals on the objects returned for each file.
                boolean sameResolution = Intrinsics.areEqual(MediaStoreUtils.getVideoSize(new File(video.url)), MediaStoreUtils.getVideoSize(new File(video2.url)));
                // The first mismatch ends both loops, so the remaining pairs are not read.
                if (!sameExtension || !sameFrameRate || !sameResolution) {
                    return false;
                }
            }
        }
        // Reached only when the list is empty or every pair matched.
        return true;
    }
}
