package app.video.mixer;

import app.media.model.Video;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that grabs up to five preview frames from the video. It stores them in the view's
 * thumbnail map, keyed by milliseconds.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView$loadThumbImage$2", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class ThumbImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MixerContainerView mixerView;
    public final Video source;

    public ThumbImageLoader(MixerContainerView mixerContainerView, Video video, Continuation<? super ThumbImageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.mixerView = mixerContainerView;
        this.source = video;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ThumbImageLoader(this.mixerView, this.source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbImageLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Video video = this.source;
        MixerContainerView mixerContainerView = this.mixerView;
        try {
            android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mixerContainerView.getContext(), video.uri);
            int durationMs = video.duration;
            // One thumbnail per full 10000 ms, capped at 5, so videos shorter than 10 s get none.
            // For 35000 ms there are 3 thumbnails, taken at 35/3=11 s, 35/2=17 s and 35/1=35 s.
            int segmentCount = durationMs / 10000;
            int thumbCount = Math.min(segmentCount, 5);
            if (thumbCount > 0) {
                while (true) {
                    int seconds = (durationMs / 1000) / thumbCount;
                    // A long keeps the microsecond value from overflowing int. Option 2 is
                    // OPTION_CLOSEST_SYNC.
                    android.graphics.Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(seconds * 1000000L, 2);
                    // Frames that can't be decoded are skipped; a redraw is requested per stored
                    // frame.
                    if (frameAtTime != null) {
                        mixerContainerView.thumbnails.put(new Integer(seconds * 1000), frameAtTime);
                        mixerContainerView.postInvalidate();
                    }
                    if (thumbCount == 1) {
                        break;
                    }
                    thumbCount--;
                }
            }
        } catch (Exception e) {
            // Any failure is only logged and ends extraction. Thumbnails stored before it remain.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
