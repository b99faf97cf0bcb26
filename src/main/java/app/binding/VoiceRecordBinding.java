/*
 * Keeps the voice record panel's ConstraintLayout root and three child views as final fields; the
 * constructor stores them as given, and getRoot returns the root with its own type.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The voice record panel (fragment_voice_record) as VoiceRecordFragment builds it.
 */
public final class VoiceRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final FrameLayout btnClose;
    public final LinearLayout btnTab;
    public final TextView tvToggle;

    public VoiceRecordBinding(@NonNull ConstraintLayout rootView, FrameLayout btnClose, LinearLayout btnTab, TextView tvToggle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnTab = btnTab;
        this.tvToggle = tvToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
