package app.tasks2


interface TaskDeleter {
    /**
     * Removes the task with this id. Nothing is returned beyond Unit.
     */
    suspend fun deleteTask(id: Long)
}
