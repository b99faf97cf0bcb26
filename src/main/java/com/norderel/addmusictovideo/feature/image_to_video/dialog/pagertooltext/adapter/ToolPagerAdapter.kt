/*
 * Serves a fixed, caller-supplied list of fragments as ViewPager2 pages, one page per list entry.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ToolPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance itself rather than building a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]

}
