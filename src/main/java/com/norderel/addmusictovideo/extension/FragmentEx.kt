package com.norderel.addmusictovideo.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.FragmentNavigator

/**
 * Shows fragment in the container containerId of this screen, replacing what it holds.
 */
fun FragmentActivity.open(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
    FragmentNavigator.showFragment(this, fragment, containerId, addToBackStack)
}
