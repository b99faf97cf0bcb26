/*
 * Shows a row of color swatches parsed from ColorProvider's color strings and tracks one selected
 * position. A swatch click stores its position, redraws the whole list so only that row shows its
 * tinted marker, then passes the color and position to onColorSelected. disableSelected sets the
 * position to -1, which matches no row, so no marker shows.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.setTint
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.lib.ColorProvider

class ColorTextAdapter(private val onColorSelected: (Int, Int) -> Unit) :
    RecyclerView.Adapter<ColorTextAdapter.ViewHolder>() {

    private val colorList = mutableListOf<Int>()
    /**
     * Starts at 0, so the first swatch is marked before any click; -1 means no selection.
     */
    private var currentPosition: Int = 0

    init {
        ColorProvider.colors().forEach {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so one
            // bad entry makes construction fail.
            colorList.add(Color.parseColor(it))
        }
    }

    fun disableSelected() {
        currentPosition = -1
        notifyDataSetChanged()
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val colorPickerView = v.findViewById<View>(R.id.color_picker_view)!!
        val current = v.findViewById<ImageView>(R.id.iv_current)!!
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colorList[position]
        holder.colorPickerView.setBackgroundColor(color)
        holder.colorPickerView.setOnClickListener {
            // Marks the row before the callback runs, using the position captured when this row
            // was bound.
            updateSelectedColor(position)
            onColorSelected(color, position)
        }


        // Each bind sets the marker either way, because recycled holders may still show it from an
        // earlier row.
        if (currentPosition == position) {
            holder.current.visible()
            holder.current.setTint(color)
        } else {
            holder.current.invisible()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recyler_color, parent, false)
        return ViewHolder(rootView)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedColor(selectedColor: Int) {
        currentPosition = selectedColor
        notifyDataSetChanged()
    }

}
