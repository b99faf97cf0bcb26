package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import m6.c_2;
import m6.k_2;

public final class ProgressOverlay extends c_2 {
    public final ViewGroup container;

    public ProgressOverlay(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public void J() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(k_2 error) {
        // 8 is View.GONE, so after an error the container is hidden and takes no layout space.
        this.container.setVisibility(8);
    }

    @Override
    public void e() {
        // 0 is View.VISIBLE, which shows the container again.
        this.container.setVisibility(0);
    }

    @Override
    public void f() {
    }
}
