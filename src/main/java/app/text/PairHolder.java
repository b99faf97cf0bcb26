/*
 * Keeps two values and a kind. For kind 0, toString casts both values to String and joins them as
 * "first, second"; any other kind uses the default Object text.
 */
package app.text;

import com.google.android.gms.internal.ads.yi2;
import com.google.android.gms.internal.ads.ys0;

import java.io.Serializable;

public final class PairHolder implements ys0 {
    public final Object first;
    public final Serializable second;
    public final int kind;

    public PairHolder(Object first, Serializable second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void f(Object target) {
        yi2 listener = (yi2) target;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Example: first "a" and second "b" give "a, b"; values that are not Strings throw
                // ClassCastException.
                return (String) this.first + ", " + ((String) this.second);

            default:
                return super.toString();
        }
    }
}
