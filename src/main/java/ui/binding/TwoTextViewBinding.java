/*
 * Pairs two AppCompatTextViews; getRoot returns titleView, so a caller using this binding's root
 * gets only that view.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TwoTextViewBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView textView;

    public TwoTextViewBinding(AppCompatTextView titleView, AppCompatTextView textView) {
        this.titleView = titleView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.titleView;
    }
}
