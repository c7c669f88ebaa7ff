package app.tasks2



interface TaskLister {
    /**
     * Delivers the full task list.
     */
    suspend fun getTasks(): List<TaskItem>
}
