/*
 * Runs the screen where the user picks audio for a video. It loads local audios, downloads, albums
 * and folders into SelectMusicViewModel and listens for download broadcasts. It then uses the view
 * model's mode to choose which fragments and layout to show. Dialogs, the loading overlay, the
 * bottom player and the VIP button all follow the view model's LiveData through observers set up
 * in onSetupViews. A pick made in the search screen is passed back to this activity's caller, and
 * ArrangeNavigator passes the selected audios to the arrange screen.
 */
package com.norderel.addmusictovideo.feature.audio_select

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.InjectableActivity
import app.ads2.ActionCallback
import app.click.ActionClickListener2
import com.norderel.addmusictovideo.base.BaseDownloadMusicActivity
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import dagger.hilt.android.AndroidEntryPoint
import com.norderel.addmusictovideo.databinding.ActivitySelectMusicBinding
import app.confirmdialog.BecomeVipDialog
import app.confirmdialog.ConfirmWarningDialog
import app.audiomodel.ReturnHomeEvent
import com.norderel.addmusictovideo.extension.hide
import com.norderel.addmusictovideo.extension.open
import com.norderel.addmusictovideo.extension.show
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import audio.select.ui.MyMusicFragment
import app.media.model.DownloadInfo
import app.media.model.OnlineSong
import app.media.model.SongSource
import app.fragment.SolneLorFragment
import app.nointernet.NoInternetDialog as NotInternetConnectionDialog
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipMusicDialog as OptionsDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import media.player.ExoPlayerWrapper
import com.norderel.addmusictovideo.cache.SharedPref
import app.ui.BottomPlayAudioFragment
import app.ui.SelectMusicFragment
import app.audio.select.SelectMusicFragment as SelectedAudioFragment

/**
 * Hilt injects the fields marked with Inject. The class also receives callbacks from the VIP,
 * unlock and confirm dialogs, and all of them act on the shared view model.
 */
