package app.ui.clicks;

import android.view.View;

import app.sheet.AddTextDialog;

/** Click handler of the text sheet's tabs; index 7 opens the colour page. */
public final class ClickRelay implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickRelay(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (index == 7) {
            ((AddTextDialog) target).binding.viewPager.setCurrentItem(2);
        }
    }
}
