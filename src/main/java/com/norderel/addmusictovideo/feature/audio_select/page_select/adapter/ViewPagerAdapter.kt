/*
 * Serves a fixed list of already-built fragments to a ViewPager2, one page for each entry.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    manager :FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * Returns the stored instance at that index; valid positions range from 0 to the list size
     * minus one.
     */
    override fun createFragment(position: Int): Fragment =  fragments[position]

    override fun getItemCount(): Int {
        return fragments.size
    }
}
