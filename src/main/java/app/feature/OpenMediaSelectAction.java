/*
 * Starts one of two media pickers from the fragment's context, chosen by selectFor and tagged with
 * a select-for extra. Music picks use the key "extra_select_for" and video picks use
 * "EXTRA_SELECT_FOR". Intent extra keys are case-sensitive, so each key must match exactly.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

import app.ads2.ActionCallback;

import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

public final class OpenMediaSelectAction implements ActionCallback {
    public final HomeFragment fragment;
    public final int selectFor;

    public OpenMediaSelectAction(int selectFor, HomeFragment fragment) {
        this.selectFor = selectFor;
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        HomeFragment fragment = this.fragment;
        // Mapping: 0 gives music picker with 1, 1 gives video picker with 1, 2 gives music picker
        // with 2, 3 gives video picker with 3, and 4 gives video picker with 2. Any other value
        // starts nothing.
        switch (this.selectFor) {
            case 0: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SelectMusicActivity.class);
                intent.putExtra("extra_select_for", 1);
                context.startActivity(intent);
                break;
            }
            case 1: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SelectVideoActivity.class);
                intent.putExtra("EXTRA_SELECT_FOR", 1);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SelectMusicActivity.class);
                intent.putExtra("extra_select_for", 2);
                context.startActivity(intent);
                break;
            }
            case 3: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SelectVideoActivity.class);
                intent.putExtra("EXTRA_SELECT_FOR", 3);
                context.startActivity(intent);
                break;
            }
            case 4: {
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SelectVideoActivity.class);
                intent.putExtra("EXTRA_SELECT_FOR", 2);
                context.startActivity(intent);
                break;
            }
        }
    }
}
