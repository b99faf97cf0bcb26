/*
 * Keeps the text dialog's tab icons and keyboard in step with the ViewPager2 page. Only the icon
 * at the selected index is activated. Page 0 forces the keyboard open and focuses the text field,
 * and any other page hides the keyboard.
 */
package app.sheet

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2

class PageSelectedListener(val dialog : AddTextDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val icons = dialog.listToolText
        icons.forEachIndexed { index, tab ->
            tab.isActivated = (position == index)
        }

        if(position == 0){
            with(dialog) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                binding.edtText.requestFocus()
            }
        }
        else {
            dialog.binding.edtText.let {
                dialog.hideKeyboard(it)
            }
        }
    }
}
