package media.player;

import ah.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.c0_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.gms.internal.ads.du1;

import java.util.Collections;
import java.util.List;

import k6.t;

import core.g;

/**
 * Wrapper around ExoPlayer that exposes playback position and state as live data.
 */
public final class ExoPlayerWrapper {

    public final Context context;

    public b0_2 player;

    public final c0_2<Long> positionLive = new c0_2<>(0L);
    public final c0_2<PlayerState> stateLive = new c0_2<>();
    public final c0_2<Boolean> playingLive = new c0_2<>();


    /**
     * Publishes the position every 200 ms by reposting itself. It keeps running until the
     * handler's callbacks are cleared.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            positionLive.k(player.getCurrentPosition());
            getHandler().postDelayed(this, 200);
        }
    };


    /**
     * Created lazily on the first getHandler() call, bound to that thread's Looper, so the first
     * call must come from a looper thread.
     */
    public final g<Handler> handler = new g<>(HandlerFactory.INSTANCE);

    public ExoPlayerWrapper(Context context) {
        this.context = context;
        initPlayer(context);

    }

    public b0_2 getPlayer() {
        return player;
    }

    public Handler getHandler() {
        return handler.getValue();
    }


    public void initPlayer(Context context) {
        j_2.b_2 builder = new j_2.b_2(context);
        j6.a_2.d(!builder.t);
        builder.t = true;
        player = new b0_2(builder);
        ei.a_2.a.b("initPlayer: " + player);

        // Each new player gets this listener. Only the state callback V and the error callback O
        // act; the rest are empty.
        player.A(new x_2.c_2() {
            @Override
            public void R(x_2.a_2 commands) {

            }


            @Override
            public void X(int i, x_2.d_2 from, x_2.d_2 to) {

            }

            @Override
            public void b0(x_2.b_2 value) {

            }

            @Override
            public void c(t t) {

            }

            @Override
            public void N(boolean z) {

            }

            @Override
            public void T(f0 value, int i) {

            }

            @Override
            public void Z(s_2 value) {

            }

            @Override
            public void q0(boolean z) {

            }

            @Override
            public void u(d5.a_2 value) {

            }

            @Override
            public void y() {

            }

            @Override
            public void z(boolean z) {

            }

            @Override
            public void B(List list) {

            }

            @Override
            public void P(g0_2 value) {

            }

            @Override
            public void s() {

            }

            // Codes 1 to 4 map to idle, buffering, ready and ended. playingLive is set to true on
            // every call, whatever the code.
            @Override
            public void V(int i) {
                playingLive.j(true);
                ei.a_2.a.b(du1.b("State: ", i));
                switch (i) {
                    case 1:
                        stateLive.j(PlayerState.STATE_IDLE);
                        break;
                    case 2:
                        stateLive.j(PlayerState.STATE_BUFFERING);
                        break;
                    case 3:
                        stateLive.j(PlayerState.STATE_READY);
                        break;
                    // When playback ends, rewind to 0, publish position 0 and drop every pending
                    // post on the handler, not just the updater. PAUSE is published after the
                    // notification, so observers end on PAUSE rather than ENDED.
                    case 4:
                        stateLive.j(PlayerState.ENDED);
                        ((com.google.android.exoplayer2.d_2) player).a0(0);
                        positionLive.k(0L);
                        getHandler().removeCallbacksAndMessages(null);
                        player.x(false);
                        onStateChanged.invoke(i);
                        stateLive.j(PlayerState.PAUSE);
                        break;
                }

                // Overrides whatever the switch just published while the player still reports
                // playing.
                if (((com.google.android.exoplayer2.d_2) player).isPlaying()) {
                    stateLive.j(PlayerState.PLAYING);
                }
            }

            // Any playback error is published as STATE_ERROR and sets playingLive to true.
            @Override
            public void O(ExoPlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                stateLive.j(PlayerState.STATE_ERROR);
                playingLive.j(true);
            }

            @Override
            public void W(com.google.android.exoplayer2.i_2 value) {

            }

            @Override
            public void d(int i) {

            }

            @Override
            public void Q(boolean z) {
            }

            @Override
            public void g0(int i) {
            }

            @Override
            public void S(int i, boolean z) {
            }

            @Override
            public void d0(int i, boolean z) {
            }

            @Override
            public void h0(r item, int i) {
            }

            @Override
            public void a0(boolean z) {
            }

            @Override
            public void i0(int i, boolean z) {
            }

            @Override
            public void j0(ExoPlaybackException exoPlaybackException) {
            }

            @Override
            public void l0(int i, int i2) {
            }

            @Override
            public void m0(w_2 value) {
            }

            @Override
            public void n0(g6.s_2 value) {
            }

            @Override
            public void J(int i) {
            }



            @Override
            public void E(w5.c_2 value) {

            }


            @Override
            public void U(float value) {

            }
        });
    }


