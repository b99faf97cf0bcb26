/*
 * Inflates the artists list layout, finds its required child views by id and stores them in final
 * fields. inflate is the only factory here; the constructor just stores the references it is
 * given. getRoot returns the FrameLayout that inflate cast from the inflated root, and
 * layoutContainer holds that same object. If any required child is missing, inflate throws rather
 * than returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.supereffect.musictovideo.videoeditor.R;
import ui.binding.StateLayoutBinding;

/**
 * Artists fragment: list of artists.
 */
public final class ArtistsAlbumBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout layoutRoot;

    /**
     * Holds the same FrameLayout as layoutRoot, because inflate passes frameRoot for both, so
     * changes made through either field act on one view.
     */
    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * This field holds a binding object, not a View; inflate builds it by passing the child found
     * under layout_error to StateLayoutBinding.bind.
     */
    @NonNull
    public final StateLayoutBinding errorLayout;

    @NonNull
    public final LayoutLoadingBinding loadingLayout;

    @NonNull
    public final LinearLayoutCompat layoutNoData;

    @NonNull
    public final RecyclerView rvArtists;

    @NonNull
    public final AppCompatTextView tvNoArtists;

    public ArtistsAlbumBinding(
            @NonNull FrameLayout layoutRoot,
            @NonNull FrameLayout layoutContainer,
            @NonNull StateLayoutBinding errorLayout,
            @NonNull LayoutLoadingBinding loadingLayout,
            @NonNull LinearLayoutCompat layoutNoData,
            @NonNull RecyclerView rvArtists,
            @NonNull AppCompatTextView tvNoArtists) {
        this.layoutRoot = layoutRoot;
        this.layoutContainer = layoutContainer;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.layoutNoData = layoutNoData;
        this.rvArtists = rvArtists;
        this.tvNoArtists = tvNoArtists;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static ArtistsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML attributes, and false
        // leaves it unattached; the caller must add getRoot() to a container itself.
        View root = inflater.inflate(R.layout.fragment_artists_album, null, false);
        // This cast runs before any child lookup, so a layout whose root is not a FrameLayout
        // fails here with ClassCastException.
        FrameLayout frameRoot = (FrameLayout) root;

        // id always holds the id most recently looked up, so the exception below names the first
        // missing view; for example, if rv_artists is absent, the message names rv_artists and
        // tv_no_artists is never searched.
        int id;
        id = R.id.layout_error;
        View errorView = ViewBindings.findChildViewById(root, id);
        if (errorView != null) {
            StateLayoutBinding errorLayout = StateLayoutBinding.bind(errorView);
            id = R.id.layout_loading;
            View loadingView = ViewBindings.findChildViewById(root, id);
            if (loadingView != null) {
                LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingView);
                id = R.id.layout_no_data;
                LinearLayoutCompat layoutNoData = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
                if (layoutNoData != null) {
                    id = R.id.rv_artists;
                    RecyclerView rvArtists = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (rvArtists != null) {
                        id = R.id.tv_no_artists;
                        AppCompatTextView tvNoArtists = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (tvNoArtists != null) {
                            return new ArtistsAlbumBinding(frameRoot, frameRoot, errorLayout, loadingLayout, layoutNoData, rvArtists, tvNoArtists);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
