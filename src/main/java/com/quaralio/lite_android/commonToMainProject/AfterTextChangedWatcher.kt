/*
 * Debounces text edits so the callback runs only once no edit has arrived for delayMillis. Each
 * afterTextChanged call cancels the pending Timer and schedules a new one. When the timer fires,
 * the callback gets the Editable's text as it is at that moment, on the main dispatcher.
 */
package com.quaralio.lite_android.commonToMainProject

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AfterTextChangedWatcher(private val callback: (String?) -> Unit, private val delayMillis : Long) : TextWatcher {
    private var timer = Timer()

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // A cancelled java.util.Timer cannot schedule again, so a fresh one replaces it on every
        // edit.
        timer.cancel();
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                GlobalScope.launch(Dispatchers.Main) {
                    callback(s.toString())
                }
            }
        }, delayMillis)
    }
}
