/*
 * Loads all client records and maps each to a TaskItem in repository order. An empty result gives
 * an empty list.
 */
package com.quaralio.lite_android.interactors.task

import app.remote.ClientRepository
import app.tasks2.TaskItem
import app.tasks2.TaskLister
import app.toTaskItem

class GetTasksInteractorImpl(
    private val taskDataSource: ClientRepository,
) : TaskLister {
    override suspend fun getTasks(): List<TaskItem> {
        return taskDataSource.getClients().map { it.toTaskItem() }
    }
}
