/*
 * Shows effect tag groups and a list of online songs, both fed by the SelectMusicViewModel that
 * the hosting activity shares. setupViews builds the two adapters. setupObservers mirrors the view
 * model's LiveData into those adapters and into the loading, error and empty layouts.
 * setupListeners registers with EventBus and releaseResources unregisters, so download-completed
 * events refresh both lists only between those two calls. The observers and onResume read lateinit
 * adapters, so setupViews must run first or they throw UninitializedPropertyAccessException.
 */
package app.solnelor.groupeffect

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent as SessionDownloadEvent
import com.norderel.addmusictovideo.databinding.FragmentFeatureEffectBinding
import com.norderel.addmusictovideo.databinding.ActivitySelectMusicBinding as MainBinding
import app.media.model.OnlineSong
import app.media.model.Tag
import app.musicselect.GroupMusicAdapter
import timber.log.Timber
import util.DimensionUtils
import app.navigation.FragmentNavigator
import app.util.ViewUtils
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EffectSelectFragment : Hilt_EffectSelectFragment<FragmentFeatureEffectBinding>() {
    private lateinit var groupMusicAdapter: GroupMusicAdapter
    private lateinit var songEffectAdapter: OnlineMusicAdapter

    /**
     * activityViewModels returns the instance scoped to the host activity, so any other fragment
     * of that activity sees the same playback and download state.
     */
    private val viewModel: SelectMusicViewModel by activityViewModels()

    val selectMusicViewModel: SelectMusicViewModel get() = viewModel

    override fun createBinding(): FragmentFeatureEffectBinding = FragmentFeatureEffectBinding.inflate(layoutInflater)

    override fun setupViews() {
        // The tag may be null and is still put under "arg_tag". The cast throws ClassCastException
        // if the host is not a SelectMusicActivity. The new fragment goes into the activity's
        // container, not this fragment's.
        groupMusicAdapter = GroupMusicAdapter(requireContext(), 2) { tag: Tag? ->
            val activity = requireActivity() as SelectMusicActivity
            val groupEffectFragment = GroupEffectFragment()
            groupEffectFragment.arguments = bundleOf("arg_tag" to tag)
            FragmentNavigator.addFragment(activity, groupEffectFragment, (activity.binding as MainBinding).fragmentContainer.id)
        }

        binding.rvTags.adapter = groupMusicAdapter

        // The first callback selects the song for playback. The second passes the song to
        // handleOnlineSong and ignores the position.
        songEffectAdapter = OnlineMusicAdapter(
            { song: OnlineSong ->
                viewModel.selectPlayable(song)
            },
            { song: OnlineSong, position: Int ->
                viewModel.handleOnlineSong(song)
            }
        )
        binding.rcvListMusic.adapter = songEffectAdapter
    }

    override fun setupListeners() {
        // The outcome arrives through the onlineSongList observer (success) or the emptyState
        // observer (failure), not here.
        binding.btnRetry.setOnClickListener {
            viewModel.loadMusic()
        }
        // Register and unregister must stay paired, since EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() = EventBus.getDefault().unregister(this)

    override fun setupObservers() {
        viewModel.playableState.observe(this) {
            Timber.d("log_play_state currentSelectedAudio: $it")
            if (it is OnlineSong) {
                songEffectAdapter.updatePlayingSong(it)
            }
        }

        // When loading ends, currentPlaying -1 clears the playing highlight on every row.
        viewModel.showLoadingDefault.observe(this) {
            if (!it) {
                songEffectAdapter.currentPlaying = -1
                songEffectAdapter.notifyDataSetChanged()
            }
        }

        // Picks which error layout to show. activeNetworkInfo is null when there is no default
        // network, for example in airplane mode; that case takes the else branch, shows the
        // no_network message and the no-internet layout.
        viewModel.emptyState.observe(this) {
            ViewUtils.hide(binding.layoutLoading)
            ViewUtils.show(binding.layoutError)
            val conMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = conMgr.activeNetworkInfo
            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                ViewUtils.hide(binding.layoutNoInternet)
                ViewUtils.show(binding.layoutLoadingError)
            } else {
                DimensionUtils.showMessage(R.string.no_network, this)
                ViewUtils.show(binding.layoutNoInternet)
                ViewUtils.hide(binding.layoutLoadingError)
            }
        }

        viewModel.processingState.observe(this) {
            Timber.d("log_play_state: $it")
            songEffectAdapter.notifyDataSetChanged()
        }

        // After a playback error, the download is started again through the adapter for the song
        // being played. Nothing happens if that song is not an OnlineSong or is not in the loaded
        // list.
        viewModel.playbackErrorEvent.observe(this) {
            val playable = viewModel.playableState.value

            if (playable == null || playable !is OnlineSong) {
                return@observe
            }

            val dataList = songEffectAdapter.dataList

            try {
                var foundSong: OnlineSong? = null

                // The match is by id, so an equal-id entry of the list is used, not the playable
                // object itself.
                for (song in dataList) {
                    if (playable.id == song.id) {
                        foundSong = song
                        break
                    }
                }

                val finalFoundSong = foundSong

                if (finalFoundSong != null) {
                    // The position is that of the song found by the id match above.
                    val position = dataList.indexOf(finalFoundSong)
                    songEffectAdapter.onDownloadClick(finalFoundSong, position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Progress is pushed on every update. Only a finished download of the song being played
        // reselects it, so playback picks up the downloaded song.
        viewModel.selectedAudio.observe(this) {
            songEffectAdapter.updateProgress(it)
            // Status 2: the song has finished downloading
            if (it.onlineSong.status == 2) {
                val playable = viewModel.playableState.value
                if (playable is OnlineSong && it.onlineSong.id == playable.id) {
                    viewModel.selectPlayable(playable)
                }
            }
        }

        viewModel.selectedOnlineSong.observe(this) {
            it?.let { selectedOnlineSong ->
                songEffectAdapter.apply {
                    // Only the first row with a matching id has its status reset to 0. Then the
                    // whole list is redrawn.
                    dataList.firstOrNull { selectedOnlineSong.id == it.id }?.apply {
                        status = 0
                        notifyDataSetChanged()
                    }
                }
            }

            // A null value gives a null id, so the reselect is skipped unless the playable's id is
            // also null.
            val playable = viewModel.playableState.value
            if (playable is OnlineSong && it?.id == playable.id) {
                viewModel.selectPlayable(playable)
            }
        }

        viewModel.onlineSongStatus.observe(this) {
            groupMusicAdapter.setData(it)
        }

        // Any arrival, even an empty list, clears the loading and error layouts. A non-empty list
        // also restores the highlight for the song already selected.
        viewModel.onlineSongList.observe(this) {
            ViewUtils.hide(binding.layoutError)
            ViewUtils.hide(binding.layoutLoading)
            if (it.isNotEmpty()) {
                songEffectAdapter.setSongs(it)
                ViewUtils.show(binding.rcvListMusic)
                ViewUtils.hide(binding.layoutNoVideo)
                viewModel.playableState.value?.let { playable ->
                    if (playable is OnlineSong) {
                        songEffectAdapter.updatePlayingSong(playable)
                    }
                }
            } else {
                ViewUtils.hide(binding.rcvListMusic)
                ViewUtils.show(binding.layoutNoVideo)
            }
        }
    }

    /**
     * The adapters are touched here, so delivery must be on the main thread. The groups are
     * redrawn, as a download may add their Downloaded row; the songs wait for a loaded song list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadEvent) {
        groupMusicAdapter.notifyDataSetChanged()
        viewModel.onlineSongList.value?.let {
            songEffectAdapter.setSongs(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The highlight is cleared when the playable is not an OnlineSong, or when it is missing
        // from the list. Here the match uses ==, not ids as elsewhere. A null playable leaves the
        // highlight unchanged.
        viewModel.playableState.value?.let { playable ->
            if (playable is OnlineSong) {
                val onlineSong = songEffectAdapter.dataList.find { playable == it }

                if (onlineSong == null) {
                    songEffectAdapter.currentPlaying = -1
                    songEffectAdapter.notifyDataSetChanged()
                }
            } else {
                songEffectAdapter.currentPlaying = -1
                songEffectAdapter.notifyDataSetChanged()
            }
        }
    }
}
