/*
 * Builds a five-page swipeable audio picker with a tab strip, and keeps it in step with a view
 * model shared with the host activity. The setup step creates the page fragments and their titles
 * in matching order, wires them to the pager, names and spaces the tabs. Page selections flow out
 * to the view model, and its focus flag flows back to show or hide the focus overlay.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.FragmentListAudioBinding
import com.norderel.addmusictovideo.extension.dpToPx
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.ViewPagerAdapter
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.AlbumFragment
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.ArtistsFragment
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.AudiosFragment
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.FileFragment
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.FolderFragment
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PagerAudioFragment : ViewBindingFragment<FragmentListAudioBinding>() {

    private lateinit var arrayTabFragment: ArrayList<Fragment>

    private lateinit var nameTabs: ArrayList<String>

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    override fun bindingView(): FragmentListAudioBinding =
        FragmentListAudioBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // Page order here must match the title order below, since the mediator looks up
        // nameTabs[position] by pager index; a sixth page without a sixth title would throw
        // IndexOutOfBoundsException.
        arrayTabFragment = arrayListOf(
            AudiosFragment(),
            AlbumFragment(),
            ArtistsFragment(),
            FileFragment(),
            FolderFragment()
        )

        nameTabs = arrayListOf(
            getString(R.string.all_audio),
            getString(R.string.albums),
            getString(R.string.artists),
            getString(R.string.files),
            getString(R.string.folders)
        )

        // The child fragment manager and the view lifecycle tie the pages to this fragment's view
        // rather than to the activity.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, arrayTabFragment)

        binding.viewPager.adapter = viewPagerAdapter

        // attach() creates the tabs, so the margin loop below must run after it; before attaching,
        // tabCount is 0 and the loop does nothing.
        TabLayoutMediator(binding.tabSelector, binding.viewPager) { tab, position ->
            tab.text = nameTabs[position]
        }.attach()

        // Space the individual tab views apart
        for (i in 0 until binding.tabSelector.tabCount) {
            // The tab layout's first child is the strip that holds the tab views; index i picks
            // tab i.
            val tabView =
                (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            // This gives 3dp left and right, 6dp top and no bottom margin, converted to pixels for
            // the screen density.
            params.setMargins(
                requireContext().dpToPx(3f),
                requireContext().dpToPx(6f),
                requireContext().dpToPx(3f),
                0
            )
            tabView.requestLayout()
        }

    }

    override fun initListener() {
        super.initListener()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page index, from 0 (all audio) to 4 (folders), is passed on unchanged.
                activityViewModel.setTabVisible(position)
            }
        })
    }

    override fun initObserver() {
        super.initObserver()

        activityViewModel.isVisibleFocus().observe(this) {
            // False uses gone(), so the overlay also stops taking space.
            if (it) {
                binding.viewFocus.visible()
            } else {
                binding.viewFocus.gone()
            }
        }
    }

    companion object {
        val TAG = "PagerAudioFragment"
    }
}
