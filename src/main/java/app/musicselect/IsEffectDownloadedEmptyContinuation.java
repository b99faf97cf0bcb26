/*
 * Holds the suspended state of GroupMusicAdapter's isEffectDownloadedEmpty call: the adapter it
 * runs on, the last value it was resumed with, and a label. When resumed, invokeSuspend stores the
 * value, sets the top bit of label and calls the adapter's access method again with this same
 * object, so the call continues from its saved state.
 */
package app.musicselect;

import coroutine.ContinuationBase;
import coroutine.DebugInfo;
import suspending.SuspendCallback;

@DebugInfo(
        c = "com.norderel.addmusictovideo.feature.audio_select.adapter.GroupMusicAdapter",
        f = "GroupMusicAdapter.kt",
        l = 78,
        m = "isEffectDownloadedEmpty"
)
public final class IsEffectDownloadedEmptyContinuation
    extends ContinuationBase {

    public Object result;
    /**
     * State number kept across resumptions; each resume ORs Integer.MIN_VALUE into it and leaves
     * the lower bits unchanged.
     */
    public int label;
    public final GroupMusicAdapter adapter;

    public IsEffectDownloadedEmptyContinuation(GroupMusicAdapter adapter, SuspendCallback<? super IsEffectDownloadedEmptyContinuation> completion) {
        super((SuspendCallback) completion);
        this.adapter = adapter;
    }

    // Resumes the suspended isEffectDownloadedEmpty call
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return GroupMusicAdapter.accessIsEffectDownloadedEmpty(adapter, this);
    }
}
