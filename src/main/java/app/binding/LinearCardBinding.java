/*
 * Pairs a LinearLayout root with one CardView as final fields. The constructor takes both already
 * built, and getRoot hands back the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LinearCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  public LinearCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
