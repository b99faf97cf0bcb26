/*
 * Home screen with a horizontal strip of feature tiles, two shortcut buttons, and a native ad
 * slot. Every entry point first asks for read and write external storage through ExcuseMe and only
 * opens the chosen selection activity when both are granted. Otherwise it shows
 * AccessPermissionDialog. initConfig builds the adapter, attaches it, and starts the ad load.
 * initListener wires the arrow and shortcut buttons. A tile position is turned into an activity
 * launch by startFeatureIfHadPermission.
 */
package com.norderel.addmusictovideo.feature.home

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.araujo.jordan.excuseme.ExcuseMe
import com.google.android.gms.ads.nativead.NativeAdView
import com.media.audiocuter.ads.native_ad.NativeAdHelper
import com.media.audiocuter.ads.native_ad.NativeAdListener
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.billingv2.BillingManager
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.FragmentHomeBinding
import com.norderel.addmusictovideo.feature.common.AccessPermissionDialog
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity
import com.norderel.addmusictovideo.util.NetworkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * These values match the order of the items FeaturesAdapter builds, so a tile's position
     * selects its feature.
     */
    companion object {
        private const val CUT_AUDIO = 0
        private const val CUT_VIDEO = 1
        private const val MERGE_AUDIO = 2
        private const val VIDEO_TO_AUDIO = 3
        private const val MERGE_VIDEO = 4
    }

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var sharedPref: SharedPref

    private lateinit var featuresAdapter: FeaturesAdapter

    override fun bindingView(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // The tile callback runs the same permission request as the shortcut buttons and passes
        // the tapped position on only after both permissions come back granted.
        featuresAdapter = FeaturesAdapter(requireActivity(),
            onItemSelected = { position ->
                ExcuseMe.couldYouGive(requireActivity())
                    .permissionFor(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) { result ->
                        if (result.granted.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            result.granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            startFeatureIfHadPermission(position)
                        } else {
                            // A partial grant, such as read allowed but write denied, also lands
                            // here.
                            AccessPermissionDialog().show(
                                requireActivity().supportFragmentManager,
                                AccessPermissionDialog::class.simpleName
                            )
                        }
                    }
            }
        )
        // The strip has to be attached before the arrow listeners run, since they cast its layout
        // manager to LinearLayoutManager.
        binding.rcvFeature.adapter = featuresAdapter

        // Called after the adapter is set up, and skipped entirely when there is no network.
        initNativeAd()
    }

    override fun initListener() {
        super.initListener()
        binding.ivNext.setOnClickListener {
            // Moves one step past the last visible tile, which may be only partly on screen, so
            // the next hidden tile scrolls into view.
            binding.rcvFeature.scrollToPosition((binding.rcvFeature.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1)
        }

        binding.ivPrevious.setOnClickListener {
            // Mirrors the next arrow, moving one step before the first visible tile.
            binding.rcvFeature.scrollToPosition((binding.rcvFeature.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - 1)
        }

        binding.btnAddMusicToVideo.setOnClickListener {
            ExcuseMe.couldYouGive(requireActivity())
                .permissionFor(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) { result ->
                    if (result.granted.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        result.granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        // Starts video selection for the add-music-to-video flow.
                        SelectVideoActivity.startForAddMusicToVideo(requireActivity())
                    } else {
                        AccessPermissionDialog().show(
                            requireActivity().supportFragmentManager,
                            AccessPermissionDialog::class.simpleName
                        )
                    }
                }

        }

        binding.btnAddMusicToPhoto.setOnClickListener {
            ExcuseMe.couldYouGive(requireActivity())
                .permissionFor(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) { result ->
                    if (result.granted.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        result.granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        // Starts image selection for the add-music-to-photo flow.
                        ImageSelectActivity.start(requireActivity())
                    } else {
                        AccessPermissionDialog().show(
                            requireActivity().supportFragmentManager,
                            AccessPermissionDialog::class.simpleName
                        )
                    }
                }
        }
    }

    /**
     * Maps a tile position to its selection activity, and any position outside 0 to 4 starts
     * nothing. Only called once both storage permissions are granted.
     */
    private fun startFeatureIfHadPermission(position : Int){
        when(position){
            CUT_AUDIO ->{
                SelectMusicActivity.startForCutAudio(requireActivity())
            }
            CUT_VIDEO ->{
                SelectVideoActivity.startForCutVideo(requireActivity())
            }
            MERGE_AUDIO ->{
                SelectMusicActivity.startForMergeAudio(requireActivity())
            }
            VIDEO_TO_AUDIO ->{
                // The video-to-audio tile, position 3, goes through startForPelroLin.
                SelectVideoActivity.startForPelroLin(requireActivity())
            }
            MERGE_VIDEO ->{
                SelectVideoActivity.startForMergeVideo(requireActivity())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Logs each time the fragment stops.
        Timber.d("logtest123 onStop HomeFragment")
    }

    private fun initNativeAd() {
        // When offline, no load is tried and both the ad container and the banner keep their
        // layout visibility.
        if (!NetworkHelper.isConnected()) {
            return
        }
        nativeAdHelper.loadNativeAd(
            requireActivity(),
            object : NativeAdListener {
                // On failure the native ad slot is hidden and the banner view is shown in its
                // place.
                override fun onAdFailedToLoad() {
                    binding.layoutNativeAds.visibility = View.GONE
                    binding.viewBanner.visibility = View.VISIBLE
                }

                override fun onNativeAdLoaded(adView: NativeAdView) {
                    // Clears any earlier ad view so a repeat load replaces the old one instead of
                    // stacking on top of it.
                    binding.layoutNativeAds.removeAllViews()
                    binding.layoutNativeAds.addView(adView)
                    binding.layoutNativeAds.visibility = View.VISIBLE
                    // The banner and the native ad are shown one at a time, whichever way the load
                    // ends.
                    binding.viewBanner.visibility = View.GONE
                }
            }
        )
    }
}
