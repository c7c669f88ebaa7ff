/*
 * Fetches one client record by id, maps it to a TaskItem with toTaskItem for TaskReader, and lets
 * repository errors propagate.
 */
package com.quaralio.lite_android.interactors.task

import app.remote.ClientRepository
import app.tasks2.TaskItem
import app.tasks2.TaskReader
import app.toTaskItem

class CompleteTaskInteractorImpl(
    private val taskDataSource: ClientRepository,
) : TaskReader {
    override suspend fun getTask(id: Long): TaskItem {
        val taskResponse = taskDataSource.getClient(id = id)
        return taskResponse.toTaskItem()
    }
}
