/*
 * While isLoadingFirst is set, creates a task from the text of the editable row with id 1, on the
 * view model's default context, and republishes the list with the new task added. Create errors go
 * to the exception handler and leave the list unchanged. The flag is cleared after each run, so
 * later calls do nothing until it is set again.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import app.tasks.TasksViewModel
import app.list.delegates.EditTextItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FinishNewTaskCreatingCoroutine(
    private val viewModel: TasksViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.isLoadingFirst) {
            // the editable row with id 1 holds the text of the new task
            val item = viewModel.filteredTasks.value
                ?.filterIsInstance<EditTextItemModel>()
                ?.firstOrNull { it.itemId == 1L }
            if (item != null) {
                // Whitespace-only text counts as blank, so no task is created, but the list is
                // still republished.
                if (item.editableText.isNotBlank()) {
                    // create task
                    val task = try {
                        withContext(viewModel.defaultContext) {
                            viewModel.createTaskInteractor.createTask(item.editableText)
                        }
                    } catch (exteption: Exception) {
                        viewModel.exceptionHandler.handleException(
                            scope.coroutineContext,
                            exteption
                        )
                        null
                    }
                    val result = if (task != null)
                        // Index 0 places the new task at the top of the list.
                        viewModel.tasks.toMutableList().apply { add(0, task) }
                    else
                        viewModel.tasks
                    viewModel.updateTasks(result)
                } else {
                    viewModel.updateTasks(viewModel.tasks)
                }
                viewModel.isLoadingFirst = false
            } else {
                viewModel.isLoadingFirst = false
            }
        }
    }
}
