package app.player;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.n0;
import androidx.lifecycle.u0_2;

public class VisibilityViewModel extends u0_2 {

    /**
     * hideFlag sets it to false and showFlag to true, both through k.
     */
    public final c0_2<Boolean> flag;

    public VisibilityViewModel() {
        new n0();
        flag = new c0_2<>();
        new c0_2<>();
        new c0_2<>();
    }

    public final void hideFlag() {
        flag.k(false);
    }

    public final void showFlag() {
        flag.k(true);
    }
}
