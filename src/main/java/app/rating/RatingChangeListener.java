package app.rating;

import app.confirmdialog.RateDialog;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * RateDialog's rating bar (id 2): keeps the chosen number of stars for the rate button.
 */
public final class RatingChangeListener implements MaterialRatingBar.OnRatingChangeListener {
    public final int id;
    public final RateDialog dialog;

    public RatingChangeListener(int id, RateDialog dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        dialog.rating = rating;
    }
}
