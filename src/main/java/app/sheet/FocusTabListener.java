package app.sheet;

import android.view.View;

// Switches the pager back to its first page when the view gains focus
public final class FocusTabListener implements View.OnFocusChangeListener {
    public final AddTextDialog owner;

    public FocusTabListener(AddTextDialog addTextDialog) {
        this.owner = addTextDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus moves the pager. Losing focus leaves the current page as it is.
        if (hasFocus) {
            owner.binding.viewPager.setCurrentItem(0);
        }
    }
}
