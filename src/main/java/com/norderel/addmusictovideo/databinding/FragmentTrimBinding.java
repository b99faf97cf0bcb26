/*
 * Inflates the trim dialog's layout and looks up its child views once, keeping them as final
 * fields the dialog reads. The constructor is private and does the lookups, so inflate is the only
 * way to get an instance.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar;

/**
 * The song trim dialog (fragment_trim): the range seek bar, its times, close and check buttons,
 * and the progress shown while the trimmed file is written.
 */
public final class FragmentTrimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  public final FrameLayout btnCheck;
  public final FrameLayout btnClose;
  public final ConstraintLayout layoutContent;
  public final CardView layoutLoading;
  public final TrimAudioSeekbar sbTrimAudio;
  public final TextView tvEnd;
  public final TextView tvProgress;
  public final TextView tvStart;
  public final TextView tvTotalTime;

  /**
   * Each lookup is assigned to a typed field through findViewById's generic return, so a view of a
   * different class in the layout throws ClassCastException at that assignment.
   */
  private FragmentTrimBinding(@NonNull FrameLayout root) {
    rootView = root;
    btnCheck = root.findViewById(R.id.btn_check);
    btnClose = root.findViewById(R.id.btn_close);
    layoutContent = root.findViewById(R.id.layout_content);
    layoutLoading = root.findViewById(R.id.layout_loading);
    sbTrimAudio = root.findViewById(R.id.sb_trim_audio);
    tvEnd = root.findViewById(R.id.tv_end);
    tvProgress = root.findViewById(R.id.tv_progress);
    tvStart = root.findViewById(R.id.tv_start);
    tvTotalTime = root.findViewById(R.id.tv_total_time);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a FrameLayout or this cast throws. The null parent leaves the tree
    // detached.
    return new FragmentTrimBinding((FrameLayout) inflater.inflate(R.layout.fragment_trim, null, false));
  }
}
