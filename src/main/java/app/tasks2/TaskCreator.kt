package app.tasks2


interface TaskCreator {
    /**
     * Builds a task from the description and delivers the created TaskItem.
     */
    suspend fun createTask(description: String): TaskItem
}
