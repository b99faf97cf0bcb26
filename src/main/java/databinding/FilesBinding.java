/*
 * Holds views that the caller has already found and passes to the public constructor. No inflation
 * or id lookup happens here, so whoever builds it is responsible for supplying the right, non-null
 * views.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.LayoutLoadingBinding;

/**
 * Holds the views of R.layout.fragment_files (the picker's file browser); AudioFilesFragment looks
 * them up itself.
 */
public final class FilesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayoutCompat btnBackDir;

    /**
     * This is a nested binding object rather than a View, so the loading layout's views are
     * reached through it and its own getRoot().
     */
    @NonNull
    public final LayoutLoadingBinding layoutLoading;

    @NonNull
    public final RecyclerView rvDirs;

    @NonNull
    public final AppCompatTextView tvNoAudio;

    @NonNull
    public final AppCompatTextView tvNoFile;

    @NonNull
    public final AppCompatTextView tvPath;

    /**
     * Parameters match the fields one to one and in declaration order; each is stored as given.
     */
    public FilesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat btnBackDir, @NonNull LayoutLoadingBinding layoutLoading,
            @NonNull RecyclerView rvDirs, @NonNull AppCompatTextView tvNoAudio, @NonNull AppCompatTextView tvNoFile, @NonNull AppCompatTextView tvPath) {
        this.rootView = rootView;
        this.btnBackDir = btnBackDir;
        this.layoutLoading = layoutLoading;
        this.rvDirs = rvDirs;
        this.tvNoAudio = tvNoAudio;
        this.tvNoFile = tvNoFile;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
