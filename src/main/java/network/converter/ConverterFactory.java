/*
 * Builds the two converters for a given Type: both pass the type, wrapped in ib.a_2, to
 * converter.b, then pair that result with converter in either a JsonRequestBodyConverter or an
 * rk0.
 */
package network.converter;

import app.network.h_2;
import app.network.k0_2;

import cb.r;

import com.google.android.gms.internal.ads.rk0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import nh.d0;

public final class ConverterFactory extends h_2.a_2 {

    /**
     * Shared by every converter this factory creates; the factory keeps no other state.
     */
    public final cb.h_2 converter;

    public ConverterFactory(cb.h_2 converter) {
        this.converter = converter;
    }

    @Override
    public final h_2 a(Type type) {
        r adapter = converter.b(new ib.a_2<>(type));

        return new JsonRequestBodyConverter<>(converter, adapter);
    }

    @Override
    public final h_2<d0, ?> b(Type type, Annotation[] annotations, k0_2 retrofit) {
        r adapter = converter.b(new ib.a_2<>(type));

        return new rk0(converter, 8, adapter);
    }
}
