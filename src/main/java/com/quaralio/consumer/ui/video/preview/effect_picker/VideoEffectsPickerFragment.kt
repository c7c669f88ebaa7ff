/*
 * Shows one page of effects as a five-column grid, fed by the effects LiveData of an
 * EffectsPickerViewModel resolved two parent fragments up. Each tap writes a new list to that
 * LiveData, and the observer passes the list to the adapter.
 */
package com.quaralio.consumer.ui.video.preview.effect_picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.common.observeFragmentLiveData
import app.effect.picker.EffectsPickerViewModel
import app.video.preview.effects.item.VideoEffectItem
import com.quaralio.consumer.ui.video.preview.effect_picker.adapter.VideoEffectsPickerAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VideoEffectsPickerFragment : Fragment(R.layout.video_efects_picker_fragment) {
    private val effectType by lazy { requireArguments().getInt("effect_type") }
    private val viewModel: EffectsPickerViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<EffectsPickerViewModel>()
    }
    private val adapter by lazy {
        // Example: in a three-item list where item 1 is selected, tapping position 1 leaves all
        // three items unselected, while tapping position 0 selects item 0 and clears item 1. The
        // position indexes the LiveData's current value, so it must match the list the adapter
        // last received.
        VideoEffectsPickerAdapter { position ->
            viewModel.effects.value?.let {list ->
                val selectedId = list[position].id
                // Toggles the tapped effect and clears the selection of all others
                viewModel.effects.value = list.map { videoEffectItem ->
                    VideoEffectItem.copy(videoEffectItem, 0, 0, null, selectedId == videoEffectItem.id && !videoEffectItem.selected, null, 23)
                }
            }

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.videoEffectsRv).apply {
            adapter = this@VideoEffectsPickerFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 5)
        }

        // Each assignment to effects, including the tap handler's, comes back through this
        // observer and is handed to submitList.
        observeFragmentLiveData(viewModel.effects, this@VideoEffectsPickerFragment){
            adapter.submitList(it)
        }
    }
}
