/*
 * Hosts the bootstrap screen for feed details by binding FeedDetailsBootstrapperViewModel to its
 * layout and passing the navigation argument id into the view model's Koin definition parameters.
 */
package com.quaralio.lite_android.ui.feed.feed_details_bootstrapper

import androidx.navigation.fragment.navArgs
import app.feed.details.bootstrap.FeedDetailsBootstrapperFragmentArgs
import app.feed.details.bootstrap.FeedDetailsBootstrapperViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class FeedDetailsBootstrapperFragment :
    BaseBindingFragment<FeedDetailsBootstrapperViewModel>(R.layout.lite_fragment_feed_details_bootstrapper) {

    private val args by navArgs<FeedDetailsBootstrapperFragmentArgs>()

    /**
     * The getter returns a lambda, so args is read only when that lambda is invoked, not when the
     * property is accessed.
     */
    override val parameters: () -> DefinitionParameters
        get() = {
            parametersOf(args.id)
        }

}
