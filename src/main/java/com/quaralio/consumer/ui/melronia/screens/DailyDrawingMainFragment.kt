/*
 * Picks either the winners graph or the leaderboard graph for a nested navigation host, based on
 * country data from a DailyDrawingViewModel. The view model is taken from the parent fragment, so
 * other children of that parent share it. Each country data response restarts the drawing timer
 * with its time and swaps the nested graph only when a different one is needed.
 */
package com.quaralio.consumer.ui.melronia.screens

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation

import com.quaralio.R
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel

import app.common.observeResponse

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DailyDrawingMainFragment : Fragment(R.layout.melronia_main_fragment) {
    private val viewModel: DailyDrawingViewModel by lazy {
        requireParentFragment().getViewModel<DailyDrawingViewModel>()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.countryData.observeResponse(this) { countryData ->
            viewModel.startDailyDrawingTimer(countryData.dailyDrawingTime)
            val navFragmentId = if (countryData.needShowWinner) {
                R.id.nested_winners_winners
            } else {
                R.id.nested_winners_leaderboard
            }
            val navFragmentGraphId = if (countryData.needShowWinner) {
                R.navigation.nested_winners_winners
            } else {
                R.navigation.nested_winners_leaderboard
            }
            val nestedHost = requireView().findViewById<FragmentContainerView>(R.id.melronia_host_fragment)
            val nestedNavController = Navigation.findNavController(nestedHost)
            // On the first response no graph has been set, so currentId is null and the check
            // below always inflates one.
            val currentId: Int? = try {
                // `graph` throws IllegalStateException while no graph has been set yet
                nestedNavController.graph.id
            } catch (t: IllegalStateException) {
                null
            }

            // The current graph id is compared with the chosen destination id. Calling setGraph
            // only on a change avoids resetting the nested back stack when repeated responses pick
            // the same screen.
            if (currentId != navFragmentId) {
                val graph = nestedNavController.navInflater.inflate(navFragmentGraphId)
                nestedNavController.setGraph(graph, null)
            }

        }
    }
}
