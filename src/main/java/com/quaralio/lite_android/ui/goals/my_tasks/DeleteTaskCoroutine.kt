/*
 * Deletes a task by id on the view model's default context and republishes the list without it. On
 * failure the error is handled and the list is republished unchanged.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import app.tasks.TasksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DeleteTaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            withContext(viewModel.defaultContext) {
                viewModel.deleteTaskInteractor.deleteTask(taskId)
            }
            // Runs only after deleteTask returns without throwing.
            val list = viewModel.tasks.toMutableList()
            list.removeIf { it.id == taskId }
            viewModel.updateTasks(list)
        } catch (exteption: Exception) {
            viewModel.exceptionHandler.handleException(scope.coroutineContext, exteption)
            viewModel.updateTasks(viewModel.tasks)
        }
    }
}
