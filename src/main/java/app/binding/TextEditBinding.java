/*
 * Inflates the text editing screen and stores its add button, close and done frames and the list
 * of texts in final fields. inflate checks six ids in order, two of them only for presence, and
 * throws naming the first one missing. Otherwise it returns a binding whose root is the inflated
 * view cast to ConstraintLayout.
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
 * Text edit screen: add text button, close, done, text list RecyclerView.
 */
public final class TextEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final FrameLayout frClose;

    @NonNull
    public final FrameLayout frDone;

    @NonNull
    public final RecyclerView rvText;

    public TextEditBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView btnAdd,
            @NonNull FrameLayout frClose,
            @NonNull FrameLayout frDone,
            @NonNull RecyclerView rvText) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.frClose = frClose;
        this.frDone = frDone;
        this.rvText = rvText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TextEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must add getRoot() to a container
        // before it is shown.
        View rootView = inflater.inflate(R.layout.fragment_text_edit, null, false);

        // id keeps the id being looked up, so the exception names the first missing view; for
        // example, if fr_done is absent, layout_header, rv_text and textView10 are never searched.
        int id = R.id.btn_add;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnAdd != null) {
            id = R.id.fr_close;
            FrameLayout frClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frClose != null) {
                id = R.id.fr_done;
                FrameLayout frDone = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frDone != null) {
                    // layout_header is required only to exist; it is not passed to the
                    // constructor.
                    id = R.id.layout_header;
                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutHeader != null) {
                        id = R.id.rv_text;
                        RecyclerView rvText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvText != null) {
                            // textView10 is the last id checked and is also required only to
                            // exist, so a layout lacking it still throws after every other view
                            // was found.
                            id = R.id.textView10;
                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView10 != null) {
                                // The root cast runs only here, after all six lookups succeed; a
                                // root that is not a ConstraintLayout throws ClassCastException.
                                return new TextEditBinding((ConstraintLayout) rootView, btnAdd, frClose, frDone, rvText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
