/*
 * Shows a fixed table of features as list rows, each row marking a free icon and a VIP icon from
 * its VipInfo flags. The eight rows are built once in init and passed to the base adapter.
 * bindData then resolves the label text, alternates row backgrounds through the selected state and
 * sets both icons' selected state.
 */
package com.norderel.addmusictovideo.feature.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.databinding.ItemVipBinding
import com.norderel.addmusictovideo.model.VipInfo
import timber.log.Timber

class VIPAdapter : SimpleRecyclerViewAdapter<VipInfo, ItemVipBinding>() {
    init {
        // List order is the order on screen, which also decides which rows get the alternate
        // background in bindData.
        val list: MutableList<VipInfo> = ArrayList()
        // Only the first two entries pass true as the second argument; the other six pass false.
        list.add(
            VipInfo(
                R.string.add_audio_to_video,
                true,
            )
        )
        list.add(
            VipInfo(
                R.string.use_all_editing_tools,
                true,
            )
        )
        list.add(
            VipInfo(
                R.string.no_ads,
                false,
            )
        )
        list.add(
            VipInfo(
                R.string.use_vip_music,
                false,
            )
        )
        list.add(
            VipInfo(
                R.string.use_vip_sound_effect,
                false,
            )
        )
        list.add(
            VipInfo(
                R.string.use_vip_effect,
                false,
            )
        )
        list.add(
            VipInfo(
                R.string.unlimited_file_import,
                false,
            )
        )
        list.add(
            VipInfo(
                R.string.pre_use_new_features,
                false,
            )
        )
        set(list)
    }

    override fun bindData(
        binding: ItemVipBinding,
        data: VipInfo,
        position: Int,
        context: Context
    ) {
        // resourceContent is a string resource id, resolved against the row's context.
        binding.tvInfo.text = context.getString(data.resourceContent)
        // Logs the same resolved string at debug level through Timber.
        Timber.d("text: "+context.getString(data.resourceContent))
        // Alternate row background
        binding.root.isSelected = position % 2 == 0
        // Each icon's selected state follows its own flag, so both icons can be on, off or mixed
        // independently.
        binding.ivFree.isSelected = data.isFree
        binding.ivVip.isSelected = data.isVip
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemVipBinding {
        return ItemVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
