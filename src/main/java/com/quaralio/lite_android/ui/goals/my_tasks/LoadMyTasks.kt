/*
 * Fetches tasks on the view model's default context, publishes them, then sets isUpdating; errors
 * from getTasks propagate to the caller.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import app.tasks.TasksViewModel
import kotlinx.coroutines.withContext

class LoadMyTasks(
    private val viewModel: TasksViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(viewModel.defaultContext) {
            viewModel.getTasksInteractor.getTasks()
        }
        viewModel.updateTasks(result)
        viewModel.isUpdating = true
    }
}
