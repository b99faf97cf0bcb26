/*
 * Extension shortcuts for view visibility: visible matches show, while gone, hide and collapse all
 * set GONE.
 */
package com.norderel.addmusictovideo.extension

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.collapse() {
    visibility = View.GONE
}
