/*
 * Acts as a suspend CoroutineScope block that waits 500 ms, then throws NullPointerException when
 * its Editable is null.
 */
package com.quaralio.consumer.ui.view

import android.text.Editable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NotifyEditTextAfterTextChanged(
    private val editable: Editable?
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        afterTextChanged(editable = editable)
    }

    private suspend fun afterTextChanged(editable : Editable?){
        // delay suspends, so if the scope is cancelled within these 500 ms, the call ends before
        // the null check runs.
        delay(500L)
        // Null text ends in a NullPointerException
        if (editable == null) throw NullPointerException()
    }
}
