package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Export quality dialog: 480p, 720p and 1080p. The screen looks its views up itself and hands them in.
 */
public final class QualityDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView btn1080;

    @NonNull
    public final CardView btn480;

    @NonNull
    public final CardView btn720;

    public QualityDialogBinding(@NonNull LinearLayout root, @NonNull CardView btn1080, @NonNull CardView btn480, @NonNull CardView btn720) {
        this.root = root;
        this.btn1080 = btn1080;
        this.btn480 = btn480;
        this.btn720 = btn720;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
