/*
 * Opens SelectVideoActivity with EXTRA_SELECT_FOR set to 0, a value none of
 * OpenMediaSelectAction's branches send. requireContext throws if the fragment is detached.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

import app.ads2.ActionCallback;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

public final class OpenVideoSelectAction implements ActionCallback {
    public final HomeFragment fragment;

    public OpenVideoSelectAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra("EXTRA_SELECT_FOR", 0);
        context.startActivity(intent);
    }
}
