/*
 * Routes a CompoundButton check change to one of two host dialogs chosen by actionId: 0 stores the
 * state in the QualityDialogFragment view model's audio info as musicTag, and every other id
 * pushes it into the DurationDialogFragment view model's optionChecked value.
 */
package app.audiotag;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import app.duration.DurationDialogFragment;

public final class CheckedActions implements CompoundButton.OnCheckedChangeListener {
    
    public final int actionId;
    public final DialogFragment fragment;
    
    
    public CheckedActions(DialogFragment hostFragment, int actionId) {
        this.actionId = actionId;
        fragment = hostFragment;
    }
    
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = actionId;
        DialogFragment hostFragment = fragment;
        // The cast in each branch must match the fragment passed to the constructor; a mismatched
        // pair such as id 0 with a DurationDialogFragment throws ClassCastException on the first
        // check change.
        switch (i) {
            case 0:
                QualityDialogFragment qualityDialogFragment = (QualityDialogFragment) hostFragment;
                int qualityDefault = QualityDialogFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(qualityDialogFragment, "this$0");
                qualityDialogFragment.getViewModel().getAudioInfo().musicTag = isChecked;
                return;
            default:
                DurationDialogFragment durationDialogFragment = (DurationDialogFragment) hostFragment;
                int durationDefault = DurationDialogFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(durationDialogFragment, "this$0");
                durationDialogFragment.getDurationViewModel().optionChecked.setValue(isChecked);
                return;
        }
    }
}
