/*
 * Orders option items by titleText using Kotlin's compareValues, which places a null title before
 * any non-null title.
 */
package app.localaudio;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.media.model.OptionItem;

public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((OptionItem) obj).titleText, ((OptionItem) obj2).titleText);
    }
}
