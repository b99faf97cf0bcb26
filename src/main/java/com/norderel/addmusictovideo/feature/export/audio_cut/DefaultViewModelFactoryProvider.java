/*
 * A zero-argument function object bound to one activity. Each invoke asks that activity for its
 * default factory and checks that the result is not null before returning it.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy. It is evaluated only when
 * the ViewModel is first requested.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments.
        super(0);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        // A null factory throws here, naming the getter, instead of reaching ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
