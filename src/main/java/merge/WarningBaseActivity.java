package merge;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.player.BaseActivity;

/**
 * Base of ArrangeVideoActivity: builds its binding, fills the content, then binds the listeners,
 * in BaseActivity's onCreate order.
 */
public abstract class WarningBaseActivity extends BaseActivity<ViewBinding> {
    public abstract ViewBinding createViewBinding();

    public abstract void setupContent(Bundle bundle);

    public abstract void bindListeners();

    @Override
    public final ViewBinding createBinding() {
        return createViewBinding();
    }

    @Override
    public final void onInitialize(Bundle bundle) {
        setupContent(bundle);
    }

    @Override
    public final void onSetupViews() {
        bindListeners();
    }
}
