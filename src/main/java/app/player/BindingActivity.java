package app.player;

/**
 * Adds nothing to BaseActivity but the DEFAULT_VALUE constant.
 */
public abstract class BindingActivity<T extends a2.a_2> extends BaseActivity<T> {
    public static final int DEFAULT_VALUE = 0;
}
