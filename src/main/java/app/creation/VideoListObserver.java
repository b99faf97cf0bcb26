/*
 * Reacts to each new video list from the view model. It shows the empty-state layout when the list
 * is empty and hides it otherwise, then hands the list to the fragment's adapter.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.VideoCreationBinding;
import creationlist.VideoListAdapter;
import java.util.List;
import kotlin.Unit;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function1;

public final class VideoListObserver extends Lambda implements Function1 {
  public final VideoCreationFragment fragment;

  public VideoListObserver(VideoCreationFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object item) {
    // The value must be a non-null List; null would fail at isEmpty.
    List videos = (List) item;
    if (videos.isEmpty()) {
      ConstraintLayout layoutEmpty = ((VideoCreationBinding) this.fragment.getBinding()).layoutEmpty;
      Intrinsics.checkNotNullExpressionValue(layoutEmpty, "binding.layoutEmpty");
      ViewUtils.show(layoutEmpty);
    } else {
      ConstraintLayout layoutEmpty = ((VideoCreationBinding) this.fragment.getBinding()).layoutEmpty;
      Intrinsics.checkNotNullExpressionValue(layoutEmpty, "binding.layoutEmpty");
      ViewUtils.hide(layoutEmpty);
    }

    // The adapter stays null until setupViews builds it; a list that arrives earlier only toggles
    // the empty layout and is not submitted.
    VideoListAdapter adapter = this.fragment.videoAdapter;
    if (adapter != null) {
      adapter.submitList(videos);
    }
    return Unit.INSTANCE;
  }
}
