/*
 * Shows albums in a RecyclerView backed by AlbumAdapter, using the activity-scoped
 * SelectMusicViewModel. Row taps go through AlbumResultHandler, and each folderList value goes
 * through AlbumsLoadedHandler. setupViews has to run before any folderList value arrives, because
 * AlbumsLoadedHandler reads albumAdapter and throws if it is still null.
 */
package app.solnelor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.AlbumAdapter;
import app.binding.ArtistsAlbumBinding;
import app.player.BindingFragment;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class AlbumsFragment extends BindingFragment {
    public static final int defaultIndex;

    public AlbumAdapter albumAdapter;

    public final ViewModelLazy viewModel;

    public AlbumsFragment() {
        // Store, extras and factory all come from the activity, so this is the same view model
        // instance other fragments of that activity get for this class. The three providers run
        // only on the first getValue, not here.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new AlbumsViewModelStoreProvider(this), new AlbumsCreationExtrasProvider(this), new AlbumsViewModelFactoryProvider(this));

    }

    @Override
    public final ViewBinding createBinding() {
        return ArtistsAlbumBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        // Assigned just before it is read back, so the null check below cannot fail on this path.
        this.albumAdapter = new AlbumAdapter(new AlbumResultHandler(this));

        RecyclerView recyclerView = ((ArtistsAlbumBinding) this.getBinding()).rvArtists;
        AlbumAdapter albumAdapter;
        if ((albumAdapter = this.albumAdapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
            throw null;
        }

        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public final void setupObservers() {
        SelectMusicViewModel viewModel = (SelectMusicViewModel) this.viewModel.getValue();

        LiveData albumsLiveData = viewModel.folderList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Observed with the view lifecycle, so values stop arriving when the view is destroyed and
        // are delivered again to a new view.
        albumsLiveData.observe(viewLifecycleOwner, new FunctionObserver(new AlbumsLoadedHandler(this)));
    }

    static {
        defaultIndex = 0;
    }
}
