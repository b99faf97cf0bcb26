/*
 * Backs a PowerSpinner dropdown with a RecyclerView list of image collections. Each row shows the
 * collection's first image as a thumbnail, its name and its image count. Callers pass the list in
 * through setItems, which replaces the stored items and redraws every row. A tap on a row becomes
 * notifyItemSelected, which updates the shared selection index and tells the spinner view. It then
 * reports both the old and the new item to the registered listener.
 */
package com.norderel.addmusictovideo.feature.image_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.ItemSpinnerFolderBinding
import com.norderel.addmusictovideo.model.ImageCollection

class CollectionSpinnerAdapter(powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<CollectionSpinnerAdapter.ViewHolder>(), PowerSpinnerInterface<ImageCollection> {

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<ImageCollection>? =
        null
    private val ImageCollections = ArrayList<ImageCollection>()
    /**
     * Starts from the spinner's current selection, which may be -1 when nothing is selected.
     */
    override var index: Int = powerSpinnerView.selectedIndex
    override val spinnerView: PowerSpinnerView = powerSpinnerView

    override fun setItems(itemList: List<ImageCollection>) {
        this.ImageCollections.clear()
        this.ImageCollections.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Expects index to lie within the stored list. The old index is read before it is overwritten,
     * so the listener can receive the previous item.
     */
    override fun notifyItemSelected(index: Int) {
        val item = ImageCollections[index]
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, "")
        if (onSpinnerItemSelectedListener != null) {
            // -1 means nothing was selected before
            val oldItem = if (oldIndex != -1) {
                ImageCollections[oldIndex]
            } else null
            onSpinnerItemSelectedListener?.onItemSelected(oldIndex, oldItem, index, item)
        }
    }

    override fun getItemCount(): Int = ImageCollections.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ImageCollections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpinnerFolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is not bound to a position, so such
                // taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) notifyItemSelected(position)
            }
        }
    }

    class ViewHolder(val binding: ItemSpinnerFolderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageCollection) {
            item.let {
                // The first image serves as the thumbnail, so each collection is expected to hold
                // at least one image; a failed load shows the fallback drawable.
                Glide.with(itemView.context)
                    .load(it.images[0].url)
                    .error(R.drawable.ic_can_not_load_thumb)
                    .into(binding.ivImage)
                binding.tvName.text = it.name
                binding.tvNumberOfVideo.text = it.images.size.toString()
            }
        }
    }
}
