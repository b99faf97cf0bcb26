package app.tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.supereffect.musictovideo.videoeditor.R

/** Tab titles of the creations pager, in its page order: videos, then audios. */
class CreationTabStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 1) R.string.audio else R.string.video)
    }
}
