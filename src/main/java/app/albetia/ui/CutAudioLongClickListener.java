/*
 * Handles a long press on the cut-audio screen by starting auto-repeat on the start-reduce button.
 * It returns true, so the press counts as handled and no ordinary click follows.
 */
package app.albetia.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.CutAudioBinding;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CutAudioLongClickListener implements View.OnLongClickListener {

    public final CutAudioActivity activity;

    public CutAudioLongClickListener(CutAudioActivity cutAudioActivity) {
        this.activity = cutAudioActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = CutAudioActivity.NO_POSITION;
        CutAudioActivity activity_this = this.activity;
        Intrinsics.checkNotNullParameter(activity_this, "this$0");
        FrameLayout frameLayout = ((CutAudioBinding) activity_this.getBinding()).btnStartReduced;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnStartReduced");
        // The repeat always targets btnStartReduced from the binding, whatever view was actually
        // long-pressed.
        activity_this.startAutoRepeat(frameLayout);
        return true;
    }
}
