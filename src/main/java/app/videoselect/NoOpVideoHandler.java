/*
 * Shared Function1 that checks the Video it receives is not null and returns Unit without doing
 * anything else; SelectedVideoAdapter uses it as its click handler.
 */
package app.videoselect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Video;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Video handler that does nothing.
 */
public final class NoOpVideoHandler extends Lambda
        implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpVideoHandler NOOP = new NoOpVideoHandler();

    public NoOpVideoHandler() {
        super(1);
    }


    @Override
    public final Object invoke(Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(video, "it");
        return Unit.INSTANCE;
    }
}
