/*
 * Creates a client record from the title, returns it mapped to a TaskItem for TaskCreator, and
 * lets repository errors propagate.
 */
package com.quaralio.lite_android.interactors.task

import app.remote.ClientRepository
import app.tasks2.TaskCreator
import app.tasks2.TaskItem
import app.toTaskItem

class CreateTaskInteractorImpl(
    private val taskDataSource: ClientRepository,
) : TaskCreator {
    override suspend fun createTask(title: String): TaskItem {
        val task = taskDataSource.createClient(title)
        return task.toTaskItem()
    }
}
