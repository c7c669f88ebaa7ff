/*
 * Reloads one task by id on the view model's default context and republishes the task list, with
 * the fetched task replacing the entry that has the same id.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import app.tasks.TasksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CompleteTaskCoroutine(
    private val viewModel: TasksViewModel,
    private val taskId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val task = try {
            withContext(viewModel.defaultContext) {
                viewModel.completeTaskInteractor.getTask(taskId)
            }
        } catch (exteption: Exception) {
            viewModel.exceptionHandler.handleException(scope.coroutineContext, exteption)
            null
        }
        // A failed fetch leaves task null, so the list is republished unchanged.
        val newTasks = if (task != null)
            viewModel.tasks.map { if (it.id == taskId) task else it }
        else
            viewModel.tasks
        viewModel.updateTasks(newTasks)
    }
}
