/*
 * Holds the context, the container whose alpha the reveal fades in and the target view it scales
 * up to full size.
 */
package app.reveal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class RevealViews {
    public final Context context;
    public final View container;
    public final View target;

    public RevealViews(@NonNull Context paramContext, @NonNull ViewGroup paramViewGroup, @NonNull View paramView) {
        this.context = paramContext;
        this.container = paramViewGroup;
        this.target = paramView;
    }
}
