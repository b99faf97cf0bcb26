/*
 * Orders AudioMixerItem objects by ascending startTime; any other element type fails the cast with
 * a ClassCastException.
 */
package app.mixer;

import app.preview.AudioMixerItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MixerItemStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return ComparisonsKt.compareValues(((AudioMixerItem) o).startTime, ((AudioMixerItem) o2).startTime);
    }
}
