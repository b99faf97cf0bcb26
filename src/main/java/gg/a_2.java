/*
 * Reads a boolean flag bound into a set in the application's Hilt component through the a_3 entry
 * point. One element gives that value, an empty set gives true, and more than one element fails
 * the state check.
 */
package gg;

import dagger.hilt.android.internal.Contexts;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import dagger.hilt.internal.Preconditions;

import java.util.Set;
import dagger.hilt.EntryPoints;

public final class a_2 {

    public interface a_3 {
        Set<Boolean> c();
    }

    public static boolean a(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "context");
        // The entry point is looked up from the application, not from the context passed in.
        a_3 entryPoint = (a_3) EntryPoints.get(Contexts.getApplication(activityContext.getApplicationContext()), a_3.class);
        Set<Boolean> flagSet = entryPoint.c();
        // The set is rejected when it holds more than one value.
        Preconditions.checkState(
                flagSet.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return !flagSet.isEmpty() ? flagSet.iterator().next() : true;
    }
}
