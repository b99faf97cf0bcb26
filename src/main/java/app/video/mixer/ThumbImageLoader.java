/*
 * Extracts up to five preview frames from a video into a MixerContainerView's thumbnails, keyed by
 * frame time in milliseconds. create builds a fresh instance holding the same view and video with
 * the given continuation, invoke calls create and then invokeSuspend, and invokeSuspend does the
 * work, asking the view to redraw after each stored frame.
 */
package app.video.mixer;

import app.media.model.Video;

import c8.z_2;

import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView;

import ih.x_2;

import zg.p_2;

@ug.e_2(c = "com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView$loadThumbImage$2", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class ThumbImageLoader extends ug.h_2 implements p_2 {
    public final MixerContainerView mixerView;
    public final Video source;

    public ThumbImageLoader(MixerContainerView mixerContainerView, Video video, sg.d_2<? super ThumbImageLoader> continuation) {
        super(continuation);
        this.mixerView = mixerContainerView;
        this.source = video;
    }

    @Override
    public final sg.d_2<pg.h_2> create(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new ThumbImageLoader(this.mixerView, this.source, (sg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbImageLoader) (Object) create((x_2) scope, (sg.d_2) continuation)).invokeSuspend(pg.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z_2.k(result);
        Video video = this.source;
        MixerContainerView mixerContainerView = this.mixerView;
        android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(mixerContainerView.getContext(), video.uri);
            int durationMs = video.duration;
            // One thumbnail per full 10 seconds, capped at 5; a duration under 10000 ms, or a
            // non-positive one, gives zero and nothing is extracted.
            int segmentCount = durationMs / 10000;
            int thumbCount = Math.min(segmentCount, 5);
            if (thumbCount > 0) {
                while (true) {
                    // Counts thumbCount down to 1, each time taking the frame at whole seconds of
                    // duration divided by thumbCount; 37000 ms gives counts 3, 2, 1, so frames
                    // stored under 12000, 18000 and 37000.
                    int seconds = (durationMs / 1000) / thumbCount;
                    // getFrameAtTime takes microseconds, hence seconds times 1,000,000.
                    android.graphics.Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(seconds * 1000000L, 2);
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
            e.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return pg.h_2.a;
    }
}
