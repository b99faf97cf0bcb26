/*
 * A clickable span drawn underlined in the paint's link colour. A click moves the TextView's
 * selection to the start, then hands the click to the pair's listener.
 */
package app.util

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(private val actions: Pair<String, View.OnClickListener>) : ClickableSpan() {

    override fun onClick(widget: View) {
        (widget as TextView).apply {
            val text = this.text
            // The widget must be a TextView with Spannable text, or either cast throws.
            Selection.setSelection(text as Spannable, 0)
            invalidate()
        }
        actions.second.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            color = this.linkColor
            isUnderlineText = true
        }
    }
}
