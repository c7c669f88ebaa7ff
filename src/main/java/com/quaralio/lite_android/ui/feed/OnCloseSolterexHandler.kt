package com.quaralio.lite_android.ui.feed

/**
 * @see FeedFragment.initAdapter
 */
internal class OnCloseSolterexHandler(private val receiver: FeedViewModel) :
    Function0<Unit> {

    /**
     * Close handling is left entirely to the view model's onCloseSolterex.
     */
    override fun invoke() {
        receiver.onSolterexClosed()
    }
}
