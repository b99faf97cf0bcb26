package app.player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.x_2;

import k6.t;

/**
 * Only R acts: on state 4 it calls x(false), the call pausePlayer uses to pause, then a0(0L).
 * Every other callback is empty. initializePlayer registers it with the player it is built from.
 */
public final class PlaybackEndListener implements m4.b_2 {
    /**
     * Stored as j_2, although the constructor takes a k_2; R casts to d_2 to reach a0.
     */
    public final com.google.android.exoplayer2.j_2 player;

    public PlaybackEndListener(com.google.android.exoplayer2.k_2 player) {
        this.player = player;
    }

    @Override
    public final void A() {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C(x_2 player, m4.b_2.b_3 events) {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void F() {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void H() {
    }

    @Override
    public final void I() {
    }

    @Override
    public final void J() {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void M() {
    }

    @Override
    public final void N() {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void P() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void R(m4.b_2.a_2 eventTime, int state) {
        ah.Intrinsics.f(eventTime, "eventTime");
        // When playback has ended, stop and rewind to the start.
        if (state == 4) {
            x_2 exoPlayer = this.player;
            // Runs before a0(0L), so play-when-ready is already false when the position is reset.
            exoPlayer.x(false);
            ((com.google.android.exoplayer2.d_2) exoPlayer).a0(0L);
        }
    }

    @Override
    public final void S() {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V() {
    }

    @Override
    public final void W() {
    }

    @Override
    public final void X() {
    }

    @Override
    public final void Y() {
    }

    @Override
    public final void Z() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a0() {
    }

    @Override
    public final void b(o4.f_2 counters) {
    }

    @Override
    public final void b0() {
    }

    @Override
    public final void c(t value) {
    }

    @Override
    public final void c0() {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void d0() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void e0() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void f0() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void g0() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void h0() {
    }

    @Override
    public final void i(m4.b_2.a_2 eventTime, n5.k_2 data) {
    }

    @Override
    public final void i0() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void j0() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void k0() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void l0() {
    }

    @Override
    public final void m(m4.b_2.a_2 eventTime, int count, long time) {
    }

    @Override
    public final void m0() {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void n0() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void o0() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void p0() {
    }

    @Override
    public final void q(PlaybackException error) {
    }

    @Override
    public final void q0(n5.k_2 data) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void r0() {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void s0() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void t0() {
    }

    @Override
    public final void u() {
    }

    @Override
    public final void u0() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void v0() {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
