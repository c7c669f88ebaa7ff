/*
 * List adapter for VideoEffectItem cells. Its diff callback turns a changed item into a
 * VideoEffectPayload that carries the new item's selected flag.
 */
package com.quaralio.consumer.ui.video.preview.effect_picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseListAdapter
import app.common.adapter.PayloadItemCallback
import app.video.preview.effects.item.VideoEffectItem
import app.video.preview.effects.item.VideoEffectPayload
import com.quaralio.R

/**
 * The effects grid of the picker: each cell shows the effect's name and whether it is selected;
 * a tap passes the cell's position.
 */
class VideoEffectsPickerAdapter(
    private val onEffectClicked: (Int) -> Unit
) : BaseListAdapter<VideoEffectItem, RecyclerView.ViewHolder>(
    PayloadItemCallback<VideoEffectItem> { _, new -> VideoEffectPayload(new.selected) }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_effect, parent, false)
        // The listener is set once per holder and reads the position at click time, so it still
        // matches after the list shifts.
        return object : RecyclerView.ViewHolder(view) {}.also { holder ->
            view.setOnClickListener {
                // A holder whose item was removed or is not yet laid out reports NO_POSITION, and
                // such taps are ignored.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) onEffectClicked(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The label shows the item's imageKey string as it is.
        holder.itemView.findViewById<TextView>(R.id.effectName).text = item.imageKey
        holder.itemView.isSelected = item.selected
    }
}
