package app.tasks2


interface TaskReader {
    /**
     * Looks up a single task by its id.
     */
    suspend fun getTask(id: Long): TaskItem
}
