/*
 * Shows a grid of music tags and a list of online songs, and keeps both in step with a
 * SelectMusicViewModel that is scoped to the host activity. setupAdapters builds the two adapters.
 * A tapped tag opens a GroupSongFragment in the activity's fragment container. Song rows hand
 * selection and song actions to the view model. observeViewModel turns view model state into
 * adapter updates and visible layouts: the current song, play state, download progress and load
 * failures. The observers and the EventBus handler use the lateinit adapters, so setupAdapters
 * must run before them.
 */
package app.music.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.databinding.ActivitySelectMusicBinding as MainBinding
import com.norderel.addmusictovideo.databinding.FragmentFeatureMusicBinding as MusicBinding
import app.media.model.OnlineSong
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent as SessionDownloadEvent
import app.musicselect.GroupMusicAdapter
import app.navigation.FragmentNavigator
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import app.ui.ToastUtils
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.supereffect.musictovideo.videoeditor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicSelectFragment : BaseFragment<MusicBinding>() {
    /**
     * activityViewModels gives the instance owned by the host activity, so this fragment shares
     * state with that activity.
     */
    val viewModel: SelectMusicViewModel by activityViewModels()

    /**
     * Alias that returns the same instance as viewModel.
     */
    val selectMusicViewModel: SelectMusicViewModel
        get() = viewModel

    lateinit var groupMusicAdapter: GroupMusicAdapter
    lateinit var songAdapter: OnlineSongAdapter

    override fun createBinding(): MusicBinding {
        return MusicBinding.inflate(layoutInflater)
    }

    override fun setupAdapters() {
        groupMusicAdapter = GroupMusicAdapter(requireContext(), 1) { tag ->
            val activity = requireActivity() as SelectMusicActivity
            FragmentNavigator.addFragment(
                activity,
                GroupSongFragment().apply {
                    this.arguments = bundleOf("arg_tag" to tag)
                },
                (activity.binding as MainBinding).fragmentContainer.id
            )
        }
        binding.rvTags.adapter = groupMusicAdapter

        songAdapter = OnlineSongAdapter(
            requireContext(),
            { selectMusicViewModel.selectPlayable(it) },
            {
                onlineSong, _ ->
                selectMusicViewModel.handleOnlineSong(onlineSong)
            }
        )

        binding.rcvListMusic.adapter = songAdapter
    }

    override fun setupListeners() {
        binding.btnRetry.setOnClickListener { selectMusicViewModel.reloadSongs() }
        // Paired with the unregister in releaseResources. EventBus throws if the same object
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() = EventBus.getDefault().unregister(this)

    override fun observeViewModel() {
        // --- Observers cho SongAdapter ---
        selectMusicViewModel.currentSong.observe(this) { song ->
            if (song is OnlineSong) {
                songAdapter.setPlayingSong(song)
            }
        }

        selectMusicViewModel.loadFailed.observe(this) {
            Log.d("fsdf123", "initObserver: faild")
            binding.layoutLoading.gone()
            binding.layoutError.visible()
            // A null activeNetworkInfo counts as offline. This decides which error layout is
            // shown.
            val isOnline = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting == true
            if (!isOnline) {
                ToastUtils.showToast(R.string.no_network, this)
                binding.layoutNoInternet.visible()
                binding.layoutLoadingError.gone()
            }else{
                binding.layoutNoInternet.gone()
                binding.layoutLoadingError.visible()
            }
        }

        selectMusicViewModel.isPlaying.observe(this) {
            // One selection flag covers the whole adapter, so every row is redrawn.
            songAdapter.selection = it
            songAdapter.notifyDataSetChanged()
        }

        selectMusicViewModel.isPlayerActive.observe(this) {
            if (!it) {
                // -1 means no row is highlighted. This runs only when the player turns inactive.
                songAdapter.selectedPosition = -1
                songAdapter.selection = false
                songAdapter.notifyDataSetChanged()
            }
        }

        selectMusicViewModel.currentSongUpdated.observe(this) {
            val currentSong = selectMusicViewModel.currentSong.value
            if (currentSong is OnlineSong) {
                try {
                    // Matches by id. If the current song is not in the loaded list, the observer
                    // returns and nothing is clicked.
                    val song = songAdapter.songs.firstOrNull { currentSong.id == it.id } ?: return@observe
                    val index = songAdapter.songs.indexOf(song)
                    // Replays the row action for the current song at its position in the adapter's
                    // list.
                    songAdapter.onActionClick(song, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        selectMusicViewModel.downloadProgress.observe(this) { downloadInfo ->
            songAdapter.updateDownloadInfo(downloadInfo)
            // When the status reaches 2 and the download belongs to the current song,
            // selectPlayable is called again for that song.
            if (downloadInfo.onlineSong.status == 2) {
                when (val s = selectMusicViewModel.currentSong.value) {
                    is OnlineSong -> {
                        if (downloadInfo.onlineSong.id == s.id) {
                            selectMusicViewModel.selectPlayable(s)
                        }
                    }

                    else -> {}
                }
            }
        }

        selectMusicViewModel.updatedSong.observe(this) { online ->
            if (online != null) {
                // Only the status is copied onto the adapter's item with the same id. A missing id
                // changes nothing in the list.
                songAdapter.songs.firstOrNull { it.id == online.id }?.also {
                    it.status = online.status
                    songAdapter.notifyDataSetChanged()
                }
            }
            val currentSong = selectMusicViewModel.currentSong.value
            // The song is reselected only if it is both non-null and the current online song.
            // Example: an update with the current song's id triggers selectPlayable, while any
            // other id only refreshes its row.
            if (currentSong is OnlineSong && online != null && online.id == currentSong.id) {
                selectMusicViewModel.selectPlayable(currentSong)
            }
        }

        // --- Observers cho GroupAdapter ---
        selectMusicViewModel.tags.observe(this) { categories ->
            groupMusicAdapter.setData(categories)
        }

        // Observer cho danh sách bài hát
        selectMusicViewModel.songs.observe(this) { songs ->
            binding.layoutError.gone()
            binding.layoutLoading.gone()
            // An empty list hides the song list and shows the empty-state layout instead of
            // clearing the adapter.
            if (songs.isNotEmpty()) {
                songAdapter.setData(songs)
                // The playing-song highlight is restored after new data replaces the rows.
                selectMusicViewModel.currentSong.value?.let {
                    (it as? OnlineSong)?.let { song -> songAdapter.setPlayingSong(song) }
                }
                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()
            } else {
                binding.rcvListMusic.gone()
                binding.layoutNoVideo.visible()
            }
        }
    }

    /**
     * Delivered on the main thread because it touches the adapters. The groups are redrawn, as a
     * download may add their Downloaded row. No song is rebound while songs has no value yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionDownloadCompletedEvent(event: SessionDownloadEvent) {
        groupMusicAdapter.notifyDataSetChanged()
        val list = selectMusicViewModel.songs.value
        if (list != null) {
            // The adapter is rebuilt from the view model's last song list, so rows pick up
            // statuses that changed during the download.
            songAdapter.setData(list)
            (selectMusicViewModel.currentSong.value as? OnlineSong)?.let { songAdapter.setPlayingSong(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null current song leaves the adapter untouched.
        selectMusicViewModel.currentSong.value?.let { media ->
            if (media is OnlineSong) {
                // This check uses equality, not id. If the current online song is not in the list,
                // the highlight is cleared.
                if (songAdapter.songs.firstOrNull { media == it } == null) {
                    songAdapter.selectedPosition = -1
                    songAdapter.selection = false
                    songAdapter.notifyDataSetChanged()
                }
            } else {
                // A current item that is not an OnlineSong cannot be shown in this list, so the
                // highlight is cleared.
                songAdapter.selectedPosition = -1
                songAdapter.selection = false
                songAdapter.notifyDataSetChanged()
            }
        }
    }
    companion object {
        const val defaultIndex = 0
    }
}
