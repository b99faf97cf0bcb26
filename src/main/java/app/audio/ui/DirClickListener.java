/*
 * Forwards a tap on a directory row to the adapter's onDirClick, with the item captured when the
 * row was bound.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.OptionItem;

public final class DirClickListener implements View.OnClickListener {
    public final DirAdapter adapter;
    public final OptionItem dir;

    public DirClickListener(DirAdapter dirAdapter, OptionItem optionItem) {
        this.adapter = dirAdapter;
        this.dir = optionItem;
    }

    @Override
    public final void onClick(View view) {

        this.adapter.onDirClick.invoke(this.dir);
    }
}
