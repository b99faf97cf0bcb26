/*
 * Holds the songs tab's FrameLayout root, a no-data layout and the song list, plus two nested
 * binding objects for the error and loading states. All of them are final and set once by the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.binding.StateLayoutBinding;

/**
 * Holds the views of R.layout.fragment_all_audio (the picker's songs tab); AllAudioFragment looks
 * them up itself.
 */
public final class FragmentAllAudioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This field holds a StateLayoutBinding object rather than a view, and loadingLayout below
     * holds a LayoutLoadingBinding. The views of both are reached through those classes, not
     * through this one.
     */
    @NonNull
    public final StateLayoutBinding errorLayout;

    @NonNull
    public final LayoutLoadingBinding loadingLayout;

    @NonNull
    public final LinearLayoutCompat layoutNoData;

    @NonNull
    public final RecyclerView rcvListMusic;

    public FragmentAllAudioBinding(@NonNull FrameLayout rootView, @NonNull StateLayoutBinding errorLayout, @NonNull LayoutLoadingBinding loadingLayout,
            @NonNull LinearLayoutCompat layoutNoData, @NonNull RecyclerView rcvListMusic) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.layoutNoData = layoutNoData;
        this.rcvListMusic = rcvListMusic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
