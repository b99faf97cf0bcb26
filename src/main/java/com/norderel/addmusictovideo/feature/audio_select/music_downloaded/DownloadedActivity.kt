/*
 * Hosts a two-page pager of downloaded music and effects, and opens a bottom player fragment
 * whenever the view model reports a selected audio. initConfig wires the pager and the tabs, and
 * initObserver reacts to each selection. openBottomPlayer adds the player to the back stack under
 * a fixed tag, and onBackPressed uses that same tag to close the player before leaving the screen.
 * The companion builders put the select mode, the online songs and the music flag into the intent,
 * together with an optional video or image.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ActivityMusicDownloadedBinding
import com.norderel.addmusictovideo.extension.dpToPx
import com.norderel.addmusictovideo.model.Image
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Video
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class DownloadedActivity : Hilt_DownloadedActivity<ActivityMusicDownloadedBinding>() {
    /**
     * Scoped to this activity through viewModels(), so the selected audio and isMusic outlive
     * configuration changes.
     */
    private val viewModel: DownloadedViewModel by viewModels()
    companion object {
        const val EXTRA_ONLINE_SONGS = "online_songs"
        const val EXTRA_IS_MUSIC = "is_music"
        // Carries the video extra and starts the screen without expecting a result.
        fun start(context: Context, video: Video, selectMode: Int, onlineSongs: ArrayList<OnlineSong>?, isMusic: Boolean = true) {
            val intent = Intent(context, DownloadedActivity::class.java).apply {
                putExtra("extra_select_for", selectMode)
                putExtra("extra_video", video)
                putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                putExtra(EXTRA_IS_MUSIC, isMusic)
            }
            context.startActivity(intent)
        }

        // Puts no video or image extra and launches through the caller's launcher, so the caller
        // can receive a result from this screen.
        fun startAddAudioForEditVideo(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>, selectMode: Int, onlineSongs: ArrayList<OnlineSong>?, isMusic: Boolean = true) {
            val intent = Intent(context, DownloadedActivity::class.java).apply {
                putExtra("extra_select_for", selectMode)
                putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                putExtra(EXTRA_IS_MUSIC, isMusic)
            }
            activityResultLauncher.launch(intent)
        }

        // Same as start, but carries an image under "extra_image" in place of a video.
        fun startForQuaveRio(context: Context, image: Image, selectMode: Int, onlineSongs: ArrayList<OnlineSong>?, isMusic: Boolean = true) {
            val intent = Intent(context, DownloadedActivity::class.java).apply {
                putExtra("extra_select_for", selectMode)
                putExtra("extra_image", image)
                putExtra(EXTRA_ONLINE_SONGS, onlineSongs)
                putExtra(EXTRA_IS_MUSIC, isMusic)
            }
            context.startActivity(intent)
        }
    }

    override fun bindingView(): ActivityMusicDownloadedBinding =
        ActivityMusicDownloadedBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        binding.viewPager.adapter = DownloadedPagerAdapter(this)
        // Page 1 is the effect page, so a false isMusic opens the screen on effects; true opens it
        // on page 0, music.
        binding.viewPager.currentItem = if (!viewModel.isMusic) 1 else 0
        // The else branch cannot run while the adapter reports two items; the titles must stay in
        // step with createFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when(position) {
                0 -> tab.text = getString(R.string.featured)
                1 -> tab.text = getString(R.string.effect)
                else -> tab.text = getString(R.string.featured)
            }
        }.attach()
        // Runs after attach because the mediator creates the tabs from the adapter; before that,
        // tabCount would be 0.
        setUpTabLayout()
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Every emission calls openBottomPlayer, which does nothing if the player is already
        // showing.
        viewModel.currentSelectedAudio.observe(this) {
            openBottomPlayer()
        }
    }

    /**
     * While the player fragment exists, back pops it off the back stack and keeps the activity
     * open.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("PlayAudioDownloadedFragment")
        if (fragment == null) {
            Timber.d("onBackPressed 1: $fragment")
            super.onBackPressed()
        } else {
            Timber.d("onBackPressed 0: $fragment")
            supportFragmentManager.popBackStack()
        }
    }
    private fun openBottomPlayer() {
        // The tag check stops repeated selections from stacking several players.
        if (supportFragmentManager.findFragmentByTag("PlayAudioDownloadedFragment") != null) return
        // addToBackStack makes the popBackStack call in onBackPressed remove exactly this
        // transaction.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                binding.layoutBottomPlayer.id,
                PlayAudioDownloadedFragment.newInstance(),
                "PlayAudioDownloadedFragment"
            ).commit()
    }

    // Adds a right margin after each tab view in the tab strip
    private fun setUpTabLayout() {
        for (i in 0 until binding.tabLayout.tabCount) {
            // Child 0 of the TabLayout is the strip that holds one view per tab, so tab i is that
            // strip's child i.
            val tabViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
            val tab = tabViewGroup.getChildAt(i)

            val params = tab.layoutParams as ViewGroup.MarginLayoutParams

            // The cast on the line above assumes margin layout params; 20 dp becomes pixels
            // through dpToPx.
            params.setMargins(0, 0, dpToPx(20f), 0)
            tab.requestLayout()
        }
    }
    /**
     * Builds each page fragment on demand by position and keeps page state across swipes.
     */
    private class DownloadedPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DownloadedMusicFragment()
                1 -> DownloadedEffectFragment()
                else -> DownloadedMusicFragment()
            }
        }
    }
}
