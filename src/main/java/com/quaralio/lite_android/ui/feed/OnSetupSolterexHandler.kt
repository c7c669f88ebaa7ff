package com.quaralio.lite_android.ui.feed

import androidx.navigation.ActionOnlyNavDirections
import com.quaralio.R

/**
 * @see FeedFragment.initAdapter
 */
internal class OnSetupSolterexHandler(private val receiver: FeedViewModel) :
    Function0<Unit> {

    /**
     * ActionOnlyNavDirections carries only the action id, so the solterex flow receives no
     * arguments.
     */
    override fun invoke() =
        receiver.navigate(ActionOnlyNavDirections(R.id.action_feedFragment_to_solterexFlowFragment))
}
