package app.musicselect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspended isMusicDownloadedEmpty call. It holds the adapter, the last
 * result and the resume label.
 */
@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.audio_select.adapter.GroupMusicAdapter",
        f = "GroupMusicAdapter.kt",
        l = 82,
        m = "isMusicDownloadedEmpty"
)
public final class IsMusicDownloadedEmptyContinuation
    extends ContinuationImpl {

    public Object result;
    public int label;
    public final GroupMusicAdapter adapter;

    public IsMusicDownloadedEmptyContinuation(GroupMusicAdapter adapter, Continuation<? super IsMusicDownloadedEmptyContinuation> completion) {
        super((Continuation) completion);
        this.adapter = adapter;
    }

    // Resumes the suspended isMusicDownloadedEmpty call
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so the adapter's method continues from
        // label rather than starting over.
        label |= Integer.MIN_VALUE;
        // Re-enters the adapter's state machine with this continuation.
        return GroupMusicAdapter.accessIsMusicDownloadedEmpty(adapter, this);
    }
}
