/*
 * Shows one category's options, taken from the CATEGORY parcelable argument, in a grid whose
 * column count depends on the category key. The adapter gets the view model's applyChanges as its
 * callback. Each emission of the editable solterex rebuilds the option list against that state.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quaralio.lite_android.observe
import app.solterex.categories.OptionMap
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.profile.solterex.adapters.SolterexOptionsAdapter
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory
import kotlinx.android.synthetic.main.lite_fragment_profile_solterex_options.*

class SolterexOptionFragment :
    BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_options) {
    override val parentScope = ParentScope.Parent(SolterexFlowFragment::class.java)
    var category: SolterexCategory? = null

    // The adapter is created on first use, so the grid setup and every later option update share
    // this single instance.
    private val optionAdapter by lazy {
        SolterexOptionsAdapter(viewModel::applyChanges)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        category = arguments?.getParcelable("CATEGORY")
        val rv = recyclerView
        // With no category or key, the RecyclerView gets no layout manager or adapter, yet the
        // observer below can still set options on the adapter.
        category?.key?.let {
            // Grid span count depends on the category
            val items = when (it) {
                "eye", "eye_spacing", "eye_details", "eye_size" -> 3
                "face_proportion" -> 3
                "hair", "hair_tone", "beard", "skin_tone", "hair_treatment_tone", "hat", "glasses", "pupil_tone" -> 4
                "ear", "face_lines", "jaw", "mouth" -> 3
                else -> 2
            }
            // For example, "hat" gives four columns and any unlisted key gives two.
            rv.layoutManager = GridLayoutManager(requireContext(), items)
            rv.setHasFixedSize(true)
            rv.adapter = optionAdapter
        }

        // Options are rebuilt on each editable solterex change so every cell reflects the current
        // edit. With no category, the options are left as they are.
        observe(viewModel.editableSolterexLiveData) {
            category?.let { cat ->
                val key = cat.key
                // Each option is paired with the category key and the newly emitted solterex.
                optionAdapter.options = cat.options.map { o -> OptionMap(o.value, key, it) }
            }
        }
    }
}
