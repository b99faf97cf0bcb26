/*
 * Builds the home screen: it binds the layout views, may open the VIP screen during setup, and
 * fills an ad slot from the app's native ad manager. It also wires the feature tiles and two
 * buttons, all of which pass their follow-up code through requestPermissionsThen, so that code
 * runs only after Dexter reports the whole permission set granted. The nativeAd field caches one
 * ad across repeated LiveData emissions. onResume sets the ad slot's visibility from the premium
 * flag each time the screen returns.
 */
package app.feature

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ads2.AdManager
import app.binding.HomeBinding
import app.confirmdialog.AccessPermissionDialog
import timber.log.Timber
import com.norderel.addmusictovideo.cache.SharedPref
import app.support.RemoteConfig
import com.norderel.addmusictovideo.extension.visible
import androidx.viewbinding.ViewBindings
import nativead.NativeAdHelper
import app.feature.OpenImageSelectAction as AdConsentCallback
import app.feature.OpenVideoSelectAction as AdLoaderCallback
import com.google.android.gms.ads.nativead.NativeAd

@AndroidEntryPoint
class HomeFragment : BaseHiltFragment<HomeBinding>() {

    companion object {
        /**
         * Default both for the stored show_billing timestamp and for the open_app count; with a
         * timestamp of 0, the elapsed-time check compares the current epoch time against the
         * interval.
         */
        private const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Assigned in setupViews; since it is lateinit, reading it before then throws.
     */
    lateinit var featureAdapter: FeatureAdapter

    /**
     * Once set from the manager's nextAd, it is reused on every later emission, so the slot keeps
     * showing the same ad instead of taking a new one each time.
     */
    var nativeAd: NativeAd? = null

    override fun createBinding(): HomeBinding {
        // Inflated without a parent; the root must be the ScrollView cast when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.btnAddMusicToPhoto
        // Each lookup sets id first, so when a view is missing, return@run leaves the block with
        // id naming that view for the throw below. Views not kept in HomeBinding are still
        // checked, so a layout lacking them fails here.
        run {
            val btnAddMusicToPhoto = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.btnAddMusicToVideo
            val btnAddMusicToVideo = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.card_features
            ViewBindings.findChildViewById(view, id) as CardView? ?: return@run
            id = R.id.guideline1
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.ivAddMusicPhoto
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_add_music_to_video
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_next
            val ivNext = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_previous
            val ivPrevious = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.layoutAddMusicToVideo
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.layoutNativeAds
            val layoutNativeAds = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.rcv_feature
            val rcvFeature = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.viewBanner
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@run
            return HomeBinding(
                view as ScrollView,
                btnAddMusicToPhoto,
                btnAddMusicToVideo,
                ivNext,
                ivPrevious,
                layoutNativeAds,
                rcvFeature
            )
        }
        // Reached only when a lookup returned null; e.g. if iv_next is absent, id holds
        // R.id.iv_next and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val sharedPreferences = sharedPref.preferences

        val openBilling = run {
            // Epoch milliseconds of the last VIP prompt, written below when the prompt opens.
            val lastChanged = sharedPreferences.getLong("show_billing", DEFAULT_INDEX.toLong())
            val delta = System.currentTimeMillis() - lastChanged >= sharedPref.interval
            // All four conditions must hold: the interval has passed since the last prompt, the
            // user is not premium, billing is enabled in remote config, and open_app is at least
            // 3. A count of 2 never opens the prompt.
            delta && !sharedPref.isPremium() && RemoteConfig.billingEnabled && sharedPreferences.getInt("open_app", DEFAULT_INDEX) >= 3
        }

        if (openBilling) {
            // Stored before launching, so the next check measures the interval from this prompt.
            sharedPreferences.edit()
                .putLong("show_billing", System.currentTimeMillis())
                .apply()
        }

        if (openBilling) {
            VIPActivity.Launcher.start(requireContext())
        }

        // A tile's position picks its picker (OpenMediaSelectAction), once permissions are granted.
        featureAdapter = FeatureAdapter(requireActivity()) { type ->
            requestPermissionsThen {
                PermissionRequestLambda(type, this).invoke()
            }
        }

        binding.rcvFeature.adapter = featureAdapter

        // Runs on each emission of the ad-loaded LiveData while this fragment's lifecycle is
        // active; the emitted value itself is never read.
        App.app.nativeManager.adLoadedLiveData.observe(this, { hasNativeAds ->
            val helper = nativeAdHelper
            val layoutNativeAd = binding.layoutNativeAds
            val nativeAdManager = App.app.nativeManager
            // An empty ad list hides the slot, but if nativeAd was cached earlier, the block below
            // makes the slot visible again.
            if (nativeAdManager.nativeAds.isEmpty()) {
                layoutNativeAd.visibility = View.GONE
            }

            if (nativeAd == null) {
                nativeAd = nativeAdManager.nextAd
            }
            val ad = nativeAd
            if (ad != null) {
                val adView = requireActivity().layoutInflater.inflate(
                    R.layout.native_ads_template, null
                ) as NativeAdView
                helper.populateAdView(ad, adView)
                layoutNativeAd.run {
                    // Clears the previous ad view so repeated emissions do not stack templates in
                    // the container.
                    removeAllViews()
                    addView(adView)
                    visible()
                }
            }
        })
    }

    override fun setupListeners() {
        binding.ivNext.setOnClickListener {
            // Scrolls by the RecyclerView's full width, about one screen of tiles; the previous
            // button scrolls back by the negative width.
            binding.rcvFeature.smoothScrollBy(binding.rcvFeature.width, 0)
        }
        binding.ivPrevious.setOnClickListener {
            binding.rcvFeature.smoothScrollBy(-binding.rcvFeature.width, 0)
        }
        binding.btnAddMusicToVideo.setOnClickListener {
            requestPermissionsThen {
                // The video button passes an OpenVideoSelectAction, imported as AdLoaderCallback,
                // to AdManager.showAd; the photo button passes an OpenImageSelectAction, imported
                // as AdConsentCallback.
                AdManager.showAd(requireActivity(), AdLoaderCallback(this))
            }
        }
        binding.btnAddMusicToPhoto.setOnClickListener {
            requestPermissionsThen {
                AdManager.showAd(requireActivity(), AdConsentCallback(this))
            }
        }
    }

    /**
     * Runs callback only when every requested permission is granted; otherwise callback is dropped
     * and AccessPermissionDialog may be shown instead.
     */
    fun requestPermissionsThen(callback: () -> Unit) {
        Dexter.withContext(requireContext())
            .withPermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                } else {
                    listOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                }
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // With a null report nothing happens: neither the callback nor the dialog
                    // runs.
                    report?.let {
                        when (it.areAllPermissionsGranted()) {
                            true -> callback()
                            else -> {
                                // The dialog is shown only while isCreated is false.
                                if (isCreated.not()) {
                                    AccessPermissionDialog()
                                        .showDialog(
                                            requireActivity().supportFragmentManager,
                                            AccessPermissionDialog::class.simpleName
                                        )
                                }
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Goes straight on to the system prompt without showing a rationale of its
                    // own.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a premium state set while the screen was away hides the slot
        // on return; otherwise the slot is shown, even when it holds no ad.
        if (sharedPref.isPremium()) {
            binding.layoutNativeAds.visibility = View.GONE
        } else {
            binding.layoutNativeAds.visible()
        }

    }

    override fun onStop() {
        super.onStop()
        Timber.d("logtest123 onStop HomeFragment")
    }
}
