package com.quaralio.consumer.ui.view.melronia

import android.view.View
import kotlinx.coroutines.launch

/**
 * Runnable executed on pre-draw event of the [AnimatedWinnersReactionView]
 *
 * @param view of the layout to attach pre-draw listener
 * @param reactionsView where to display animated data
 * @param count of winners reactions
 */
class PreDrawRunnable(
    private val view: View,
    private val reactionsView: AnimatedWinnersReactionView,
    private val count: Int): Runnable {

    /**
     * Runnable executed on pre-draw event of the [AnimatedWinnersReactionView]
     */
    override fun run() {
        // Running in the view's scope ties this work to the view's job. createData finishes before
        // runReactionsAnimations reads the reactions list.
        reactionsView.launch {
            reactionsView.createData(count)
            reactionsView.runReactionsAnimations()
        }
    }

}
