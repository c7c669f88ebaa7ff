package app.tasks2;

import s1.p.Continuation;

public interface TaskCreator {
    /**
     * Builds a task from the description and delivers the created TaskItem.
     */
    Object createTask(String description, Continuation<? super TaskItem> continuation);
}
