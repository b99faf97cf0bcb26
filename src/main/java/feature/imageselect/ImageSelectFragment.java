/*
 * Fragment that shows the current image selection as a strip that can be reordered by dragging,
 * and keeps it in step with a view model shared with the host activity. The view model's store,
 * factory and creation extras all come from the activity, so fragment and activity see one
 * instance. A finished drag pushes the new order to the view model, and the remove button deletes
 * one image. An observer on the selected list refreshes the adapter, the count, the delete button
 * and the empty hint. setupViews creates the adapter that the observer later fills.
 */
package feature.imageselect;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.audiotag.ActionClickListener;
import app.binding.BottomMultiSelectBinding;
import app.media.model.Image;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel;

import java.util.ArrayList;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ImageSelectFragment extends HiltFragment<BottomMultiSelectBinding> {
    public static final int INITIAL_INDEX = 0;
    /**
     * Holds the drag-wrapped adapter that the recycler view displays, not the plain one.
     */
    public RecyclerView.Adapter dragHelper;
    public SelectedImageAdapter selectedAdapter;
    /**
     * Resolved lazily on the first getValue, which needs the fragment to be attached to its
     * activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageSelectViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public final BottomMultiSelectBinding createBinding() {
        return BottomMultiSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        RecyclerViewDragDropManager dragManager = new RecyclerViewDragDropManager();

        // Pushes the reordered selection back to the view model.
        final class SelectionChangedAction extends Lambda implements Function1 {
            public SelectionChangedAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The argument is the adapter's own list, reordered by a finished drag.
                ArrayList list = (ArrayList) o;
                Intrinsics.checkNotNullParameter(list, "it");
                int index = ImageSelectFragment.INITIAL_INDEX;
                ((ImageSelectViewModel) ImageSelectFragment.this.viewModel.getValue()).updateSelectedList(list);
                return Unit.INSTANCE;
            }
        }

        // Removes the image at the given position from the selection.
        final class RemoveAtAction extends Lambda implements Function1 {
            public RemoveAtAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                int position = ((Number) o).intValue();
                int index = ImageSelectFragment.INITIAL_INDEX;
                ImageSelectViewModel model = (ImageSelectViewModel) ImageSelectFragment.this.viewModel.getValue();
                // An out-of-range position makes remove throw; the exception is caught here, so
                // the tap does nothing.
                try {
                    ArrayList list = (ArrayList) model.selectedList.getValue();
                    // The removed image is published as selectedImage, or null when the list is
                    // absent. The shorter list is then pushed back through updateSelectedList.
                    model.selectedImage.setValue(list != null ? (Image) list.remove(position) : null);
                    ArrayList current = (ArrayList) model.selectedList.getValue();
                    if (current != null) {
                        model.updateSelectedList(current);
                    }
                } catch (Exception e) {
                    // A failed removal leaves the selection unchanged.
                }
                return Unit.INSTANCE;
            }
        }

        SelectedImageAdapter selectedImageAdapter = new SelectedImageAdapter(requireActivity(), true, new SelectionChangedAction(), new RemoveAtAction());
        // The recycler view gets the wrapper that the drag manager creates, and the manager then
        // attaches to that recycler view.
        this.dragHelper = dragManager.createWrappedAdapter(selectedImageAdapter);
        this.selectedAdapter = selectedImageAdapter;
        getBinding().rvSelected.setAdapter(this.dragHelper);
        dragManager.attachRecyclerView(getBinding().rvSelected);
        getBinding().tvEmpty.setText(getString(R.string.you_can_select_image_s));
    }

    @Override
    public final void setupListeners() {
        getBinding().btnDelete.setOnClickListener(new ActionClickListener(7, this));
    }

    @Override
    public final void setupObservers() {
        ((ImageSelectViewModel) this.viewModel.getValue()).selectedList.observe(this, new LambdaObserver(new SelectionObserver(this)));
    }
}
