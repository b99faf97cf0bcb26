/*
 * Applies each videoFolderList value to the artists screen and always hides the loading layout
 * first. A null list shows layoutNoData. Any other list refills ArtistAdapter's own artists list
 * in place, and then the empty message and the list visibility are set from the adapter's item
 * count. fragment.artistAdapter must already exist, or the handler throws.
 */
package app.solnelor;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.artist.adapter.ArtistAdapter;
import app.binding.ArtistsAlbumBinding;
import app.util.ViewUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ArtistsLoadedHandler extends Lambda implements Function1 {
    public final ArtistsFragment fragment;


    public ArtistsLoadedHandler(ArtistsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        ArrayList artists = (ArrayList) arg;
        int defaultIndex = ArtistsFragment.defaultIndex;


        ArtistsAlbumBinding binding = (ArtistsAlbumBinding) this.fragment.getBinding();
        LinearLayoutCompat progressBar = binding.loadingLayout.root;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.layoutLoading.root");

        // Hidden on every value, including null.
        ViewUtils.hide(progressBar);

        // With null, only layoutNoData changes, and the list, message and error layout keep their
        // previous state.
        if (artists == null) {
            LinearLayoutCompat noDataLayout = ((ArtistsAlbumBinding) this.fragment.getBinding()).layoutNoData;
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "binding.layoutNoData");

            ViewUtils.show(noDataLayout);
        } else {
            ArtistAdapter localAdapter;
            if ((localAdapter = fragment.artistAdapter) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
                throw null;
            }

            ArrayList listRef = localAdapter.artists;

            // Cleared first so the list then holds exactly the new artists. An empty input leaves
            // it empty and leads to the zero-count branch.
            listRef.clear();

            listRef.addAll(artists);
            // A full refresh, since after the clear and refill any position may hold a different
            // artist.
            localAdapter.notifyDataSetChanged();

            ArtistAdapter artistAdapter;


            if ((artistAdapter = this.fragment.artistAdapter) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
                throw null;
            }
            int itemCount = artistAdapter.getItemCount();

            // With a count of 0 the message is visible and the list is INVISIBLE (keeps
            // its space). Only the non-empty branch hides the error layout.
            if (itemCount == 0) {
                ((ArtistsAlbumBinding) this.fragment.getBinding()).tvNoArtists.setVisibility(View.VISIBLE);

                ((ArtistsAlbumBinding) this.fragment.getBinding()).rvArtists.setVisibility(View.INVISIBLE);
            } else {
                ((ArtistsAlbumBinding) this.fragment.getBinding()).tvNoArtists.setVisibility(View.INVISIBLE);

                ((ArtistsAlbumBinding) this.fragment.getBinding()).rvArtists.setVisibility(View.VISIBLE);

                LinearLayoutCompat errorLayout = (LinearLayoutCompat) ((ArtistsAlbumBinding) this.fragment.getBinding()).errorLayout.container;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.layoutError.root");
                ViewUtils.hide(errorLayout);
            }

            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
