/*
 * One click listener reused by three owners, where kind decides how target and data are cast and
 * used. Kind 0 forwards the tapped Audio to the search adapter's onItemClick. Kind 1 moves the
 * transition selection and reports the newly chosen transition. Any other kind flips audio looping
 * on the edit screen. If kind does not match the runtime types of target and data, the click fails
 * with ClassCastException.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.feature.transition.TransitionAdapter;

import app.media.TransitionCatalog;

import app.media.model.Audio;

import app.preview.AudioMixerItem;
import app.preview.AudioMixerItemBase;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel;

// 0 = SearchMusicAdapter
// 1 = TransitionAdapter
// 2 = EditVideoActivity
public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object data;

    public ClickHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((SearchMusicAdapter) target).onItemClick.invoke((Audio) data);
                return;
            }
            case 1: {
                TransitionAdapter adapter = (TransitionAdapter) target;
                TransitionAdapter.TransitionViewHolder holder = (TransitionAdapter.TransitionViewHolder) data;
                // Redraws the previously selected row first, so its highlight is refreshed even
                // when the same row is tapped again.
                adapter.notifyItemChanged(adapter.selectedIndex);
                // Tapping the selected row only redraws it. Moving from row 2 to row 5 sets
                // selectedIndex to 5, calls onSelect and then redraws row 5.
                if (adapter.selectedIndex != holder.getBindingAdapterPosition()) {
                    adapter.selectedIndex = holder.getBindingAdapterPosition();
                    TransitionCatalog.Transition theme = holder.theme;
                    // theme is set during binding; an unbound holder throws an
                    // uninitialized-property error instead of passing null to onSelect.
                    if (theme == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("theme");
                        throw null;
                    }
                    adapter.onSelect.invoke(theme);
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                }
                return;
            }
            // Any kind other than 0 or 1 lands here, not only 2.
            default: {
                EditVideoActivity activity = (EditVideoActivity) target;
                AudioMixerItemBase item = (AudioMixerItemBase) data;
                EditVideoViewModel model = activity.getViewModel();
                AudioMixerItem solneLor = (AudioMixerItem) item;
                // Both the view model and the player view get the negation of the item's current
                // loop flag; the item's own flag is not changed here.
                model.loopAudio.setValue(!solneLor.loop);
                activity.getBinding().playerView.setLoopAudio(!solneLor.loop);
                return;
            }
        }
    }
}
