package app.sticker2;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.player.BindingDialogFragment;

/** Base of the sticker show-time dialog: a dialog built on its view binding. */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingDialogFragment<T> {
    public void setupViews() {
    }

    @Override
    public void onInitViews(Bundle savedInstanceState) {
        setupViews();
    }
}
