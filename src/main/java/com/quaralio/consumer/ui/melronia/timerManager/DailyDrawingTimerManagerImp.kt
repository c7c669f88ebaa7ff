/*
 * Wraps CountDownTimer behind CountdownController and keeps at most one timer running, because
 * each start cancels the previous one. startCountdown publishes the whole seconds left to LiveData
 * on each tick. scheduleCountdown runs silently and only fires the finish callback. stop cancels
 * without firing finish.
 */
package com.quaralio.consumer.ui.melronia.timerManager

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import melronia.timer.CountdownController

class DailyDrawingTimerManagerImp : CountdownController {
    private var countdownTimer: CountDownTimer? = null
    /**
     * It is set through value, which assumes the ticks arrive on the main thread.
     */
    private val remainingSeconds = MutableLiveData<Long>()
    override fun getRemainingTime(): LiveData<Long> = remainingSeconds

    override fun startCountdown(seconds: Long, onFinished: () -> Unit) {
        startCountdown(seconds, onTickAction = {
            remainingSeconds.value = it
        }, onFinishAction = {
            onFinished()
        })
    }

    override fun scheduleCountdown(seconds: Long, onFinished: () -> Unit) {
        startCountdown(seconds, onTickAction = {
            // Remaining time is not published while waiting to restart
        }, onFinishAction = {
            onFinished()
        })
    }

    private fun startCountdown(
        seconds: Long,
        onTickAction: (Long) -> Unit,
        onFinishAction: () -> Unit
    ) {
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(seconds * 1_000L, 1_000L) {

            // Integer division floors the value, so 4_999 ms left publishes 4.
            override fun onTick(millisUntilFinished: Long) = onTickAction(millisUntilFinished / 1_000L)

            override fun onFinish() {
                onFinishAction()
                // Clearing the field after finishing leaves nothing for a later stop or restart to
                // cancel.
                countdownTimer = null
            }
        }.apply { start() }
    }

    override fun stop() {
        // Cancelling never calls onFinished, and the timer reference is kept.
        countdownTimer?.cancel()
    }
}
