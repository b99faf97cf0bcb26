/*
 * Copies a b_2 sequence into a new list, choosing the returned list by size.
 */
package gh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qg.k_2;
import kotlin.collections.CollectionsKt;

public final class c_2 extends e_2 {
    public static final List f0(b_2 sequence) {
        List result;
        ArrayList destination = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            destination.add(element);
        }
        // For example, three elements return the ArrayList itself, one element returns a fresh
        // listOf list holding it, and none returns k_2.u.
        int size = destination.size();
        if (size == 0) {
            result = k_2.u;
        } else if (size != 1) {
            result = destination;
        } else {
            result = CollectionsKt.listOf(destination.get(0));
        }
        return result;
    }
}
