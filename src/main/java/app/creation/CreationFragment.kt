/*
 * Shows a two-page pager of video and audio creation screens linked to a tab strip. setupViews
 * sets the adapter, attaches TabLayoutMediator so the tabs exist, then gives each tab view a right
 * margin.
 */
package app.creation

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norderel.addmusictovideo.databinding.FragmentCreationBinding
import app.player.BindingFragment
import app.tabs.CreationTabStrategy
import util.DimensionUtils
class CreationFragment : BindingFragment<FragmentCreationBinding>() {

    override fun createBinding(): FragmentCreationBinding {
        return FragmentCreationBinding.inflate(layoutInflater)
    }


    override fun setupViews() {

        binding.viewPager.adapter = CreationPagerAdapter(this)
        // The tabs are built when attach runs, so tabCount is only read after this call; read
        // earlier, it would be zero and no margins would be set.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CreationTabStrategy(this))
            .attach()
      var childCount = binding.tabLayout.tabCount

        for (i in 0 until childCount) {
            // The TabLayout's first child is the strip that holds the tab views, so the loop
            // indexes into that strip rather than the TabLayout itself.
            val tabView = ((binding.tabLayout.getChildAt(0)) as ViewGroup).getChildAt(i)
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, DimensionUtils.dpToPx(6f,requireContext()), 0)
            tabView.requestLayout()
        }
    }

    class CreationPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Two pages: position 0 is video creation and position 1 is audio creation.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> VideoCreationFragment()
                1 -> AudioCreationFragment()
                else -> VideoCreationFragment()
            }
        }
    }
}
