/*
 * View binding that covers two layouts, told apart by layoutKind. inflate builds kind 0 from
 * layout_body_power_spinner_library, a FrameLayout root that holds a RecyclerView. bind wraps an
 * existing LinearLayoutCompat that must contain btn_retry, as kind 1. getRoot casts container to
 * the root type for its kind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.viewbinding.ViewBindings;

public final class StateLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * 0 means container is a FrameLayout and any other value a LinearLayoutCompat; a mismatch
     * makes getRoot throw ClassCastException.
     */
    public final int layoutKind;
    public final ViewGroup container;
    public final View contentView;
    /**
     * In kind 0 this holds the RecyclerView; in kind 1 it holds the root itself.
     */
    public final ViewGroup rootGroup;

    @Override
    public final View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return (FrameLayout) this.container;
            default:
                return (LinearLayoutCompat) this.container;
        }
    }

    public StateLayoutBinding(ViewGroup container, View contentView, ViewGroup rootGroup, int layoutKind) {
        this.layoutKind = layoutKind;
        this.container = container;
        this.contentView = contentView;
        this.rootGroup = rootGroup;
    }

    public static StateLayoutBinding bind(View view) {
        TextView retryView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (retryView != null) {
            // The passed view itself must be the LinearLayoutCompat root; it fills both container
            // and rootGroup, with the retry TextView as contentView.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            return new StateLayoutBinding(linearLayoutCompat, retryView, linearLayoutCompat, 1);
        }
        String resourceName = view.getResources().getResourceName(R.id.btn_retry);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static StateLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the caller must attach the returned root.
        View view = layoutInflater.inflate(R.layout.layout_body_power_spinner_library, (ViewGroup) null, false);
        FrameLayout frameLayout = (FrameLayout) view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The FrameLayout serves as both container and contentView here.
        return new StateLayoutBinding(frameLayout, frameLayout, recyclerView, 0);
    }
}
