/*
 * Holds typed references to the views of the fragment_edit_color layout, whose root is a
 * ScrollView, so callers reach its seek bars, recycler views, switches and text views without
 * repeated lookups. Instances are created only through the static methods. inflate builds the
 * layout and hands its root to bind, or bind is called directly on a root that already exists.
 * bind resolves every required child by id in a fixed order and either returns a fully populated
 * instance or throws, so a returned object never holds a null view field. Instances hold no other
 * state and are not changed after construction.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.norderel.addmusictovideo.R;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class FragmentEditColorBinding implements ViewBinding {
  /**
   * The layout's root view. It is typed as ScrollView because bind casts the given root to that
   * type, and that cast throws ClassCastException when the root is any other kind of view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor. It is non-null in
   * any instance that bind returns, because bind throws before construction when a lookup finds
   * nothing.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView rvBackgroundColor;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final AppCompatSeekBar sbBackgroundOpacity;

  @NonNull
  public final AppCompatSeekBar sbBorderRadius;

  @NonNull
  public final AppCompatSeekBar sbPaddingHeight;

  @NonNull
  public final AppCompatSeekBar sbPaddingWidth;

  @NonNull
  public final AppCompatSeekBar sbTextOpacity;

  @NonNull
  public final SwitchButton switchBackground;

  @NonNull
  public final SwitchButton switchBackgroundFull;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBackgroundColorPercent;

  @NonNull
  public final TextView tvBackgroundFull;

  @NonNull
  public final TextView tvBorderRadius;

  @NonNull
  public final TextView tvBorderRadiusPercent;

  @NonNull
  public final TextView tvPaddingHeight;

  @NonNull
  public final TextView tvPaddingHeightPercent;

  @NonNull
  public final TextView tvPaddingWidth;

  @NonNull
  public final TextView tvPaddingWidthPercent;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTextOpacityPercent;

  /**
   * Declared as plain View, so bind accepts a view of any class at this id, while the fields above
   * are cast to their specific classes on lookup.
   */
  @NonNull
  public final View viewBlockBackground;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * does no checks of its own, relying on bind having verified each one.
   */
  private FragmentEditColorBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline5,
      @NonNull RecyclerView rvBackgroundColor, @NonNull RecyclerView rvColors,
      @NonNull AppCompatSeekBar sbBackgroundOpacity, @NonNull AppCompatSeekBar sbBorderRadius,
      @NonNull AppCompatSeekBar sbPaddingHeight, @NonNull AppCompatSeekBar sbPaddingWidth,
      @NonNull AppCompatSeekBar sbTextOpacity, @NonNull SwitchButton switchBackground,
      @NonNull SwitchButton switchBackgroundFull, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBackground, @NonNull TextView tvBackgroundColorPercent,
      @NonNull TextView tvBackgroundFull, @NonNull TextView tvBorderRadius,
      @NonNull TextView tvBorderRadiusPercent, @NonNull TextView tvPaddingHeight,
      @NonNull TextView tvPaddingHeightPercent, @NonNull TextView tvPaddingWidth,
      @NonNull TextView tvPaddingWidthPercent, @NonNull TextView tvTextColor,
      @NonNull TextView tvTextOpacityPercent, @NonNull View viewBlockBackground) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.rvBackgroundColor = rvBackgroundColor;
    this.rvColors = rvColors;
    this.sbBackgroundOpacity = sbBackgroundOpacity;
    this.sbBorderRadius = sbBorderRadius;
    this.sbPaddingHeight = sbPaddingHeight;
    this.sbPaddingWidth = sbPaddingWidth;
    this.sbTextOpacity = sbTextOpacity;
    this.switchBackground = switchBackground;
    this.switchBackgroundFull = switchBackgroundFull;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBackground = tvBackground;
    this.tvBackgroundColorPercent = tvBackgroundColorPercent;
    this.tvBackgroundFull = tvBackgroundFull;
    this.tvBorderRadius = tvBorderRadius;
    this.tvBorderRadiusPercent = tvBorderRadiusPercent;
    this.tvPaddingHeight = tvPaddingHeight;
    this.tvPaddingHeightPercent = tvPaddingHeightPercent;
    this.tvPaddingWidth = tvPaddingWidth;
    this.tvPaddingWidthPercent = tvPaddingWidthPercent;
    this.tvTextColor = tvTextColor;
    this.tvTextOpacityPercent = tvTextOpacityPercent;
    this.viewBlockBackground = viewBlockBackground;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root; with true it would
    // return parent instead, and bind would then search and cast the wrong view. Parent is still
    // passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_edit_color, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose subtree contains all the required ids, whether freshly inflated or
   * already on screen. Each lookup's generic result is cast to the declared variable type, so a
   * view of another class at one of these ids raises ClassCastException instead of returning.
   */
  @NonNull
  public static FragmentEditColorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump with break straight to the throw below,
    // skipping the return; id always holds the id tried last, which is the one that was missing.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.rvBackgroundColor;
      RecyclerView rvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundColor == null) {
        break missingId;
      }

      // Order decides what is reported. If rv_colors and tv1 are both absent, the lookups of
      // guideline5 and rvBackgroundColor succeed, id becomes R.id.rv_colors, and the break fires
      // here, so tv1 is never checked.
      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.sbBackgroundOpacity;
      AppCompatSeekBar sbBackgroundOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sbBackgroundOpacity == null) {
        break missingId;
      }

      id = R.id.sbBorderRadius;
      AppCompatSeekBar sbBorderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbBorderRadius == null) {
        break missingId;
      }

      id = R.id.sbPaddingHeight;
      AppCompatSeekBar sbPaddingHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbPaddingHeight == null) {
        break missingId;
      }

      id = R.id.sbPaddingWidth;
      AppCompatSeekBar sbPaddingWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbPaddingWidth == null) {
        break missingId;
      }

      id = R.id.sbTextOpacity;
      AppCompatSeekBar sbTextOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sbTextOpacity == null) {
        break missingId;
      }

      id = R.id.switchBackground;
      SwitchButton switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switchBackgroundFull;
      SwitchButton switchBackgroundFull = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundFull == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColorPercent;
      TextView tvBackgroundColorPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColorPercent == null) {
        break missingId;
      }

      id = R.id.tvBackgroundFull;
      TextView tvBackgroundFull = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundFull == null) {
        break missingId;
      }

      id = R.id.tvBorderRadius;
      TextView tvBorderRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderRadius == null) {
        break missingId;
      }

      id = R.id.tvBorderRadiusPercent;
      TextView tvBorderRadiusPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderRadiusPercent == null) {
        break missingId;
      }

      id = R.id.tvPaddingHeight;
      TextView tvPaddingHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPaddingHeight == null) {
        break missingId;
      }

      id = R.id.tvPaddingHeightPercent;
      TextView tvPaddingHeightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaddingHeightPercent == null) {
        break missingId;
      }

      id = R.id.tvPaddingWidth;
      TextView tvPaddingWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaddingWidth == null) {
        break missingId;
      }

      id = R.id.tvPaddingWidthPercent;
      TextView tvPaddingWidthPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaddingWidthPercent == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTextOpacityPercent;
      TextView tvTextOpacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOpacityPercent == null) {
        break missingId;
      }

      id = R.id.viewBlockBackground;
      View viewBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockBackground == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups have succeeded. The root itself is cast here, so a
      // root that is not a ScrollView fails only at this point, after its children were found.
      return new FragmentEditColorBinding((ScrollView) rootView, guideline5, rvBackgroundColor,
          rvColors, sbBackgroundOpacity, sbBorderRadius, sbPaddingHeight, sbPaddingWidth,
          sbTextOpacity, switchBackground, switchBackgroundFull, tv1, tv2, tvBackground,
          tvBackgroundColorPercent, tvBackgroundFull, tvBorderRadius, tvBorderRadiusPercent,
          tvPaddingHeight, tvPaddingHeightPercent, tvPaddingWidth, tvPaddingWidthPercent,
          tvTextColor, tvTextOpacityPercent, viewBlockBackground);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a raw integer; for the example above the message ends in
    // id/rv_colors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
