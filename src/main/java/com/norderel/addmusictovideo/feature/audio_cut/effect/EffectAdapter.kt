/*
 * Lists every EffectPreset preset as a selectable row and keeps a single selected index,
 * currentPos, which starts at 0. Each bind shows the localized name, a VIP badge unless SharedPref
 * records that the user unlocked that effect, and highlighting for the selected row. A tap on an
 * unselected row moves the selection and reports the preset through onItemSelected. Callers can
 * also move the selection with getEffectWithId, which takes a string resource id, or with
 * updatePos, which takes a preset.
 */
package com.norderel.addmusictovideo.feature.audio_cut.effect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.SimpleRecyclerViewAdapter
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.ItemEffectBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.libs.EffectPreset
import timber.log.Timber

class EffectAdapter(
    private val sharedPref: SharedPref,
    private val onItemSelected: (EffectPreset.Settings) -> Unit
) : SimpleRecyclerViewAdapter<EffectPreset.Settings, ItemEffectBinding>() {
    init {
        set(EffectPreset.PRESETS.toList())
    }

    private var currentPos: Int = 0

    override fun bindData(
        binding: ItemEffectBinding,
        data: EffectPreset.Settings,
        position: Int,
        context: Context
    ) {
        binding.tvEffectName.text = context.getString(data.stringId)
        val strID = context.getString(data.stringId)
        // The unlock lookup is keyed by the localized name text, not by the resource id.
        val isUnlockedFromUser = sharedPref.isEffectUnlockFromUser(strID)
        // This writes to the shared preset object itself, so an unlocked effect loses its VIP flag
        // for the rest of the process; nothing here sets it back to true.
        data.isVip = if (isUnlockedFromUser) false else data.isVip
        if (data.isVip) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        binding.root.isSelected = position == currentPos
        val colorId = if (position == currentPos) R.color.white else R.color.colorTextEffect
        binding.tvEffectName.setTextColor(ContextCompat.getColor(context, colorId))
        binding.root.setOnClickListener {
            // Tapping the row that is already selected does nothing; otherwise the whole list
            // rebinds so both the old and new rows update.
            if (position != currentPos) {
                currentPos = position
                onItemSelected(data)
                notifyDataSetChanged()
            }
        }
    }

    fun getEffectWithId(stringID: Int): EffectPreset.Settings {
        val effect = mDataList.firstOrNull { stringID == it.stringId }
        if (effect != null) {
            val pos = mDataList.indexOf(effect)
            Timber.d("log_pos_effect: $pos")
            if (pos != currentPos) {
                currentPos = pos
                notifyDataSetChanged()
            }
        }
        // For an unknown id the selection stays unchanged and the first preset is returned.
        return effect ?: mDataList[0]
    }

    override fun providesItemViewBinding(parent: ViewGroup, viewType: Int): ItemEffectBinding {
        return ItemEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun updatePos(effect: EffectPreset.Settings) {
        val oldPos = currentPos
        // The index in PRESETS matches the adapter position because init loads PRESETS in the same
        // order.
        currentPos = EffectPreset.PRESETS.indexOf(effect)
        // Only the old row and the new row are rebound, for example moving from 2 to 5 refreshes
        // those two rows.
        if (oldPos != currentPos) notifyItemChanged(oldPos)
        notifyItemChanged(currentPos)
    }
}
