/*
 * BaseBottomSheetFragment casts its Hilt component to this type to inject itself.
 */
package app.sheet;

public interface ComponentInjector {

    void injectAddTextDialog();
}
