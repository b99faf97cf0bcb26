/*
 * On each change of a switch, writes the new checked state into the page data held by the
 * fragment's view model, then posts the same boolean to one of the model's LiveData fields.
 */
package app.fragment.hilt;

import android.widget.CompoundButton;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

/**
 * Copies the background switch's state into the page's background flag.
 */
public final class ShowOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextStyleFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = TextStyleFragment.INITIAL_INDEX;
        PageViewModel model = this.fragment.getViewModel();
        model.data.hasBackground = isChecked;
        model.italicLiveData.setValue(isChecked);
    }

    public ShowOptionCheckListener(TextStyleFragment item) {
        super();
        this.fragment = item;
    }

}
