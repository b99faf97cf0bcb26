/*
 * Abstract base declaring hooks that take key events, a title and enabled flags. The optional
 * hooks default to false, a no-op or null. It nests two types: a_3, margin layout params that
 * carry a gravity in field a, and b_2, a one-method listener.
 */
package h;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

public abstract class a_2 {

    public boolean a() {
        return false;
    }

    public abstract boolean b();

    public abstract void c(boolean enabled);

    public abstract int d();

    public abstract Context e();

    public boolean f() {
        return false;
    }

    public abstract void g();

    public void h() {
    }

    public abstract boolean i(int keyCode, KeyEvent event);

    public boolean j(KeyEvent event) {
        return false;
    }

    public boolean k() {
        return false;
    }

    public abstract void l(boolean enabled);

    public abstract void m(boolean enabled);

    public abstract void n(CharSequence title);

    public m.a_2 o(f_2.e_2 callback) {
        return null;
    }

    /**
     * Margin layout params that also carry a gravity.
     */
    public static class a_3 extends ViewGroup.MarginLayoutParams {

        /**
         * Gravity for the child. The no-arg constructor sets start and vertical centre, XML or
         * copying can set it, and the remaining case leaves NO_GRAVITY.
         */
        public int a;

        public a_3() {
            super(WRAP_CONTENT, WRAP_CONTENT);
            a = Gravity.START | Gravity.CENTER_VERTICAL;
        }


        public a_3(Context context, AttributeSet attributes) {
            super(context, attributes);

            // The attribute at index 0 of the ActionBarLayout styleable replaces this when
            // present; otherwise NO_GRAVITY stays. The array is recycled straight after the read.
            a = Gravity.NO_GRAVITY;
            TypedArray array = context.obtainStyledAttributes(
                    attributes, androidx.appcompat.R.styleable.ActionBarLayout);
            a = array.getInt(0, Gravity.NO_GRAVITY);
            array.recycle();
        }

        public a_3(a_3 source) {
            super(source);
            a = source.a;
        }

        /**
         * Plain layout params carry no gravity, so it is set to NO_GRAVITY.
         */
        public a_3(ViewGroup.LayoutParams source) {
            super(source);
            a = Gravity.NO_GRAVITY;
        }
    }

    public interface b_2 {

        void a();
    }

}
