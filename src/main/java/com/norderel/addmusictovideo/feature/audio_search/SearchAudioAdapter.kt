/*
 * Binds audio rows for a searchable list, showing name, formatted duration and a Glide-loaded
 * thumbnail with a fallback image on load error. Tap and long-press hand the row's Audio to the
 * constructor callbacks. search filters a caller-supplied list into an internal buffer and pushes
 * the result to the base adapter through set. It reports through noAudioFound whether a non-empty
 * query matched anything.
 */
package com.norderel.addmusictovideo.feature.audio_search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemSearchMusicBinding
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.normalText
import com.norderel.addmusictovideo.model.Audio

class SearchAudioAdapter(
    private val noAudioFound: (Boolean) -> Unit,
    private val onItemSelected: (Audio) -> Unit,
    private val onItemLongClickListener: (Audio) -> Unit
) :
    SimpleRecyclerViewAdapter<Audio, ItemSearchMusicBinding>() {

    /**
     * Filtered results buffer, cleared at the start of each search and passed to set only when
     * non-empty.
     */
    private val searchAudios = arrayListOf<Audio>()

    override fun bindData(
        binding: ItemSearchMusicBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        binding.tvTitle.text = data.name
        binding.tvDuration.text = data.duration.getDurationDisplayFromMillis()
        Glide
            .with(context)
            .load(data.url)
            .error(R.drawable.ic_can_not_load_thumb)
            .into(binding.ivSong)

        binding.root.setOnClickListener {
            onItemSelected.invoke(data)
        }

        binding.root.setOnLongClickListener {
            onItemLongClickListener.invoke(data)
            // Returning true consumes the long press, so the normal click does not also fire.
            true
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSearchMusicBinding =
        ItemSearchMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun search(audios: ArrayList<Audio>, content: String) {
        searchAudios.clear()

        // An empty query shows the full list without calling noAudioFound, so an earlier "no
        // result" state is not reset here.
        if (TextUtils.isEmpty(content)) {
            set(audios)
        } else {
            audios.forEach {
                // Name and query both go through normalText before a case-insensitive substring
                // check, so query "ROCK" matches a name containing "rock".
                if (it.name.normalText().contains(content.normalText(), true)) {
                    searchAudios.add(it)
                }
            }

            if (searchAudios.size > 0) {
                set(searchAudios)
                noAudioFound.invoke(false)
            } else {
                // On no match set is not called, so the rows from the previous search stay in the
                // adapter and only the callback reports the empty result.
                noAudioFound.invoke(true)
            }
        }
    }

}
