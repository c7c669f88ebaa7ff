/*
 * Fetches a draft for the coupon in a coroutine; on success it stores the code and recalculates
 * the cost, and on failure it posts the error message.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.common.createResult
import app.feature.common.Result2 as Result
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.launch

fun CustomizeSurpriseViewModel.applyCoupon(couponCode: String) = viewModelScope.launch {
    when(val result = createResult { interactor.fetchDraft(couponCode) }) {
        is Result.Success -> {
            applyChange {
                it.copy(
                    couponCode =  couponCode
                )
            }
            // Passing the code explicitly makes the price use this coupon instead of the one in
            // the upload state.
            calculateCost(couponCode = couponCode)
        }
        is Result.Failure -> postErrorMessage(result.message)
    }
}
