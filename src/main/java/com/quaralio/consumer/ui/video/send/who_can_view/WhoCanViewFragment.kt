/*
 * Shows the visibility choices for a draft as a list and lets the user pick one. On view creation
 * it points the view model's repository at the draft named in the navigation arguments and fills
 * the adapter from the view model's LiveData. A picked item goes to the view model, and the screen
 * closes only once that call reports done.
 */
package com.quaralio.consumer.ui.video.send.who_can_view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.ui.send.whocanview.WhoCanViewAdapter
import app.ui.send.whocanview.WhoCanViewFragmentArgs
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WhoCanViewFragment : Fragment(R.layout.fragment_who_can_view), ScreenNameProvider {

  override val screenName: ScreenName = ScreenName.SELECT_VISIBILITY

  private val args: WhoCanViewFragmentArgs by navArgs()

  private val viewModel: WhoCanViewViewModel by viewModel()

  /**
   * The adapter is created with the fragment, before any view exists, and is attached to the list
   * again each time the view is created.
   */
  private val adapter = WhoCanViewAdapter(::onItemSelected)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Going back this way applies no mode.
    view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { findNavController().navigateUp() }

    view.findViewById<RecyclerView>(R.id.rvWhoCanView).adapter = adapter

    viewModel.interactor.selectCover(args.draftId)
    observeFragmentLiveData(viewModel.privateModeLiveData, this) { config -> adapter.submitList(config) }

    // This passes the fragment itself, which supplies screenName as a ScreenNameProvider.
    sendAnalyticsEvent(this)
  }

  /**
   * Picking a mode applies it, then leaves the screen: leaving at once cancelled the save with this
   * screen's view model, or the customize screen, shown again, saved its own changes over it.
   */
  private fun onItemSelected(mode: Int) {
    viewModel.applyMode(mode) { findNavController().navigateUp() }
  }
}
