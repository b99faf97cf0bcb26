package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.x_2;

import a2.ViewBinding;

import ah.Intrinsics;
import ah.Lambda;

import app.media.model.Video;

import h4.w_2;

import j6.i0_2;

import java.util.List;

import zg.Function0;

/**
 * Base for fragments that own one player tied to the fragment lifecycle. Only one player exists at
 * a time: initializePlayer returns early while player is set, and both teardown paths null the
 * field. Subclasses supply the view and receive the position and play-state hooks.
 */
public abstract class BasePlayerFragment<T extends ViewBinding> extends BindingFragment<T> {

    /**
     * Null before initializePlayer and after teardown in p0 or t0, and every reader here checks
     * for null first.
     */
    public com.google.android.exoplayer2.k_2 player;

    /**
     * Passed to x right after the media source is set, so playback is requested without user
     * input.
     */
    public final boolean playWhenReady = true;

    /**
     * Bound to the main looper, so positionUpdater always runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself, so once posted it keeps running until removeCallbacks in p0 or t0, or
     * until r0 is true. While player is null it reports 0.
     */
    public final Runnable positionUpdater = new Runnable() {

        @Override
        public final void run() {
            BasePlayerFragment<T> fragment = BasePlayerFragment.this;

            // Exits without reposting, which ends the loop for good until it is posted again.
            if (fragment.r0) {
                return;
            }

            com.google.android.exoplayer2.k_2 player = fragment.player;
            fragment.onPositionUpdated(player != null ? player.getCurrentPosition() : 0L);

            // 100 ms between runs gives about ten position callbacks a second.
            fragment.handler.postDelayed(this, 100L);
        }
    };

    /**
     * Must be assigned before initializePlayer, which reads its url through getVideo.
     */
    public Video video;

    public abstract PlayerView getPlayerView();

    /**
     * Never returns null: if video is unset, throw null raises a NullPointerException unless
     * Intrinsics.j has already thrown.
     */
    public final Video getVideo() {
        Video video = this.video;
        if (video == null) {
            Intrinsics.j("video");
            throw null;
        }
        return video;
    }

    /* -------------------------------------------------- */
    /*  Position updates                                   */
    /* -------------------------------------------------- */
    public void onPositionUpdated(long position) {
    }

    /* -------------------------------------------------- */
    /*  ExoPlayer setup                                    */
    /* -------------------------------------------------- */

    public final pg.g playerView;

    {
        // getPlayerView is called only when this provider is invoked, not while the instance
        // initializer runs.
        final class PlayerViewProvider extends Lambda implements Function0 {
            public PlayerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return BasePlayerFragment.this.getPlayerView();
            }
        }

