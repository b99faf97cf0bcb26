/*
 * Hosts video and audio creation lists as two tabs: a ViewPager2 is linked to a TabLayout. The
 * pager adapter creates each page fragment by position, and the mediator gives each tab a label
 * from the same positions. `setUpTabLayout` then adds spacing to the tab views, and it must run
 * after `attach()` because the tabs exist only once the mediator has filled them in.
 */
package com.norderel.addmusictovideo.feature.my_creation.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentCreationBinding
import com.norderel.addmusictovideo.extension.dpToPx
import android.view.View
import android.view.ViewGroup

class CreationFragment : BaseFragment<FragmentCreationBinding>() {
    override fun bindingView(): FragmentCreationBinding {
        return FragmentCreationBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        // Passing this fragment makes the pages its child fragments, tied to its lifecycle.
        val pagerAdapter = CreationPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // Position 0 is video and 1 is audio, matching `createFragment`; any other position falls
        // back to the video label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.video)
                1 -> tab.text = getString(R.string.audio)
                else -> tab.text = getString(R.string.video)
            }
        }.attach()

        setUpTabLayout()
    }

    // Adds a right margin after each tab view
    private fun setUpTabLayout() {
        // After `attach()` this is 2, one tab per pager page.
        val tabCount: Int = binding.tabLayout.getTabCount()
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                // Child 0 of the TabLayout is the strip that holds one view per tab, so index i
                // selects tab i.
                val vg = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabViewChild: View = vg.getChildAt(i)
                val layoutParams: ViewGroup.MarginLayoutParams =
                    tabViewChild.getLayoutParams() as ViewGroup.MarginLayoutParams
                // 6 dp is converted to pixels for the right margin, and `requestLayout` makes it
                // take effect.
                layoutParams.setMargins(0, 0, requireContext().dpToPx(6F), 0)
                tabViewChild.requestLayout()
            }
        }
    }

    private class CreationPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at two pages, which must stay in step with the labels in the mediator.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> VideoCreationFragment()
                1 -> AudioCreationFragment()
                else -> VideoCreationFragment()
            }
        }
    }
}
