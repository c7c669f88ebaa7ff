/*
 * Updates a client's title by id through the receiver's dataSource and returns the updated record
 * as a TaskItem.
 */
package com.quaralio.lite_android.interactors.task

import app.tasks2.TaskItem
import app.tasks2.TaskTagImpl
import app.toTaskItem

suspend fun TaskTagImpl.execute(id: Long, title: String): TaskItem {
    val updateTask = dataSource.updateClient(id, title)
    return updateTask.toTaskItem()
}
