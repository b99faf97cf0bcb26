/*
 * Injects a MainActivity the first time its context becomes available, by casting the activity's
 * generated component to MainActivityInjector.
 */
package app.inject.activity;

import android.content.Context;

import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;


    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The injected flag turns repeat context callbacks into no-ops, so injection runs once per
        // activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
