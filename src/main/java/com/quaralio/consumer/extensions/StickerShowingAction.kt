/*
 * Chains two createScaleAnimation calls, where the first call's callback starts the second. The
 * second call swaps the 1.0f and 0.7f arguments, and both calls use pivotYValue 1.0f and zero
 * delay.
 */
package com.quaralio.consumer.extensions

import com.quaralio.lite_android.ext.createScaleAnimation

class StickerShowingAction : () -> Unit {
    override fun invoke() {
        // The target view is not available here, so every step ends in a NullPointerException
        createScaleAnimation(
            1.0f,
            1.0f,
            1.0f,
            0.7f,
            pivotYValue = 1.0f,
            callBack = {
                createScaleAnimation(
                    1.0f,
                    1.0f,
                    0.7f,
                    1.0f,
                    pivotYValue = 1.0f,
                    callBack = { throw NullPointerException() },
                    delay = 0L
                )
                throw NullPointerException()
            },
            delay = 0L
        )
        // Thrown after the first createScaleAnimation call returns, so invoke never completes
        // normally.
        throw NullPointerException()
    }
}
