package app.localaudio;

import c8.b0_2;

import java.util.Comparator;

import app.media.model.OptionItem;

/**
 * Orders OptionItems by titleText only; any other element type fails the cast.
 */
public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return b0_2.d(((OptionItem) obj).titleText, ((OptionItem) obj2).titleText);
    }
}
