/*
 * Abstract BaseActivity subtype that keeps its ViewBinding type parameter and adds one constant.
 */
package app.player;

import androidx.viewbinding.ViewBinding;

public abstract class BindingActivity<T extends ViewBinding> extends BaseActivity<T> {
    public static final int DEFAULT_VALUE = 0;
}
