/*
 * Lists audio artists and opens a detail page when one is tapped. initConfig creates the adapter,
 * and the observer on the activity-scoped SelectMusicViewModel passes each artist list into it
 * while switching among loading, no-data and empty views. A tap packs the artist's tracks and
 * counts into a DetailAudio, stores it on that view model, then adds DetailAudioFragment into
 * fragmentContainer.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import android.view.View
import androidx.fragment.app.activityViewModels
import com.media.audiocuter.ui.audio_select.adapter.AudioArtistAdapter
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentArtistsAlbumBinding
import com.norderel.addmusictovideo.extension.addFragment
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.model.AudioArtist
import com.norderel.addmusictovideo.model.DetailAudio

class ArtistsFragment: BaseFragment<FragmentArtistsAlbumBinding>() {

    private lateinit var artistAdapter: AudioArtistAdapter
    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    private fun initListArtists() {
        // Unlike the album page, this DetailAudio carries artistName and numberAlbum; numberItem
        // is the track count, e.g. 8 tracks give 8.
        artistAdapter = AudioArtistAdapter { artist ->
            val data = DetailAudio(
                artist.audios,
                artistName = artist.name,
                numberAlbum = artist.numberOfAlbums,
                numberItem = artist.audios.size,
                typeAudio = getString(R.string.artists)
            )
            // Must run before addFragment, since the detail page receives no arguments and reads
            // this data only from the shared view model.
            activityViewModel.setDetailAudio(data)

            addFragment(
                baseFragment = this,
                fragment = DetailAudioFragment.newInstance(),
                idContainer = R.id.fragmentContainer
            )
        }
        binding.rvArtists.adapter = artistAdapter
    }

    private fun setDataArtists(data: ArrayList<AudioArtist>?) {
        binding.layoutLoading.root.gone()

        // Null only reveals the no-data layout; the list and empty text keep their prior
        // visibility.
        if (data == null) {
            binding.layoutNoData.visible()
            return
        }

        artistAdapter.addData(data)
        // Zero items after addData shows the empty text and hides the list without removing its
        // space; the error layout is hidden only in the non-empty branch.
        if (artistAdapter.itemCount == 0) {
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

    override fun initListener() {
        super.initListener()
    }

    override fun initObserver() {
        super.initObserver()

        // Requires initListArtists to have created artistAdapter before the first emission.
        activityViewModel.audioArtists.observe(viewLifecycleOwner){ data ->
            setDataArtists(data)
        }
    }
}
