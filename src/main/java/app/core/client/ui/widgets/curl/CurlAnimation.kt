package app.core.client.ui.widgets.curl

import android.os.CountDownTimer
import com.quaralio.consumer.ui.view.curl.CurlPagePlaceholderView

/**
 * Tints the curl placeholder as the time runs out (a plain stand-in, like the page-curl view it
 * belongs to): after millisInFuture of totalMillis the tint covers the placeholder, then onEnd runs.
 */
class CurlAnimation(
    private val placeholder: CurlPagePlaceholderView,
    private val onEnd: () -> Unit,
    millisInFuture: Long,
    private val totalMillis: Long,
    intervalMillis: Long
) : CountDownTimer(millisInFuture, intervalMillis) {

    override fun onTick(millisUntilFinished: Long) {
        placeholder.tint = if (totalMillis > 0) 1f - millisUntilFinished.toFloat() / totalMillis else 1f
    }

    override fun onFinish() {
        placeholder.tint = 1f
        onEnd()
    }
}
