/*
 * Deferred media-picker launch. When invoked, it passes the host activity to AdManager.showAd
 * together with an OpenMediaSelectAction for its stored index, then returns Unit.
 */
package app.feature;

import app.ads2.AdManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PermissionRequestLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final int index;

    public PermissionRequestLambda(int index, HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when this runs.
        AdManager.showAd(fragment.requireActivity(), new OpenMediaSelectAction(this.index, fragment));
        return Unit.INSTANCE;
    }
}
