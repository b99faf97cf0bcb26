/*
 * Opens ImageSelectActivity with the extra "mode" set to 0, starting it from the fragment's
 * context. requireContext throws if the fragment is detached when the action runs.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

import app.ads2.ActionCallback;

import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;

public final class OpenImageSelectAction implements ActionCallback {
    public final HomeFragment fragment;

    public OpenImageSelectAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra("mode", 0);
        context.startActivity(intent);
    }
}
