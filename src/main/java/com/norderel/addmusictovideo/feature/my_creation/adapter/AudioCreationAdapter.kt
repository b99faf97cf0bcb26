/*
 * Fills list rows for Audio items with the name, the formatted duration and a Glide-loaded image
 * that falls back to a music icon if loading fails. BaseListAdapter builds each row through
 * providesItemViewBinding, fills it through bindData, and diffs updates with
 * AudioDiffItemCallBack. Tapping a row passes its Audio to onAudioClicked. The more button opens a
 * popup whose delete, share and ringtone actions each pass the same Audio to their callback and
 * then close the popup.
 */
package com.norderel.addmusictovideo.feature.my_creation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseListAdapter
import com.norderel.addmusictovideo.databinding.ItemAudioCreationBinding
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.feature.my_creation.diffcallback.AudioDiffItemCallBack
import com.norderel.addmusictovideo.libs.Utils
import com.norderel.addmusictovideo.model.Audio

class AudioCreationAdapter(
    private val onAudioClicked: (Audio) -> Unit,
    private val onAudioDeleteClicked: (Audio) -> Unit,
    private val onAudioShareClicked: (Audio) -> Unit,
    private val onSetAsRingtoneClicked: (Audio) -> Unit
) : BaseListAdapter<Audio, ItemAudioCreationBinding>(AudioDiffItemCallBack()) {

    /**
     * The menu view is inflated with a null parent because a PopupWindow has no parent layout, so
     * InflateParams is suppressed. The window is a fixed 116 by 104 dp, converted to pixels for
     * the current screen density.
     */
    @SuppressLint("InflateParams")
    private fun showPopUp(applicationContext: Context, v: View, data: Audio) {
        val inflater = LayoutInflater.from(applicationContext)
        val popupView: View = inflater.inflate(R.layout.audio_pop_up_more, null)
        val btnDelete = popupView.findViewById<TextView>(R.id.btn_delete)
        val btnShare = popupView.findViewById<TextView>(R.id.btn_share)
        val btnSetAsRingtone = popupView.findViewById<TextView>(R.id.btn_set_as_ringtone)
        val popupWindow = PopupWindow(
            popupView,
            Utils.convertDpToPixel(116, applicationContext),
            Utils.convertDpToPixel(104, applicationContext),
            true
        )
        // The listeners are attached after the popup is shown, which works because clicks only
        // arrive later. Each lambda captures `data`, so an action still targets the row the popup
        // was opened from even if that row is rebound meanwhile.
        popupWindow.showAsDropDown(v)
        btnDelete.apply {
            setOnClickListener {
                onAudioDeleteClicked.invoke(data)
                popupWindow.dismiss()
            }
        }
        btnShare.apply {
            setOnClickListener {
                onAudioShareClicked.invoke(data)
                popupWindow.dismiss()
            }
        }
        btnSetAsRingtone.apply {
            setOnClickListener {
                onSetAsRingtoneClicked.invoke(data)
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled row never keeps callbacks that point at
     * a previous item.
     */
    override fun bindData(
        binding: ItemAudioCreationBinding,
        data: Audio,
        position: Int,
        context: Context
    ) {
        binding.apply {
            tvTitle.text = data.name
            tvDuration.text = data.duration.getDurationDisplayFromMillis()
            Glide
                .with(context)
                .load(data.url)
                .error(R.drawable.ic_music)
                .into(ivSong)
            btnMore.setOnClickListener {
                showPopUp(context, it, data)
            }
            root.apply {
                setOnClickListener {
                    onAudioClicked.invoke(data)
                }
            }
        }
    }

    override fun providesItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAudioCreationBinding {
        // attachToParent is false because the RecyclerView adds the row to the layout itself.
        return ItemAudioCreationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