    /**
     * A zero delay makes the first position update run on the next loop pass. If already playing,
     * this only logs, and playingLive is set to true either way.
     */
    public void play() {
        if (!isPlaying()) {
            ei.a_2.a.b("Play from " + player);
            getHandler().postDelayed(progressUpdater, 0);
            this.player.x(true);
            stateLive.k(PlayerState.PLAYING);

        } else {
            ei.a_2.a.b("Cannot play from exo player wrapper");
        }
        this.playingLive.j(true);
    }

    public void pause() {
        if (isPlaying()) {
            ei.a_2.a.b("Pause from " + player);
            player.getCurrentPosition();
            // Clears all callbacks and messages on this handler, which stops the progress updater.
            getHandler().removeCallbacksAndMessages(null);
            this.player.x(false);
            stateLive.k(PlayerState.PAUSE);
        } else {
            ei.a_2.a.b("Cannot pause because state is " + stateLive.d());

        }

        this.playingLive.j(true);
    }

    /**
     * Acts only while playing; a paused player keeps its state.
     */
    public void stop() {
        if (isPlaying()) {
            getHandler().removeCallbacksAndMessages(null);
            player.g0();
            stateLive.k(PlayerState.STOPPED);
        }
        this.playingLive.j(true);
    }


    /**
     * Times past the reported duration are dropped. Anything at or below it, including negative
     * values, is passed to the player.
     */
    public void seekTo(int time) {

        long milliseconds = time;

        if (milliseconds <= player.getDuration()) {
            ((com.google.android.exoplayer2.d_2) player).a0(milliseconds);
        }
    }

    /**
     * All field initializers run before the constructor body, so this is set before initPlayer
     * registers the listener that invokes it.
     */
    public final PlayerStateAction onStateChanged = PlayerStateAction.INSTANCE;

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }


    /**
     * Replaces the current player with a fresh one from initPlayer, then loads this single item
     * and publishes PREPARING first.
     */
    public void setUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        player.d0();
        initPlayer(context);
        stateLive.j(PlayerState.PREPARING);
        r.a_2 builder = new r.a_2();
        builder.b = uri;
        r build = builder.a();
        player.e0(Collections.singletonList(build));
        player.e();
    }

    /**
     * Same sequence as setUri. Uri.parse does not validate the string.
     */
    public void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        player.d0();
        initPlayer(context);
        stateLive.j(PlayerState.PREPARING);
        r.a_2 builder = new r.a_2();
        builder.b = Uri.parse(url);
        r build = builder.a();
        player.e0(Collections.singletonList(build));
        player.e();
    }

    public boolean isPlaying() {
        return ((com.google.android.exoplayer2.d_2) player).isPlaying();
    }

    /**
     * The field still refers to this player afterwards; only setUri or setUrl builds a new one.
     */
    public void release() {
        player.g0();
        player.d0();
        ei.a_2.a.b("release: " + player);
    }

}
