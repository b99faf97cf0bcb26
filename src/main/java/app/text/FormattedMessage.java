/*
 * Holds a message template as alternating literals and typed gaps, and renders it with values from
 * the caller. The array constructor stores String[] literals, int[] kinds and String[] format
 * patterns, which is the shape format casts to. The other constructor stores a string, an
 * unmodifiable or empty list, and bytes in the same fields.
 */
package app.text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class FormattedMessage {

    public final int count;
    public final Serializable literals;
    public final Object formats;
    public final Object kinds;

    public FormattedMessage(int count, String filler, ArrayList fillers, byte[] data) {
        this.count = count;
        this.literals = filler;
        this.formats = fillers == null ? Collections.emptyList() : Collections.unmodifiableList(fillers);
        this.kinds = data;
    }

    public FormattedMessage(String[] literals, int[] kinds, String[] formats, int count) {
        this.literals = literals;
        this.kinds = kinds;
        this.formats = formats;
        this.count = count;
    }

    // Joins the literals; each gap is filled by its kind: 1 the text, 2 and 4 a long, 3 an int.
    public final String format(String text, long longArg, int intArg, long extraLongArg) {
        Object literalParts;
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (true) {
            literalParts = this.literals;
            // Needs count + 1 literals: one before each gap, plus the last one, appended after the
            // loop.
            if (index >= this.count) {
                break;
            }
            builder.append(((String[]) literalParts)[index]);
            int[] kindValues = (int[]) this.kinds;
            // Kinds outside 1 to 4 add nothing. Example: literals ["Took ", " ms for ", "
            // frames"], kinds [2, 3], formats ["%d", "%d"], count 2, longArg 15 and intArg 90 give
            // "Took 15 ms for 90 frames".
            if (kindValues[index] == 1) {
                builder.append(text);
            } else {
                Object formatParts = this.formats;
                if (kindValues[index] == 2) {
                    // Locale.US keeps the numbers in ASCII digits whatever the device locale.
                    builder.append(String.format(Locale.US, ((String[]) formatParts)[index], Long.valueOf(longArg)));
                } else if (((int[]) this.kinds)[index] == 3) {
                    builder.append(String.format(Locale.US, ((String[]) formatParts)[index], Integer.valueOf(intArg)));
                } else if (((int[]) this.kinds)[index] == 4) {
                    builder.append(String.format(Locale.US, ((String[]) formatParts)[index], Long.valueOf(extraLongArg)));
                }
            }
            index++;
        }
        builder.append(((String[]) literalParts)[this.count]);
        return builder.toString();
    }
}
