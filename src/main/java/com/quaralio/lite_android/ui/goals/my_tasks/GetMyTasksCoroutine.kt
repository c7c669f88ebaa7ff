/*
 * Runs the supplied suspend block with the given scope as its receiver.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import kotlinx.coroutines.CoroutineScope

class GetMyTasksCoroutine(
    private val block: suspend CoroutineScope.() -> (Unit)
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
