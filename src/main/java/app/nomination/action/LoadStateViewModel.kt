/*
 * Uses an ActionViewModel as navigator, with two Runnables that reset its cache and dismissEvent
 * values to null.
 */
package app.nomination.action

import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel

class LoadStateViewModel : BaseViewModel() {

    val events = ActionViewModel()
    val firstEventTrigger = Runnable {
        events.cache.value = null
    }
    val secondEventTrigger = Runnable {
        events.dismissEvent.value = null
    }

    override val navigator: BaseScreen
        get() = events
}
