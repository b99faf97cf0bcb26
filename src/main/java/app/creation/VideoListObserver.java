package app.creation;

import ah.i_2;
import ah.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.VideoCreationBinding;
import creationlist.VideoListAdapter;
import java.util.List;
import core.h_2;
import app.util.ViewUtils;
import zg.l_2;

/**
 * Runs for each new items value. The value must be a non-null list.
 */
public final class VideoListObserver extends j_2 implements l_2 {
  public final VideoCreationFragment fragment;

  public VideoListObserver(VideoCreationFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object b(Object item) {
    List videos = (List) item;
    // The empty layout is shown only when the list has no items.
    if (videos.isEmpty()) {
      ConstraintLayout layoutEmpty = ((VideoCreationBinding) this.fragment.getBinding()).layoutEmpty;
      i_2.e(layoutEmpty, "binding.layoutEmpty");
      ViewUtils.show(layoutEmpty);
    } else {
      ConstraintLayout layoutEmpty = ((VideoCreationBinding) this.fragment.getBinding()).layoutEmpty;
      i_2.e(layoutEmpty, "binding.layoutEmpty");
      ViewUtils.hide(layoutEmpty);
    }

    // The adapter is null until setupViews runs. Until then, updates change only the empty layout.
    VideoListAdapter adapter = this.fragment.videoAdapter;
    if (adapter != null) {
      adapter.P(videos);
    }
    return h_2.a;
  }
}
