package app.ui.clicks;

import android.view.View;

import app.confirmdialog.DiscardExportDialog;

/**
 * DiscardExportDialog's yes button (id 4): the host screen discards the export, then the dialog
 * closes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public IndexedClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DiscardExportDialog dialog = (DiscardExportDialog) target;
        if (dialog.listener != null) {
            dialog.listener.onDiscard();
        }
        dialog.dismiss();
    }
}
