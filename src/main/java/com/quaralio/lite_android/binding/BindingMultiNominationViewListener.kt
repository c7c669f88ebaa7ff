/*
 * Adapts an optional profile click listener into a function over a nomination model; each call
 * forwards the model to the listener's onClick, or does nothing when it is null.
 */
package com.quaralio.lite_android.binding

import com.quaralio.lite_android.ui.view.UserNominationView
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView

class BindingMultiNominationViewListener(private val nominationListener: FeedItemNominationView.ProfileClickListener?) :
    (UserNominationView.UserNominationModel) -> Unit {
    override fun invoke(model: UserNominationView.UserNominationModel) {
        nominationListener?.onClick(model)
    }
}
