/*
 * Runs its suspend block with the passed scope as receiver, adding nothing else.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import kotlinx.coroutines.CoroutineScope

class GetMyTasksSecondCoroutine(
    private val block: suspend CoroutineScope.() -> (Unit)
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