@AndroidEntryPoint
class SelectMusicActivity : InjectableActivity<ActivitySelectMusicBinding>(),
    BecomeVipDialog.BecomeVipListener,
    OptionsDialogFragment.UnlockForFreeListener, ConfirmWarningDialog.Callback {
    companion object {
        /**
         * The selectionChanged observer shows the join-VIP button when a user who has not
         * purchased has exactly this many audios selected.
         */
        const val MAX_SELECT_COUNT = 10
    }

    /**
     * Used only to check whether the user has purchased, which decides if btnJoinVip can appear.
     */
    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Paused in onPause and released in release().
     */
    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    /**
     * This getter always returns true.
     */
    val enabled: Boolean
        get() = true

    /**
     * Shared with ArrangeNavigator, which reads selectedAudios from it.
     */
    val viewModel by viewModels<SelectMusicViewModel>()

    /**
     * Registered in onInitialize for the "update_download_filter" action and unregistered in
     * onDestroy.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If the state extra is missing, the default makes the intent count as a progress
            // update.
            val state = intent.getIntExtra("extra_download_state", BaseDownloadMusicActivity.STATE_UPDATE_DOWNLOAD)
            // State 0 carries a progress update; any other state means the download failed
            if (state == BaseDownloadMusicActivity.STATE_UPDATE_DOWNLOAD) {
                val downloadInfo =
                    intent.getSerializableExtra("extra_download_info") as DownloadInfo?
                downloadInfo?.apply {
                    // A progress intent with no download info changes nothing.
                    viewModel.downloadProgress.postValue(downloadInfo)
                }
            } else {
                val onlineSong =
                    intent.getParcelableExtra<OnlineSong>("extra_online_song_download")
                onlineSong?.apply {
                    // The toast below is shown even when the song extra is missing and nothing is
                    // posted.
                    viewModel.downloadFailed.postValue(onlineSong)
                }
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_check_internet_to_download),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This is a field initializer, so the launcher is registered before the activity starts, which
     * registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A song picked in the search screen (modes 3 and 5) is handed on like one picked here.
            if (it.resultCode == RESULT_OK) {
                // The search screen's result data is forwarded unchanged. A cancelled search
                // leaves this screen open.
                setResult(RESULT_OK, it.data)
                finish()
            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing isShowing makes its observer show btnDriver again.
        if (viewModel.isShowing.value == true) {
            viewModel.isShowing.value = false
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayerWrapper.pause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    /**
     * Hook from the base activity that frees the player and resets isShowing.
     */
    override fun release() {
        exoPlayerWrapper.release()
        if (viewModel.isShowing.value == true) {
            viewModel.isShowing.value = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getPlayerState returns the mode, so the current selection is saved in every mode except
        // 2. It is read back in onInitialize.
        if (getPlayerState() != 2) {
            viewModel.currentSelected.value?.apply {
                outState.putParcelable("extra_current_selected", this)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel.loadAudios()
        // loadDownloads runs on the IO dispatcher in its own scope. The other loads are called
        // directly on the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadDownloads()
        }
        viewModel.search("")
        viewModel.loadAlbums()
        viewModel.loadFolders()

        // Registration here is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                downloadReceiver,
                IntentFilter("update_download_filter")
            )

        // Restores the selection saved by onSaveInstanceState. The observer of currentSelected can
        // then reopen the bottom player.
        savedInstanceState?.getParcelable<SongSource>("extra_current_selected")?.run {
            viewModel.currentSelected.value = this
        }

        // A mode value outside 0 to 5 opens no fragment and keeps the default header.
        when (viewModel.mode) {
            1 -> {
                binding.btnDriver.visibility = View.GONE
                binding.tvHeader.text = getString(R.string.audio_select)
                open(MyMusicFragment(), binding.fragmentContainer.id, false)
            }

            // Mode 2 is the multi-select layout. It shows the selected-audio panel above the list
            // and hides the search and driver buttons.
            2 -> {
                open(SolneLorFragment(), binding.fragmentContainer.id, false)
                binding.btnDriver.visibility = View.GONE
                binding.btnSearch.visibility = View.GONE
                binding.tvHeader.text = getString(R.string.audio_select)

                // Place the list below the multi-select panel
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.connect(
                    binding.fragmentContainer.id,
                    ConstraintSet.TOP,
                    binding.layoutSelectMulti.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.applyTo(binding.root)

                open(SelectedAudioFragment(), binding.layoutSelectMulti.id, false)

                // The top margin is minus half the button image's height. For example, a 48 px
                // drawable gives -24, so the button rises over its anchor by half its height.
                val marginTop = -binding.btnNext.drawable.intrinsicHeight / 2
                binding.btnNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMargins(0, marginTop, 0, 0)
                }
            }

            0, 3, 4, 5 -> {
                binding.tvHeader.text = getString(R.string.audio_select)
                open(SelectMusicFragment(), binding.fragmentContainer.id, false)
            }
        }
    }

    /**
     * The position argument does not affect the download. The song is downloaded inside the view
     * model's own scope.
     */
    override fun onUnlockedFromUser(audio: OnlineSong, position: Int) {
        viewModel.viewModelScope.launch {
            viewModel.downloadSong(audio)
        }
    }

    override fun onLoadData() {
        // btnBack goes through onBackPressed, so it also resets isShowing.
        binding.btnNext.setOnClickListener(ActionClickListener2(2, this))

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnJoinVip.setOnClickListener {
            startActivity(Intent(this, VIPActivity::class.java))
        }

        binding.btnDriver.setOnClickListener {
            startActivity(Intent(this, VIPActivity::class.java))
        }

        binding.btnSearch.setOnClickListener {
            // Setting isShowing hides btnDriver while the search screen is open. The mode, the
            // selected video and the selected images are passed along for the search screen to
            // use.
            viewModel.isShowing.value = true
            resultLauncher.launch(Intent(this, SearchMusicActivity::class.java).putExtra("extra_select_for", viewModel.mode)
                .putExtra("video", viewModel.selectedVideo).putExtra("image", viewModel.selectedImages))
        }
    }

    override fun onSetupViews() {
        viewModel.noInternet.observe(this) {
            NotInternetConnectionDialog().show(supportFragmentManager, "NotInternetConnectionDialog")
        }

        // A null value opens no dialog. Otherwise the unlock dialog receives the song as its
        // "online_song" argument.
        viewModel.songOptions.observe(this) {
            it?.apply {
                OptionsDialogFragment().apply {
                    arguments = bundleOf("online_song" to it)
                    show(supportFragmentManager, OptionsDialogFragment::class.simpleName)
                }
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) {
                binding.layoutLoading.root.show()
            } else {
                binding.layoutLoading.root.hide()
            }
        }

        viewModel.isShowing.observe(this) {
            if (it) {
                binding.btnDriver.hide()
            } else {
                binding.btnDriver.show()
            }
        }

        viewModel.currentSelected.observe(this) {
            // The bottom player opens only outside mode 2 and only when isBottomPlayerShowing is
            // explicitly false. A null value does not count as false.
            if (getPlayerState() != 2 && viewModel.isBottomPlayerShowing.value == false) {
                open(BottomPlayAudioFragment(), binding.layoutBottomPlayer.id, true)
            }
        }

        viewModel.selectionChanged.observe(this) {
            // btnNext is activated only when more than one audio is selected. For example, one
            // selected audio leaves it inactive and two activate it.
            binding.btnNext.isActivated = viewModel.selectedAudios.size > 1

            // The VIP button appears only at exactly MAX_SELECT_COUNT, so with 9 selected it stays
            // hidden.
            if (!sharedPref.isPurchased() && viewModel.selectedAudios.size == MAX_SELECT_COUNT) {
                binding.btnJoinVip.show()
            } else {
                binding.btnJoinVip.hide()
            }
        }
    }

    /**
     * Returns the view model's mode. The value 2 is checked when saving state and when opening the
     * bottom player.
     */
    fun getPlayerState(): Int {
        return viewModel.mode
    }

    override fun createBinding(): ActivitySelectMusicBinding {
        return ActivitySelectMusicBinding.inflate(layoutInflater)
    }

    override fun onUnlockVip() {
        startActivity(Intent(this, VIPActivity::class.java))
    }

    /**
     * Closing the dialog opens the VIP screen in the same way as onUnlockVip.
     */
    override fun onClose() {
        startActivity(Intent(this, VIPActivity::class.java))
    }

    /**
     * This EventBus handler runs on the main thread and closes this screen when a ReturnHomeEvent
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnHome(event: ReturnHomeEvent) {
        finish()
    }

    override fun onConfirm() {
        // Clears every selected audio, then signals selectionChanged so that btnNext and
        // btnJoinVip update.
        viewModel.selectedAudios.clear()
        viewModel.selectionChanged.value = true
    }

    /**
     * This ActionCallback opens the arrange screen when its action completes.
     */
    class ArrangeNavigator(
        private val activity: SelectMusicActivity
    ) :
        ActionCallback {

        override fun onComplete() = openArrangeScreen()

        fun openArrangeScreen() {
            val intent = Intent(activity, ArrangeAudioActivity::class.java)
            // putParcelableArrayListExtra takes an ArrayList of Parcelable, so selectedAudios must
            // be that type. The list is passed under the key "AUDIOS".
            intent.putParcelableArrayListExtra("AUDIOS", activity.viewModel.selectedAudios)
            activity.startActivity(intent)
        }
    }
}
