/*
 * Supplies the text and icon for the strategy abuse dialog, each resolved once from the navigation
 * arguments when the view model is built. The title uses the named string with navArgs.name when a
 * name is given, and the plain title when it is null or empty. dismissRunnable closes the dialog
 * by clearing navigator.cache.
 */
package app.goals.strategy.abuse

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.prefs.ResourceProvider
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel

class GoalsStrategyAbuseViewModel(
        private val navArgs: StrategyAbuseDialogArgs,
        private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    override val navigator = StrategyAbuseDialog()
    @JvmField val dismissRunnable = Runnable {
        navigator.cache.value = null
    }

    val titleText = MutableLiveData<String>().also {
        it.value = if (navArgs.name.isNullOrEmpty()) {
            resourceProvider.getString(R.string.lite_goals_strategy_abuse_title)
        } else {
            resourceProvider.getString(
                    R.string.lite_goals_strategy_abuse_title_name,
                    navArgs.name
            )
        }
    }

    val bodyText = MutableLiveData<String>().also {
        it.value = resourceProvider.getString(navArgs.stringResId)
    }

    val iconDrawable = MutableLiveData<Drawable>().also {
        it.value = resourceProvider.getDrawable(navArgs.imageResId)
    }

}
