package app.mixer;

import app.preview.AudioMixerItem;

import c8.b0_2;

import java.util.Comparator;

/**
 * Orders by startTime only; both arguments must be AudioMixerItem or the casts throw.
 */
public final class MixerItemStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return b0_2.d(((AudioMixerItem) o).startTime, ((AudioMixerItem) o2).startTime);
    }
}
