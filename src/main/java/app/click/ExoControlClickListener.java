/*
 * On click, this builds a value from the player's current parameters with one entry made from
 * trackGroup and the indices in trackInfo.b. It passes that value to player.m, then calls the
 * adapter's R with trackInfo.c and dismisses F0 on the adapter's owner.
 */
package app.click;

import android.view.View;

import g6.r;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import n5.w_2;
import o9.o0_2;
import com.google.android.exoplayer2.Player;

public final class ExoControlClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.e_2.k_2 adapter;
    public final Player player;
    public final w_2 trackGroup;
    public final com.google.android.exoplayer2.ui.e_2.j_2 trackInfo;

    public ExoControlClickListener(com.google.android.exoplayer2.ui.e_2.k_2 adapter, Player player,
            w_2 trackGroup, com.google.android.exoplayer2.ui.e_2.j_2 trackInfo) {
        this.adapter = adapter;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackInfo = trackInfo;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.e_2.k_2 adapter = this.adapter;
        adapter.getClass();
        Player player = this.player;
        s_2.a_2 builder = player.R().b();
        com.google.android.exoplayer2.ui.e_2.j_2 trackInfo = this.trackInfo;
        // The indices come from trackInfo.b alone, while trackGroup is supplied at construction.
        o0_2 trackIndices = o9.t.u(trackInfo.b);
        w_2 trackGroup = this.trackGroup;
        player.m(builder.f(new r(trackGroup, trackIndices)).g(trackInfo.a.v.w).a());
        // The adapter update and the dismiss run only after player.m returns, so a throw from that
        // call leaves F0 open.
        adapter.R(trackInfo.c);
        adapter.this$0.F0.dismiss();
    }
}
