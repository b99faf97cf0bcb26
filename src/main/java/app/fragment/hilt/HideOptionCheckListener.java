/*
 * Listens for a toggle's checked state, writes it into the page data of the given
 * TextStyleFragment's view model, and republishes it to the model's observers.
 */
package app.fragment.hilt;

import android.widget.CompoundButton;

import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

public final class HideOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextStyleFragment fragment;

    /**
     * Sets the data's bold flag first and then posts the same value to boldLiveData, so an
     * observer that reads model.data already sees the new flag.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = TextStyleFragment.INITIAL_INDEX;
        PageViewModel model = this.fragment.getViewModel();
        model.data.bold = isChecked;
        model.boldLiveData.setValue(isChecked);
    }

    public HideOptionCheckListener(TextStyleFragment item) {
        super();
        this.fragment = item;
    }

}
