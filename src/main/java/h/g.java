/*
 * Insets listener for an f_2 decor. It fits the margins of the delegate's view P to the insets,
 * and adds or resizes a status guard view X whose height is the top margin. It colours the guard
 * for a light or dark status bar and may zero the top inset it passes on. The f_2 delegate owns
 * the shared state used here: P, X, the root V, two reusable rects and the c0 flag. After a top
 * inset change it rebuilds the insets with a builder chosen by API level, then lets the view apply
 * them and returns the result.
 */
package h;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;

import java.lang.reflect.Method;

import t0.e0_2;
import t0.u_2;
import t0.x0_2;
import androidx.core.content.ContextCompat;

/**
 * A listener for system window insets.
 */
public final class g implements u_2 {
    public g(f_2 subDecor) {
        a = subDecor;
    }

    @Override
    public final x0_2 a(View v, x0_2 insetsCompat1) {
        x0_2 insetsCompat0 = insetsCompat1;
        // Saved so the end can tell whether the top inset changed and rebuilt insets are needed.
        int oldTopInset = insetsCompat1.d();
        f_2 delegate = this.a;
        delegate.getClass();
        boolean hideTopView = false;
        int newTopInset = insetsCompat1.d();
        // Visibility given to the guard when it is shown; 0 is View.VISIBLE.
        int localMode = 0;
        boolean spChanged = false;
        View mActionMode = delegate.P;
        // All margin work needs P present with margin params. Otherwise only the guard's
        // visibility is updated and the insets pass on unchanged.
        if (mActionMode != null && mActionMode.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) delegate.P.getLayoutParams();
            if (delegate.P.isShown()) {
                // Both rects are created together on first need and reused on later passes.
                if (delegate.x0_3 == null) {
                    delegate.x0_3 = new Rect();
                    delegate.y0 = new Rect();
                }
                Rect insets = delegate.x0_3;
                Rect localInsets = delegate.y0;
                // Rect takes left, top, right and bottom, so b, d, c and a of the compat insets
                // are read in that order.
                insets.set(insetsCompat1.b(), insetsCompat1.d(), insetsCompat1.c(),
                        insetsCompat1.a());
                Method computeFitSystemWindows = ViewUtils.a;
                // When ViewUtils.a is null the call is skipped and the insets keep their raw
                // values. A failing invoke is only logged.
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(delegate.V, insets, localInsets);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                // The insets, as adjusted against the root V, become P's new top, left and right
                // margins.
                int newMargin = insets.top;
                int newLeftMargin = insets.left;
                int newRightMargin = insets.right;

                // The guard's side margins come from the root view's own insets, and are 0 when it
                // has none.
                x0_2 rootInsets = e0_2.j_2.a(delegate.V);

                // side padding.
                int newLeft = rootInsets == null ? 0 : rootInsets.b();
                int newRight = rootInsets == null ? 0 : rootInsets.c();

                // margin
                if (mlp.topMargin != newMargin
                        || mlp.leftMargin != newLeftMargin
                        || mlp.rightMargin != newRightMargin) {
                    // spChanged defers setLayoutParams to a single call after all margins are set,
                    // and makes it only when one changed.
                    spChanged = true;
                    mlp.topMargin = newMargin;
                    mlp.leftMargin = newLeftMargin;
                    mlp.rightMargin = newRightMargin;
                }

                Context context = delegate.E;
                // The guard is created only when there is a top margin and no guard yet. It starts
                // GONE and spans the full width, with a height equal to the top margin. For
                // example, a 63 px top inset gives a 63 px tall guard.
                if (newMargin > 0 && delegate.X == null) {
                    delegate.X = new View(context);
                    delegate.X.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, mlp.topMargin,
                            Gravity.TOP | Gravity.LEFT);
                    lp.leftMargin = newLeft;
                    lp.rightMargin = newRight;
                    // Index -1 appends the guard as the last child of V.
                    delegate.V.addView(delegate.X, -1,
                            lp);
                } else if (delegate.X != null) {
                    // Keep the status guard's size in step with the new margins.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) delegate.X.getLayoutParams();
                    if (lp.height != mlp.topMargin || lp.leftMargin != newLeft
                            || lp.rightMargin != newRight) {
                        lp.height = mlp.topMargin;
                        lp.leftMargin = newLeft;
                        lp.rightMargin = newRight;
                        delegate.X.setLayoutParams(lp);
                    }
                }

                // Once a guard exists, this flag is true on every pass where P is shown.
                hideTopView = delegate.X != null;
                // The colour is set only while the guard is not yet visible, just before it is
                // shown.
                if (hideTopView && delegate.X.getVisibility() != View.VISIBLE) {
                    View statusBarView = delegate.X;
                    boolean isLight =
                            (e0_2.d_2.g(statusBarView)
                                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
                    int color = isLight ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard);
                    statusBarView.setBackgroundColor(color);
                }

                // Unless c0 is set, a shown guard takes up the top inset, so the inset passed on
                // becomes 0. For example, an old top of 63 turns into 0, and the insets are
                // rebuilt further down.
                if (!delegate.c0 && hideTopView) {
                    newTopInset = 0;
                }
            } else if (mlp.topMargin != 0) {
                // While P is hidden, its top margin is dropped to 0 if it was not 0 already.
                spChanged = true;
                mlp.topMargin = 0;
            }
            if (spChanged) {
                delegate.P.setLayoutParams(mlp);
            }
        }
        if (delegate.X != null) {
            // The guard is shown only when the margin pass set hideTopView; in every other case it
            // is hidden.
            delegate.X.setVisibility(hideTopView ? localMode : View.GONE);
        }

        // Only a changed top inset triggers a rebuild. Left, right and bottom are copied through
        // unchanged.
        if (oldTopInset != newTopInset) {
            int insetLeft = insetsCompat1.b();
            int insetRight = insetsCompat1.c();
            int insetBottom = insetsCompat1.a();
            int i = Build.VERSION.SDK_INT;
            x0_2.e_2 builder;
            // The builder class follows the API level, with separate ones for 30 and above, 29,
            // and older.
            if (i >= 30) {
                builder = new x0_2.d_2(insetsCompat1);
            } else if (i >= 29) {
                builder = new x0_2.c_2(insetsCompat1);
            } else {
                builder = new x0_2.b_2(insetsCompat1);
            }
            builder.d(k0.c_2.a(insetLeft, newTopInset, insetRight, insetBottom));
            insetsCompat0 = builder.b();
        }

        // Let the view apply the insets itself.
        WindowInsets platformInsets = insetsCompat0.f();
        if (platformInsets != null) {
            // If the view's own handling changed the insets, the compat wrapper is rebuilt from
            // the result; equal insets keep the current object.
            WindowInsets applied = e0_2.h_2.b(v, platformInsets);
            if (!applied.equals(platformInsets)) {
                insetsCompat0 = x0_2.g(applied, v);
            }
        }
        return insetsCompat0;
    }

    /**
     * The decor delegate whose fields this listener reads and updates.
     */
    public final f_2 a;
}
