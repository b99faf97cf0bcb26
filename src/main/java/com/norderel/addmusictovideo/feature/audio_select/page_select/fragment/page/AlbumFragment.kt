/*
 * Lists audio albums and opens a detail page when one is tapped. initConfig builds the adapter,
 * and the observer feeds each album list from the activity-scoped SelectMusicViewModel into it,
 * switching among loading, no-data and empty views. A tap stores a DetailAudio on that view model,
 * then adds DetailAudioFragment.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import android.view.View
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentArtistsAlbumBinding
import com.norderel.addmusictovideo.extension.addFragment
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioAlbumAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.model.AudioAlbum
import com.norderel.addmusictovideo.model.DetailAudio

class AlbumFragment : BaseFragment<FragmentArtistsAlbumBinding>() {

    private lateinit var albumAdapter: AudioAlbumAdapter
    /**
     * Activity-scoped, so the DetailAudio set here is held by the same view model the activity's
     * other fragments get.
     */
    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    private fun initListArtists() {
        albumAdapter = AudioAlbumAdapter { album ->
            val data = DetailAudio(
                album.audios,
                albumName = album.albumName,
                singerName = album.singerName,
                numberItem = album.audios.size,
                typeAudio = getString(R.string.albums)
            )
            // Set before the fragment is added, because newInstance takes no arguments and the
            // data reaches the detail page only through the view model.
            activityViewModel.setDetailAudio(data)

            addFragment(
                baseFragment = this,
                fragment = DetailAudioFragment.newInstance(),
                idContainer = R.id.fragmentContainer
            )
        }
        binding.rvArtists.adapter = albumAdapter
    }

    private fun setDataArtists(data: ArrayList<AudioAlbum>?) {
        binding.layoutLoading.root.gone()

        // A null emission shows the no-data layout and leaves the list and empty text unchanged.
        if (data == null) {
            binding.layoutNoData.visible()
            return
        }

        albumAdapter.addData(data)
        // itemCount is read after addData, so an empty list shows the empty text; INVISIBLE keeps
        // the list's space in the layout.
        if (albumAdapter.itemCount == 0) {
            binding.tvNoArtists.visibility = View.VISIBLE
            binding.rvArtists.visibility = View.INVISIBLE
        } else {
            binding.tvNoArtists.visibility = View.INVISIBLE
            binding.rvArtists.visibility = View.VISIBLE
            binding.layoutError.root.gone()
        }
    }

    override fun bindingView(): FragmentArtistsAlbumBinding {
        return FragmentArtistsAlbumBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()

        initListArtists()
    }

    override fun initObserver() {
        super.initObserver()

        // albumAdapter must already exist when the first value arrives, or the lateinit access
        // throws.
        activityViewModel.audioAlbums.observe(viewLifecycleOwner) {
            setDataArtists(it)
        }
    }
}
