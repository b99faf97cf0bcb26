/*
 * Inflates the multi-select bottom sheet layout and stores its delete control, the list of
 * selected items and two text views in final fields. inflate searches each required id in turn and
 * throws on the first one it cannot find. getRoot returns the FrameLayout root, which is also
 * stored as layoutContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * Bottom sheet: multiple select with RecyclerView and delete button.
 */
public final class BottomMultiSelectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final RecyclerView rvSelected;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSelectedAudio;

    public BottomMultiSelectBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout btnDelete,
            @NonNull RecyclerView rvSelected,
            @NonNull FrameLayout layoutContainer,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvSelectedAudio) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.rvSelected = rvSelected;
        this.layoutContainer = layoutContainer;
        this.tvEmpty = tvEmpty;
        this.tvSelectedAudio = tvSelectedAudio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BottomMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller places getRoot()
        // in its container.
        View root = inflater.inflate(R.layout.fragment_bottom_mutil_select, null, false);

        // On any failed lookup, id is left at the missing view's id for the exception message at
        // the end.
        int id = R.id.btnDelete;
        LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (btnDelete != null) {
            id = R.id.rv_selected;
            RecyclerView rvSelected = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvSelected != null) {
                // The root is cast only after btnDelete and rvSelected are found, so a missing one
                // of those is reported before a non-FrameLayout root would throw
                // ClassCastException.
                FrameLayout frameRoot = (FrameLayout) root;
                id = R.id.tv_empty;
                TextView tvEmpty = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvEmpty != null) {
                    id = R.id.tv_selected_audio;
                    TextView tvSelectedAudio = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvSelectedAudio != null) {
                        // frameRoot is passed twice, so root and layoutContainer refer to the same
                        // view.
                        return new BottomMultiSelectBinding(frameRoot, btnDelete, rvSelected, frameRoot, tvEmpty, tvSelectedAudio);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
