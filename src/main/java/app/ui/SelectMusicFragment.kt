/*
 * Shows a three-tab picker: a TabLayout over a ViewPager2 whose pages carry the titles music,
 * music_online and effects. Pages change only through code and tab taps. The starting page follows
 * the activity-scoped SelectMusicViewModel's isAddMusic flag. After that, each playableState value
 * moves the pager to the page matching the chosen item's kind.
 */
package app.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import app.player.BindingFragment
import app.binding.SelectMusicBinding
import app.media.model.Audio
import app.media.model.OnlineSong
import app.music.adapter.MusicSelectFragment
import app.solnelor.groupeffect.EffectSelectFragment
import audio.select.ui.MyMusicFragment
import util.DimensionUtils
import androidx.viewbinding.ViewBindings

class SelectMusicFragment : BindingFragment<SelectMusicBinding>() {

    companion object {
        private const val DEFAULT_TAB = 0
    }

    private lateinit var musicPagerAdapter: MusicPagerAdapter

    private val viewModel: SelectMusicViewModel by activityViewModels()

    override fun createBinding(): SelectMusicBinding {
        val view = layoutInflater.inflate(R.layout.fragment_select_music, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.tabLayout
        // Each lookup sets id first, so the throw below names whichever view was missing.
        val tabLayout = ViewBindings.findChildViewById(view, id) as TabLayout?
        if (tabLayout != null) {
            id = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById(view, id) as ViewPager2?
            if (viewPager != null) {
                return SelectMusicBinding(view as ConstraintLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        musicPagerAdapter = MusicPagerAdapter(this)
        binding.viewPager.run {
            // With swiping disabled, the page changes only through tab taps or the currentItem
            // assignments here and in setupObservers.
            isUserInputEnabled = false
            adapter = musicPagerAdapter
            // Starts on page 0 when isAddMusic is true; otherwise 0 + 2 gives page 2, the effects
            // page.
            currentItem = DEFAULT_TAB.let {
                if (viewModel.isAddMusic) {
                    it
                } else {
                    it + 2
                }
            }
        }

        // Titles use the same position order as MusicPagerAdapter.createFragment, so tab i labels
        // page i.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { t, i ->
            when (i) {
                0 -> t.text = getText(R.string.music)
                1 -> t.text = getText(R.string.music_online)
                2 -> t.text = getText(R.string.effects)
                else -> t.text = "Nothing"
            }
        }.attach()

        for (i in 0 until binding.tabLayout.tabCount) {
            // The TabLayout's first child is its strip holding one view per tab; each tab gets a
            // right margin of 6dp converted to pixels.
            val tab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            (tab.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, DimensionUtils.dpToPx(6f, requireContext()), 0)
            // Makes the new margin take effect.
            tab.requestLayout()
        }
    }

    override fun setupObservers() {
        // Observed with the fragment as lifecycle owner; values that are neither Audio nor
        // OnlineSong leave the page unchanged.
        viewModel.playableState.observe(this) {
            when (it) {
                is Audio -> {
                    binding.viewPager.currentItem = DEFAULT_TAB
                }
                is OnlineSong -> {
                    // Online songs of type 0 go to page 1; every other type value goes to page 2.
                    if (it.type == 0) {
                        binding.viewPager.currentItem = DEFAULT_TAB + 1
                    } else {
                        binding.viewPager.currentItem = DEFAULT_TAB + 2
                    }
                }
            }
        }

    }

    /**
     * Always reports three pages, built in the same order as the tab titles.
     */
    class MusicPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyMusicFragment()
                1 -> MusicSelectFragment()
                2 -> EffectSelectFragment()
                else -> MusicSelectFragment()
            }
        }
    }
}
