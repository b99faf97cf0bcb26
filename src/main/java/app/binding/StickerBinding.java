/*
 * Inflates the sticker picker screen and stores its add control, close and OK frames, and three
 * RecyclerViews for packages, stickers and added stickers. inflate checks seven ids in order,
 * including a header that only has to exist. It throws on the first one missing; otherwise it
 * casts the root to ConstraintLayout and builds the binding. The constructor only copies
 * references, and getRoot returns the root it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * Sticker screen: add button, close, ok, package/sticker/sticker-added recycler views.
 */
public final class StickerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * btnAdd is a TextView, not a Button; the layout element under btn_add must be a TextView or a
     * subclass for the cast in inflate to hold.
     */
    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final FrameLayout btnOk;

    /**
     * These are three separate RecyclerViews, and nothing here gives any of them an adapter or
     * layout manager, so the caller must set up each one.
     */
    @NonNull
    public final RecyclerView rvPackage;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final RecyclerView rvStickerAdded;

    public StickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnAdd,
            @NonNull FrameLayout btnClose,
            @NonNull FrameLayout btnOk,
            @NonNull RecyclerView rvPackage,
            @NonNull RecyclerView rvSticker,
            @NonNull RecyclerView rvStickerAdded) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.rvPackage = rvPackage;
        this.rvSticker = rvSticker;
        this.rvStickerAdded = rvStickerAdded;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller adds getRoot() to its
        // container and that container supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_sticker, null, false);

        // id holds the current lookup for the exception message; for example, if rv_package is
        // missing, rv_sticker and rv_sticker_added are never searched and the message names
        // rv_package.
        int id = R.id.btn_add;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnAdd != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnClose != null) {
                id = R.id.btn_ok;
                FrameLayout btnOk = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (btnOk != null) {
                    // layout_header must be present for inflate to succeed, but it is only checked
                    // and not stored.
                    id = R.id.layout_header;
                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (layoutHeader != null) {
                        id = R.id.rv_package;
                        RecyclerView rvPackage = (RecyclerView) ViewBindings.findChildViewById(root, id);
                        if (rvPackage != null) {
                            id = R.id.rv_sticker;
                            RecyclerView rvSticker = (RecyclerView) ViewBindings.findChildViewById(root, id);
                            if (rvSticker != null) {
                                id = R.id.rv_sticker_added;
                                RecyclerView rvStickerAdded = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if (rvStickerAdded != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found; any other root class throws
                                    // ClassCastException here.
                                    return new StickerBinding((ConstraintLayout) root, btnAdd, btnClose, btnOk,
                                            rvPackage, rvSticker, rvStickerAdded);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
