package app.di;

/**
 * Base of ActivityRetainedComponentImpl, which supplies its a() and b().
 */
public abstract class ViewModelComponentBase implements fg.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, lg.a_2 {}
