/*
 * Implements ViewBinding rather than extending RecyclerView.ViewHolder: it stores a row's root,
 * icon and name, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row of the editor's tool list (item_tool_video_edit): the tool's icon and name.
 */
public final class ViewHolder implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;

    public ViewHolder(@NonNull ConstraintLayout rootView, ImageView ivIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
