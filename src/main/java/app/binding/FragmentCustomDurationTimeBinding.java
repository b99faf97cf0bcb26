/*
 * Holds the custom-duration sheet's ConstraintLayout root and five child views as final fields,
 * which the constructor fills once from views found elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Custom duration sheet: value field, plus and minus, ok. The screen looks its views up itself and hands them in.
 */
public final class FragmentCustomDurationTimeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnCustomOk;

    @NonNull
    public final FrameLayout btnDown;

    @NonNull
    public final FrameLayout btnPlus;

    /**
     * This is an EditText, so reading it yields text. Any numeric value has to be parsed from that
     * text by the code that reads it.
     */
    @NonNull
    public final EditText edtCustomValue;

    @NonNull
    public final LinearLayout layoutCustom;

    /**
     * btnDown comes before btnPlus and both are FrameLayouts, so a swapped pair still compiles but
     * reverses the two buttons.
     */
    public FragmentCustomDurationTimeBinding(@NonNull ConstraintLayout root, @NonNull TextView btnCustomOk, @NonNull FrameLayout btnDown, @NonNull FrameLayout btnPlus, @NonNull EditText edtCustomValue, @NonNull LinearLayout layoutCustom) {
        this.root = root;
        this.btnCustomOk = btnCustomOk;
        this.btnDown = btnDown;
        this.btnPlus = btnPlus;
        this.edtCustomValue = edtCustomValue;
        this.layoutCustom = layoutCustom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
