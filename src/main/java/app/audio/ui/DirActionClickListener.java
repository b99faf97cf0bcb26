/*
 * Forwards a tap on a file row in play-button mode to the adapter's onFileClick, with the item
 * captured at bind time.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.OptionItem;

public final class DirActionClickListener implements View.OnClickListener {
    public final DirAdapter adapter;
    public final OptionItem dir;

    public DirActionClickListener(DirAdapter dirAdapter, OptionItem optionItem) {
        this.adapter = dirAdapter;
        this.dir = optionItem;
    }

    @Override
    public final void onClick(View view) {

        this.adapter.onFileClick.invoke(this.dir);
    }
}
