/*
 * Handles a click on the option at index: any index other than the holder's f is passed as
 * e[index] to e_2.b with the outer view, and the popup F0 is then dismissed in both cases.
 */
package app.click;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.e_2.d_2 trackHolder;
    public final int index;

    public TrackOptionClickListener(com.google.android.exoplayer2.ui.e_2.d_2 trackHolder, int index) {
        this.trackHolder = trackHolder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.e_2.d_2 this_ = this.trackHolder;
        int trackIndex = this_.f;
        int index_ = this.index;
        com.google.android.exoplayer2.ui.e_2 playerView = this_.this$0;
        if (index_ != trackIndex) {
            com.google.android.exoplayer2.ui.e_2.b(playerView, this_.e[index_]);
        }
        playerView.F0.dismiss();
    }
}
