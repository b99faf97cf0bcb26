/*
 * Applies each album list from folderList to the screen and always hides the loading layout first.
 * A null list shows layoutNoData. Any other list refills AlbumAdapter's own albums list in place,
 * and then the empty message and the list visibility are set from the adapter's item count.
 * fragment.albumAdapter must already exist, or the handler throws.
 */
package app.solnelor;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ui.AlbumAdapter;
import app.binding.ArtistsAlbumBinding;
import timber.log.Timber;
import app.util.ViewUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AlbumsLoadedHandler extends Lambda implements Function1 {
    public final AlbumsFragment fragment;


    public AlbumsLoadedHandler(AlbumsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        ArrayList albums = (ArrayList) arg;
        Timber.d("log_albums: " + albums);
        int defaultIndex = AlbumsFragment.defaultIndex;
        AlbumsFragment fragment = this.fragment;


        LinearLayoutCompat progressBar = ((ArtistsAlbumBinding) fragment.getBinding()).loadingLayout.root;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.layoutLoading.root");
        ViewUtils.hide(progressBar);

        // With null, only layoutNoData changes, and the list, message and error layout keep their
        // previous state.
        if (albums == null) {
            LinearLayoutCompat noDataLayout = ((ArtistsAlbumBinding) fragment.getBinding()).layoutNoData;
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "binding.layoutNoData");
            ViewUtils.show(noDataLayout);
        } else {
            AlbumAdapter albumAdapter;
            if ((albumAdapter = fragment.albumAdapter) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
                throw null;
            }

            // This is the adapter's own list, mutated rather than replaced. Duplicates in the
            // incoming list are kept as they are.
            ArrayList listRef = albumAdapter.albums;

            // Cleared first so the list then holds exactly the new albums. An empty input leaves
            // it empty and leads to the zero-count branch below.
            listRef.clear();
            listRef.addAll(albums);
            // A full refresh, since after the clear and refill any position may hold a different
            // album.
            albumAdapter.notifyDataSetChanged();

            AlbumAdapter adapter;
            if ((adapter = fragment.albumAdapter) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
                throw null;
            }

            // With a count of 0 the message is shown and the list is set to INVISIBLE,
            // which keeps its layout space. Only the non-empty branch hides the error layout.
            if (adapter.getItemCount() == 0) {
                ((ArtistsAlbumBinding) fragment.getBinding()).tvNoArtists.setVisibility(View.VISIBLE);

                RecyclerView recyclerView = ((ArtistsAlbumBinding) fragment.getBinding()).rvArtists;
                int res = View.INVISIBLE;
                recyclerView.setVisibility(res);
            } else {
                ((ArtistsAlbumBinding) fragment.getBinding()).tvNoArtists.setVisibility(View.INVISIBLE);

                RecyclerView recyclerView2 = ((ArtistsAlbumBinding) fragment.getBinding()).rvArtists;
                int res2 = View.VISIBLE;
                recyclerView2.setVisibility(res2);

                LinearLayoutCompat errorLayout = (LinearLayoutCompat) ((ArtistsAlbumBinding) fragment.getBinding()).errorLayout.container;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.layoutError.root");
                ViewUtils.hide(errorLayout);

            }


            // Both branches return Unit, the value Function1 callers receive from this handler.
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
