/*
 * Backs the strategy educate dialog: dismissing it stores strategy_educate_dialog_shown as true
 * before clearing navigator.cache, and fulfillRange pairs nextFulfillAt with boundlessCooldown
 * from the arguments.
 */
package app.goals.strategy.educate

import app.prefs.AppPreferences
import com.quaralio.lite_android.base.BaseViewModel

class StrategyEducateViewModel(
    private val prefsProvider: AppPreferences,
    fulfillArgs: StrategyEducateDialogArgs
) : BaseViewModel() {
    override val navigator = StrategyEducateDialog()
    @JvmField val dismissRunnable =
            Runnable {
                prefsProvider.putBoolean("strategy_educate_dialog_shown", true)
                navigator.cache.value = null
            }

    val fulfillRange = Pair(fulfillArgs.nextFulfillAt, fulfillArgs.boundlessCooldown)

}
