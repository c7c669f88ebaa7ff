/*
 * Shows one category's options in a grid and keeps them in step with the editable solterex map
 * held by the shared view model. The category comes from the CATEGORY argument. The adapter
 * reports choices through applyChanges, and each new map emission rebuilds the adapter's option
 * list.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.solterex.pager.OptionMap
import com.quaralio.R
import com.quaralio.consumer.ui.profile.solterex.adapters.SolterexOptionsAdapter
import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SolterexOptionFragment : Fragment(R.layout.fragment_solterex_options) {

    val viewModel: SolterexViewModel by sharedViewModel()

    private val optionAdapter by lazy { SolterexOptionsAdapter(viewModel::applyChanges) }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The recycler label lets code inside the nested category scope still reach the
        // RecyclerView. Without a CATEGORY argument, no layout manager or adapter is set.
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) recycler@{
            requireArguments().getParcelable<SolterexCategory>("CATEGORY")?.let {
                with(it) {
                    // The column count depends on the category key: "hat" gets 4, "eye" gets 3,
                    // and any unlisted key gets 2.
                    this@recycler.layoutManager = GridLayoutManager(
                        requireContext(), when (key) {
                            "hat", "hair_tone", "hair", "pupil_tone", "beard", "glasses", "skin_tone", "hair_treatment_tone" -> 4
                            "mouth", "jaw", "eye", "eye_spacing", "eye_size", "ear", "face_proportion", "eye_details", "face_lines" ->3
                            else -> 2
                        }
                    )
                    this@recycler.setHasFixedSize(true)
                    this@recycler.adapter = optionAdapter;
                }
            }

        }

        viewModel.editableSolterexLiveData.observe(this) { map ->
            requireArguments().getParcelable<SolterexCategory>("CATEGORY")?.let {
                // Each option is paired with the category key and the whole current map, so every
                // emission replaces the list instead of patching it.
                with(it) { optionAdapter.options = options.map { option -> OptionMap(option.value, key, map) } }
            }


        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
