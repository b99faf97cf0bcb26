/*
 * Boolean callback that prepares its mixer item only when passed true; either way it returns Unit,
 * and a non-Boolean argument throws ClassCastException.
 */
package app.preview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PreviewStartCallback extends Lambda implements Function1 {
    public final AudioMixerItem item;

    public PreviewStartCallback(AudioMixerItem audioMixerItem) {
        super(1);
        this.item = audioMixerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            item.prepare();
        }
        return Unit.INSTANCE;
    }
}
