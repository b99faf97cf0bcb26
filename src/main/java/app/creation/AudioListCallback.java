/*
 * Receives each list emitted by the view model's items LiveData, through FunctionObserver, and
 * updates the screen. It shows layoutEmpty for an empty list and hides it otherwise, then hands
 * the list to the fragment's adapter. The fragment's binding must already exist when a value
 * arrives.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AudioCreationBinding;
import app.player.BindingListAdapter;

import app.util.ViewUtils;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AudioListCallback extends Lambda implements Function1 {
    public final AudioCreationFragment fragment;

    public AudioListCallback(AudioCreationFragment audioCreationFragment) {
        super(1);
        this.fragment = audioCreationFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List items = (List) o;
        // layoutEmpty is shown for an empty list and hidden for a non-empty one.
        if (items.isEmpty()) {
            ConstraintLayout layoutEmpty = ((AudioCreationBinding) this.fragment.getBinding()).layoutEmpty;
            Intrinsics.checkNotNullExpressionValue(layoutEmpty, "binding.layoutEmpty");
            ViewUtils.show(layoutEmpty);
        } else {
            ConstraintLayout layoutEmpty2 = ((AudioCreationBinding) this.fragment.getBinding()).layoutEmpty;
            Intrinsics.checkNotNullExpressionValue(layoutEmpty2, "binding.layoutEmpty");
            ViewUtils.hide(layoutEmpty2);
        }
        // The adapter is null until setupViews runs; in that case only the empty-state view is
        // updated.
        BindingListAdapter audioListAdapter = this.fragment.audioAdapter;
        if (audioListAdapter != null) {
            audioListAdapter.submitList(items);
        }
        return Unit.INSTANCE;
    }
}
