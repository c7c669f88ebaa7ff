/*
 * Screen that loads one feed instance, using the id from its arguments, and hosts the matching
 * child screen. That child is the peel screen when the feed has a surprise sticker, and the
 * view-surprise screen otherwise. On an error it hides the loader, navigates up and shows the
 * error message as a toast. The view model is built with the feed instance id. The fetch starts
 * only after both observers are registered.
 */
package com.quaralio.consumer.ui.view_surprise

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.common.hasSurpriseSticker
import app.common.observeFragmentLiveData
import app.common.replaceFragment
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.media.gone
import app.zenrofen.callbacks.ZenroFenPageState
import app.surprise2.SurpriseViewModel
import com.quaralio.R
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view_surprise.peel.PeelFragment
import com.quaralio.consumer.ui.view_surprise.sent.ViewSurpriseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SurpriseReceivedFragment : Fragment(R.layout.fragment_surprise_received), ZenroFenPageState {
    private val viewModel: SurpriseViewModel by viewModel { parametersOf(feedInstanceId) }
    /**
     * Read lazily when the view model is first created; missing arguments throw, while a bundle
     * without the key yields 0 from getInt.
     */
    private val feedInstanceId by lazy {
        arguments?.getInt("feed_instance_id") ?: throw IllegalArgumentException("must pass feed instance id")
    }

    override fun hasMore() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())
        viewModel.errors.observeFragmentLiveData(this) {
            view.findViewById<SurpriseLoader>(R.id.loaderView).gone()
            NavHostFragment.findNavController(this@SurpriseReceivedFragment).navigateUp()
            showFragmentToast(it.message)
        }
        viewModel.feedInstance.observeFragmentLiveData(this) { feed ->
            with(childFragmentManager) {
                // A child is added only while none exists, so later emissions, or a child restored
                // after recreation, keep the screen already shown.
                if (fragments.isEmpty()) {
                    replaceFragment(
                        if (feed.hasSurpriseSticker()) PeelFragment.newInstance(feed)
                        else {
                            ViewSurpriseFragment.newInstance(feed)
                        },
                        R.id.container
                    )
                }
            }
            view.findViewById<SurpriseLoader>(R.id.loaderView).gone()
        }
        viewModel.viewModelScope.launch { viewModel.getFeedInstance() }
    }
}
