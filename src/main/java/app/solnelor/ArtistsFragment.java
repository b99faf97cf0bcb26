/*
 * Shows artists in a RecyclerView through ArtistAdapter, reusing the ArtistsAlbumBinding layout
 * that AlbumsFragment also inflates. The SelectMusicViewModel comes from the activity's store, so
 * it is the same instance other fragments of that activity get for that class. setupViews creates
 * artistAdapter, and ArtistsLoadedHandler then reads it for each videoFolderList value. Row taps
 * go to ArtistResultHandler.
 */
package app.solnelor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.adapter.ArtistAdapter;
import app.binding.ArtistsAlbumBinding;
import app.player.BindingFragment;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ArtistsFragment extends BindingFragment {
    public static final int defaultIndex;

    public ArtistAdapter artistAdapter;

    public final ViewModelLazy viewModel;

    public ArtistsFragment() {
        // The three providers run only on the first viewModel.getValue, not during construction.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new ArtistsViewModelStoreProvider(this), new ArtistsCreationExtrasProvider(this), new ArtistsViewModelFactoryProvider(this));

    }

    @Override
    public final ViewBinding createBinding() {

        return ArtistsAlbumBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupViews() {
        this.artistAdapter = new ArtistAdapter(new ArtistResultHandler(this));
        RecyclerView recyclerView = ((ArtistsAlbumBinding) this.getBinding()).rvArtists;

        ArtistAdapter adapter;
        if ((adapter = this.artistAdapter) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setupObservers() {

        SelectMusicViewModel viewModel = (SelectMusicViewModel) this.viewModel.getValue();

        LiveData videoFolderList = viewModel.videoFolderList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();


        ArtistsObserverWrapper observer = new ArtistsObserverWrapper(new ArtistsLoadedHandler(this));

        // Observed with the view lifecycle, so delivery stops when the view is destroyed.
        videoFolderList.observe(viewLifecycleOwner, observer);
    }

    static {
        defaultIndex = 0;
    }
}
