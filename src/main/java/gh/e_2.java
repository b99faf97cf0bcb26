/*
 * Subclass of y_2 that adds no members of its own.
 */
package gh;

import c8.y_2;

public class e_2 extends y_2 {
}
