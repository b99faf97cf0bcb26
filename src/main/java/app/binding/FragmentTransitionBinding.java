/*
 * Keeps the transition picker's LinearLayout root and nine child views in final fields that the
 * constructor sets once. Each of the three tabs is held as a FrameLayout plus a TextView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Transition picker: random, 3D and basic tabs, the list, close and ok. The screen looks its views up itself and hands them in.
 */
public final class FragmentTransitionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * btn3d, btnBasic and btnRandom pair by name with tv3d, tvBasic and tvRandom. This class links
     * each pair only through naming and stores every view separately.
     */
    @NonNull
    public final FrameLayout btn3d;

    @NonNull
    public final FrameLayout btnBasic;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final FrameLayout btnOk;

    @NonNull
    public final FrameLayout btnRandom;

    @NonNull
    public final RecyclerView rvTransition;

    @NonNull
    public final TextView tv3d;

    @NonNull
    public final TextView tvBasic;

    @NonNull
    public final TextView tvRandom;

    /**
     * Five FrameLayouts come first, in alphabetical order (3d, basic, close, ok, random), followed
     * by the list and three TextViews. Arguments of the same type can be swapped without a compile
     * error.
     */
    public FragmentTransitionBinding(@NonNull LinearLayout root, @NonNull FrameLayout btn3d, @NonNull FrameLayout btnBasic, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnOk, @NonNull FrameLayout btnRandom, @NonNull RecyclerView rvTransition, @NonNull TextView tv3d, @NonNull TextView tvBasic, @NonNull TextView tvRandom) {
        this.root = root;
        this.btn3d = btn3d;
        this.btnBasic = btnBasic;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnRandom = btnRandom;
        this.rvTransition = rvTransition;
        this.tv3d = tv3d;
        this.tvBasic = tvBasic;
        this.tvRandom = tvRandom;
    }

    /**
     * The return type is declared as View, so callers that want the LinearLayout should read root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
