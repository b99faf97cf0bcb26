/*
 * Shows the audios the user has selected. Each row has artwork, a title and a remove button that
 * reports the removed Audio back through the constructor callback.
 */
package com.norderel.addmusictovideo.feature.audio_select.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemSelectedAudioBinding
import com.norderel.addmusictovideo.model.Audio

class AudioSelectedAdapter(private val onRemovedClicked: (Audio) -> Unit) :
    SimpleRecyclerViewAdapter<Audio, ItemSelectedAudioBinding>() {
    override fun bindData(
        binding: ItemSelectedAudioBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        // Loads fakeUrl() when the audio has a non-empty image and falls back to url otherwise.
        // Glide shows ic_select_music if loading fails.
        val url = if (data.image.isNotEmpty()) data.fakeUrl() else data.url
        Glide.with(context)
            .load(url)
            .error(R.drawable.ic_select_music)
            .into(binding.ivImage)
        binding.tvTitle.text = data.name
        binding.btnRemove.setOnClickListener {
            // Calls removeAt with the bound position first, then passes the same Audio to
            // onRemovedClicked so the caller learns which item was removed.
            removeAt(position)
            onRemovedClicked.invoke(data)
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSelectedAudioBinding {
        return ItemSelectedAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
