/*
 * Hosts a three-page ViewPager2 of audio sources (my music, featured music and effects) under a
 * TabLayout. The tab labels come from a position switch that must match the adapter's own position
 * switch. initConfig sets up the adapter, picks the start page from the activity-scoped
 * SelectMusicViewModel and attaches the TabLayoutMediator. It adjusts the tab margins only after
 * that, because attach is what fills the TabLayout with tabs.
 */
package com.norderel.addmusictovideo.feature.audio_select

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentSelectMusicBinding
import com.norderel.addmusictovideo.extension.dpToPx
import com.norderel.addmusictovideo.feature.audio_select.music_effect.FeaturedEffectFragment
import com.norderel.addmusictovideo.feature.audio_select.music_offline.MyMusicFragment
import com.norderel.addmusictovideo.feature.audio_select.music_online.FeaturedMusicFragment
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel

class SelectMusicFragment : BaseFragment<FragmentSelectMusicBinding>() {
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val viewModel: SelectMusicViewModel by activityViewModels()
    override fun bindingView(): FragmentSelectMusicBinding {
        return FragmentSelectMusicBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        val viewPager = binding.viewPager.apply {
            // Swiping is turned off, so the page changes only when a tab is selected or
            // setCurrentItem is called.
            isUserInputEnabled = false
            adapter = MusicPagerAdapter(this@SelectMusicFragment)
            // When isAddMusic() is false the pager opens on index 2, the effects page. Otherwise
            // it opens on index 0, my music.
            setCurrentItem(if (!viewModel.isAddMusic()) 2 else 0)
        }
        // Positions 0 to 2 must stay in step with MusicPagerAdapter.createFragment. The else
        // branch is not reached while getItemCount returns 3.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.my_music)
                1 -> tab.text = getString(R.string.featured)
                2 -> tab.text = getString(R.string.effect)
                else -> tab.text = getString(R.string.my_music)
            }
        }.attach()
        // Called after attach, because before that the tab strip holds no tab views to adjust.
        setUpTabLayout()
    }

    // Adds a right margin to every tab view inside the tab strip
    private fun setUpTabLayout() {
        val tabs: TabLayout = binding.tabLayout
        val count = tabs.tabCount
        if (count > 0) {
            for (i in 0 until count) {
                // Child 0 of the TabLayout is its internal strip, and child i of that strip is the
                // view for tab i.
                val tab = (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
                val p = tab.layoutParams as ViewGroup.MarginLayoutParams
                // Sets dpToPx(requireContext(), 6f) as the right margin and leaves the other three
                // sides at 0.
                p.setMargins(0, 0, dpToPx(requireContext(), 6f), 0)
                tab.requestLayout()
            }
        }
    }

    /**
     * Pages are created on demand for each position. The three cases here define the tab order
     * that the mediator's labels must follow.
     */
    private class MusicPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    MyMusicFragment()
                }
                1 -> {
                    FeaturedMusicFragment()
                }
                2 -> {
                    FeaturedEffectFragment()
                }
                else -> {
                    FeaturedMusicFragment()
                }
            }
        }
    }
}
