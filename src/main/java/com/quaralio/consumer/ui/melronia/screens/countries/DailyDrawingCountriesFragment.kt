/*
 * Shows a bottom sheet of countries with their daily drawing times and lets the user pick one. On
 * view creation it wires the list and both buttons, then loads the countries off the main thread
 * with the selection passed in the arguments. The view model posts results to timeData, and one
 * observer fills the adapter for the first load and for every later selection.
 */
package com.quaralio.consumer.ui.melronia.screens.countries

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseBottomSheetFragment
import app.common.observeResponse
import app.drawing.viewmodel.DailyDrawingTimesViewModel
import app.media.gone
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.adapters.DailyDrawingCountriesAdapter
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.view.SurpriseLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DailyDrawingCountryClickListener

class DailyDrawingCountriesFragment : BaseBottomSheetFragment() {

    override fun isMatchParentHeight() = true
    override fun getHeightRatio() = 0.4f

    override fun getLayoutResId(): Int = R.layout.melronia_countries_fragment

    val viewModel by viewModel(
        DailyDrawingTimesViewModel::class
    )

    /**
     * The adapter is lazy, so it is built on its first use in onViewCreated. A row tap runs select
     * on the IO dispatcher, which posts a re-marked list back through timeData.
     */
    private val countriesAdapter by lazy {
        DailyDrawingCountriesAdapter { country ->
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.select(country) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.countriesRecyclerView).apply {
            adapter = countriesAdapter
        }
        // Close and apply share one listener type, and its first argument picks the behaviour.
        requireView().findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener(DailyDrawingCountryClickListener(0, this))
        // Apply hands the selected country to the drawing screen, when it changed, then dismisses.
        requireView().findViewById<AppCompatTextView>(R.id.applyBtn).setOnClickListener(DailyDrawingCountryClickListener(1, this))
        // requireArguments throws if the fragment has no arguments, but a missing "country" entry
        // only yields null, which fetchCountries accepts.
        val selectedTimeData = requireArguments().getParcelable<CountryDailyDrawingTimeData>("country")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchCountries(selectedTimeData)
        }
        // Each posted result replaces the whole adapter list, and hiding the loader again on later
        // updates has no further effect.
        viewModel.timeData.observeResponse(this) {
            countriesAdapter.countriesList = it
            requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).gone()
        }
    }
}