        this.playerView = new pg.g(new PlayerViewProvider());
    }

    /**
     * Does nothing while a player exists. Otherwise it starts the position loop and builds a
     * player for getVideo().url, then wires its listeners and the view.
     */
    public final void initializePlayer() {
        if (this.player != null) {
            return;
        }

        // The loop is posted before player is assigned, so its first runs can report 0.
        handler.post(positionUpdater);

        // Create ExoPlayer instance
        com.google.android.exoplayer2.k_2 exoPlayer;
        {
            Context context = BasePlayerFragment.this.A0();

            i6.n_2.a_2 dataSourceFactory = new i6.n_2.a_2(context);
            q4.f_2 extractorsFactory = new q4.f_2();
            g4.t extractorFactoryWrapper = new g4.t(4, extractorsFactory);
            Object drmLock = new Object();
            com.google.android.exoplayer2.upstream.a_2 allocator = new com.google.android.exoplayer2.upstream.a_2();

            String url = BasePlayerFragment.this.getVideo().url;
            w_2 defaultItem = r.A;

            {
                r.a_2 builder = new r.a_2();
                // A null url gives a null uri instead of failing inside Uri.parse.
                Uri uri = url == null ? null : Uri.parse(url);
                builder.b = uri;
                r mediaItem = builder.a();

                mediaItem.v.getClass();

                {
                    mediaItem.v.getClass();

                    com.google.android.exoplayer2.drm.d_2 drmSessionManager;
                    r.d_2 drmConfiguration = mediaItem.v.c;
                    // With no drm configuration on the item, or i0_2.a below 18, the fixed
                    // instance d_2.a is used.
                    if (drmConfiguration == null || i0_2.a < 18) {
                        drmSessionManager = com.google.android.exoplayer2.drm.d_2.a;
                    } else {
                        synchronized (drmLock) {
                            DefaultDrmSessionManager drmManager = null;
                            if (!i0_2.a(drmConfiguration, drmManager)) {
                                drmManager = com.google.android.exoplayer2.drm.a_2.b(drmConfiguration);
                            }
                            drmManager.getClass();
                            drmSessionManager = drmManager;
                        }
                    }

                    // 1048576 is 1024 × 1024, one MiB.
                    com.google.android.exoplayer2.source.n_2 mediaSource =
                            new com.google.android.exoplayer2.source.n_2(mediaItem, dataSourceFactory, extractorFactoryWrapper, drmSessionManager, allocator, 1048576);

                    q4.f_2 extractorsFactory2 = new q4.f_2();
                    com.google.android.exoplayer2.source.d_2 mediaSourceFactory = new com.google.android.exoplayer2.source.d_2(dataSourceFactory, extractorsFactory2);

                    Context context2 = BasePlayerFragment.this.A0();

                    {
                        com.google.android.exoplayer2.j_2.b_2 builder1 = new com.google.android.exoplayer2.j_2.b_2(context2);
                        // builder1.t is checked false before each change and set true just before
                        // construction, so this builder produces one player only.
                        j6.a_2.d(!builder1.t);
                        builder1.d = new l4.g(mediaSourceFactory);

                        j6.a_2.d(!builder1.t);
                        builder1.t = true;
                        exoPlayer = new com.google.android.exoplayer2.k_2(builder1, null);
                    }


                    // Assigned before the view is wired, because setPlayer below reads
                    // this.player, not the local.
                    this.player = exoPlayer;
                    exoPlayer.c0(mediaSource);

                    exoPlayer.x(this.playWhenReady);

                    // Only q0 does anything here: it forwards each new play-when-ready value to
                    // onPlayWhenReadyChanged. Every other callback is ignored.
                    final class VideoPlayerEventListener implements x_2.c_2 {
                        @Override
                        public final void z(boolean value) {
                        }

                        @Override
                        public final void q0(boolean value) {
                            BasePlayerFragment.this.onPlayWhenReadyChanged(value);
                        }

                        @Override
                        public final void i0(int value, boolean logElapsedTime) {
                        }

                        @Override
                        public final void N(boolean value) {
                        }

                        @Override
                        public final void d(int value) {
                        }

                        @Override
                        public final void Q(boolean value) {
                        }

                        @Override
                        public final void J(int value) {
                        }

                        @Override
                        public final void j0(ExoPlaybackException error) {
                        }

                        @Override
                        public final void s() {
                        }

                        @Override
                        public final void h0(r item, int reason) {
                        }

                        @Override
                        public final void T(f0 value, int reason) {
                        }

                        @Override
                        public final void u(d5.a_2 value) {
                        }

                        @Override
                        public final void B(List items) {
                        }

                        @Override
                        public final void P(g0_2 value) {
                        }

                        @Override
                        public final void Z(s_2 value) {
                        }

                        @Override
                        public final void S(int value, boolean flag) {
                        }

                        @Override
                        public final void d0(int value, boolean flag) {
                        }

                        @Override
                        public final void O(ExoPlaybackException error) {
                        }

                        @Override
                        public final void g0(int value) {
                        }

                        @Override
                        public final void X(int reason, x_2.d_2 oldValue, x_2.d_2 newValue) {
                        }

                        @Override
                        public final void y() {
                        }

                        @Override
                        public final void m0(com.google.android.exoplayer2.w_2 value) {
                        }

                        @Override
                        public final void a0(boolean value) {
                        }

                        @Override
                        public final void c(k6.t value) {
                        }

                        @Override
                        public final void E(w5.c_2 value) {
                        }

                        @Override
                        public final void R(x_2.a_2 value) {
                        }

                        @Override
                        public final void b0(x_2.b_2 value) {
                        }

                        @Override
                        public final void W(com.google.android.exoplayer2.i_2 value) {
                        }

                        @Override
                        public final void l0(int width, int height) {
                        }

                        @Override
                        public final void U(float value) {
                        }

                        @Override
                        public final void V(int value) {
                        }

                        @Override
                        public final void n0(g6.s_2 value) {
                        }
                    }

                    VideoPlayerEventListener playerEventListener = new VideoPlayerEventListener();
                    exoPlayer.l.a(playerEventListener);

                    {
                        // Gets exoPlayer, the same instance stored in this.player.
                        PlaybackEndListener listener = new PlaybackEndListener(exoPlayer);
                        exoPlayer.r.o0(listener);

                        // The return value is dropped; the view used below comes through
                        // playerView.
                        getPlayerView();
                        ((PlayerView) this.playerView.getValue()).setPlayer(this.player);
                        ((PlayerView) this.playerView.getValue()).requestFocus();

                        exoPlayer = this.player;
                        Intrinsics.c(exoPlayer);

                        exoPlayer.e();
                    }
                }
            }

        }
    }

    /* -------------------------------------------------- */
    /*  Playback control                                   */
    /* -------------------------------------------------- */

    public final void pausePlayer() {
        // No-op without a player or when not playing. The player is kept, not released, so
        // playback can resume.
        com.google.android.exoplayer2.k_2 exoPlayer = this.player;
        if (exoPlayer == null) {
            return;
        }
        if (exoPlayer.isPlaying()) {
            exoPlayer.x(false);
        }
    }

    /**
     * Called from the listener's q0 with the new value; the default does nothing.
     */
    public void onPlayWhenReadyChanged(boolean playing) {
    }

    /* -------------------------------------------------- */
    /*  Override parent functions                          */
    /* -------------------------------------------------- */

    // Up to API 23 the player is created in q0 and released here; later versions use s0/t0.
    @Override
    public final void p0() {
        W = true;

        // Pausing happens on every version; release below runs only on the branch whose player was
        // built in q0.
        pausePlayer();

        if (i0_2.a <= 23) {
            // The loop is removed, the player passed to q0 and the field nulled, so a later q0
            // builds a fresh one through initializePlayer.
            handler.removeCallbacks(positionUpdater);

            com.google.android.exoplayer2.k_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.q0();
            }

            this.player = null;
        }
    }

    @Override
    public final void q0() {
        super.q0();

        // The condition is the exact complement of the one in s0, so on any version exactly one of
        // the two create paths builds the player.
        if (i0_2.a <= 23) {
            initializePlayer();
        }
    }

    @Override
    public final void s0() {
        W = true;

        if (i0_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public final void t0() {
        W = true;

        if (i0_2.a > 23) {
            // Same teardown order as p0, for the branch whose player was built in s0.
            handler.removeCallbacks(positionUpdater);

            com.google.android.exoplayer2.k_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.q0();
            }

            this.player = null;
        }
    }
}
