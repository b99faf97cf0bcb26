/*
 * Shows a quit screen whose layout must contain the banner image. About 1.5 seconds after each
 * start, it posts an ActivityRunnable on the main thread, and stopping the activity cancels that
 * pending post.
 */
package com.norderel.addmusictovideo.feature.quit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import activity.ActivityRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.viewbinding.ViewBinding;

import app.binding.ConstraintRootBinding;

import app.player.BaseActivity;

import androidx.viewbinding.ViewBindings;

public final class QuitActivity extends BaseActivity {
    public static final int CLINIT_MARKER = 0;

    public Handler handler;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_quit, null, false);
        // Only checks that the banner exists and does not keep it, because the binding holds just
        // the root layout; a layout without tv_banner fails here, at inflation.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.tv_banner) == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_banner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ConstraintRootBinding((ConstraintLayout) view);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(new ActivityRunnable(5, this), 1500);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Handler handler2 = this.handler;
        if (handler2 != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed runnable.
            handler2.removeCallbacksAndMessages((Object) null);
        } else {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}
