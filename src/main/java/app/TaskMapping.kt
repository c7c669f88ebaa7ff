package app

import app.data.response.TaskResponse
import app.tasks2.TaskItem

/** The task as the task list shows it; a task without a description shows an empty one. */
fun TaskResponse.toTaskItem() = TaskItem(id, description.orEmpty(), completed)
