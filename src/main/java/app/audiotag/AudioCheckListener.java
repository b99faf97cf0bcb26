/*
 * Mirrors a checkbox or switch's checked state into the alarmTag flag of the audio info held by
 * the host QualityDialogFragment's view model, writing the new value on every change with no other
 * side effect.
 */
package app.audiotag;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public final class AudioCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    public final QualityDialogFragment host;
    
    
    public AudioCheckListener(QualityDialogFragment qualityDialogFragment) {
        host = qualityDialogFragment;
    }
    
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultPosition = QualityDialogFragment.DEFAULT_POSITION;
        QualityDialogFragment qualityDialogFragment = host;
        Intrinsics.checkNotNullParameter(qualityDialogFragment, "this$0");
        qualityDialogFragment.getViewModel().getAudioInfo().alarmTag = isChecked;
    }
}
