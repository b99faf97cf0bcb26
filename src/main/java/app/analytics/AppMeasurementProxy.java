/*
 * Forwards each method of the o5_2 interface to the single i2_2 instance given at construction.
 * Methods with no result wrap their arguments, together with that same instance, in a new object
 * and pass it to service.b. r, v0, b and w0 return the result of a direct call on the instance. e,
 * f, j and k create a fresh p0_2, pass it inside a new object to service.b, and then return what
 * r0 gives on that same p0_2, so the p0_2 is the only link between the queued object and the
 * returned string.
 */
package app.analytics;

import android.os.Bundle;

import c8.o5_2;

import com.google.android.gms.internal.measurement.e1;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.x1_2;

import java.util.List;
import java.util.Map;

public final class AppMeasurementProxy implements o5_2 {
    /**
     * Every method uses this instance, and each object passed to b also holds a reference to it.
     */
    public final i2_2 service;


    public AppMeasurementProxy(i2_2 service) {
        this.service = service;

    }

    @Override
    public final void A0(String origin, String name, Bundle params) {
        service.b(new f1_2(service, origin, name, params));
    }

    @Override
    public final int r(String origin) {
        return service.c(origin);
    }

    @Override
    public final void u0(String name) {
        service.b(new l1(service, name));
    }

    @Override
    public final List v0(String origin, String name) {
        return service.f(origin, name);
    }

    @Override
    public final void y0(String origin, String name, Bundle params) {
        // Same arguments as A0, but the object built here takes a fifth argument, true.
        service.b(new x1_2(service, origin, name, params, true));
    }

    @Override
    public final void x0(Bundle bundle) {
        service.b(new e1(service, bundle));
    }

    @Override
    public final long b() {
        return this.service.d();
    }

    @Override
    public final String e() {
        i2_2 service = this.service;
        p0_2 result = new p0_2();
        service.b(new n1(service, result));
        // Only e passes 50 to r0; f, j and k each pass 500.
        return result.r0(50L);
    }

    @Override
    public final String f() {
        i2_2 service = this.service;
        p0_2 result = new p0_2();
        service.b(new q1_2(service, result));
        return result.r0(500L);
    }

    @Override
    public final String j() {
        i2_2 service = this.service;
        p0_2 result = new p0_2();
        service.b(new p1_2(service, result));
        return result.r0(500L);
    }

    @Override
    public final String k() {
        i2_2 service = this.service;
        p0_2 result = new p0_2();
        service.b(new m1_2(service, result));
        return result.r0(500L);
    }

    @Override
    public final void z0(String userId) {
        i2_2 service = this.service;
        service.b(new k1_2(service, userId));
    }

    @Override
    public final Map w0(String origin, String name, boolean conditionalUserProperties) {
        return service.g(origin, name, conditionalUserProperties);
    }
}
