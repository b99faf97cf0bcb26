package app.audiotag;

import ah.i_2;

import android.widget.CompoundButton;

import androidx.fragment.app.n_2;

import app.duration.DurationDialogFragment;

/**
 * Shared checked-change listener. actionId 0 expects a QualityDialogFragment and any other id a
 * DurationDialogFragment; a mismatched host throws ClassCastException.
 */
public final class CheckedActions implements CompoundButton.OnCheckedChangeListener {
    
    public final int actionId;
    public final n_2 fragment;
    
    
    public CheckedActions(n_2 hostFragment, int i) {
        actionId = i;
        fragment = hostFragment;
    }
    
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = actionId;
        n_2 hostFragment = fragment;
        switch (i) {
            case 0:
                QualityDialogFragment qualityDialogFragment = (QualityDialogFragment) hostFragment;
                int qualityDefault = QualityDialogFragment.DEFAULT_POSITION;
                i_2.f(qualityDialogFragment, "this$0");
                // Each change overwrites musicTag on the audio info with the new checked state.
                qualityDialogFragment.getViewModel().getAudioInfo().musicTag = isChecked;
                return;
            default:
                DurationDialogFragment durationDialogFragment = (DurationDialogFragment) hostFragment;
                int durationDefault = DurationDialogFragment.DEFAULT_POSITION;
                i_2.f(durationDialogFragment, "this$0");
                durationDialogFragment.getDurationViewModel().optionChecked.j(isChecked);
                return;
        }
    }
}
