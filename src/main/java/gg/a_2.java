package gg;

import ah.e_2;
import ah.i_2;

import android.content.Context;

import c8.d0;

import o9.q0_2;

public final class a_2 {

    public interface a_3 {
        q0_2 c();
    }

    /**
     * Returns the first bound Boolean, or true when the flag set is empty.
     */
    public static boolean a(Context activityContext) {
        i_2.f(activityContext, "context");
        a_3 entryPoint = (a_3) aa.e_2.q(a_3.class, e_2.d(activityContext.getApplicationContext()));
        q0_2 flagSet = entryPoint.c();
        // The set is rejected when B exceeds 1.
        d0.c(
                flagSet.B <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return !flagSet.isEmpty() ? (Boolean) ((o9.a_2) flagSet.n_3()).next() : true;
    }
}
