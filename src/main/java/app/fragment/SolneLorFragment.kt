/*
 * Shows a five-tab audio browser. Each tab is a child fragment paged by AudioPagerAdapter in a
 * ViewPager, and TabLayoutMediator labels the tabs from a matching list of titles. setupViews
 * builds the pages, titles and tab spacing. setupObservers shows or hides a focus view as the
 * activity-scoped SelectMusicViewModel reports playback.
 */
package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.audio.ui.AudioPagerAdapter
import app.solnelor.AlbumsFragment
import app.solnelor.AllAudioFragment
import app.solnelor.ArtistsFragment
import app.solnelor.AudioFilesFragment
import app.solnelor.SelectMusicFragment
import util.DimensionUtils
import app.util.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.databinding.FragmentListAudioBinding
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel

class SolneLorFragment : BaseHiltFragment<ViewBinding>() {
    private val musicViewModel by activityViewModels<SelectMusicViewModel>()

    private lateinit var arrayTabFragment: ArrayList<Fragment>
    private lateinit var tabTitles: ArrayList<String>
    private lateinit var viewPagerAdapter: AudioPagerAdapter

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun createBinding(): ViewBinding {
        return FragmentListAudioBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The order of pages sets the order of tabs, and tabTitles is read by the same position.
        // Both lists must keep the same length and order, or tabs get the wrong labels or the
        // lookup runs past the end.
        arrayTabFragment = arrayListOf(
            AllAudioFragment(),
            AlbumsFragment(),
            ArtistsFragment(),
            AudioFilesFragment(),
            SelectMusicFragment()
        )
        tabTitles  = arrayListOf(
            getString(R.string.all_audio),
            getString( R.string.albums),
            getString( R.string.artists),
            getString( R.string.files),
            getString( R.string.folders)
        )

        val audioBinding = binding as FragmentListAudioBinding
        viewPagerAdapter = AudioPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            arrayTabFragment
        )
        audioBinding.viewPager.adapter = viewPagerAdapter

        // attach() needs the adapter set first. It creates one tab per page and calls the lambda
        // with each position; for example, position 2 gets the artists title.
        TabLayoutMediator(
            audioBinding.tabSelector,
            audioBinding.viewPager,
            { tab, position -> tab.text = tabTitles[position] }
        ).attach()

        // Spacing around each tab view inside the tab strip
        for (i in 0 until audioBinding.tabSelector.tabCount) {
            // Child 0 of the TabLayout is its tab strip, and child i is the view for tab i. This
            // runs after attach(), so tabCount already equals the page count.
            val tab = audioBinding.tabSelector.getChildAt(0) as ViewGroup
            val tabChild = tab.getChildAt(i)
            val layoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                DimensionUtils.dpToPx(3f, requireContext()),
                DimensionUtils.dpToPx(6f, requireContext()),
                DimensionUtils.dpToPx(3f, requireContext()),
                0
            )
            tabChild.requestLayout()
        }
    }

    override fun setupObservers() {
        musicViewModel.isPlayingState.observe(this, {
            val audioBinding = binding as FragmentListAudioBinding
            if (it) {
                ViewUtils.show(audioBinding.viewFocus)
            } else {
                ViewUtils.hide(audioBinding.viewFocus)
            }
        })
    }
}
