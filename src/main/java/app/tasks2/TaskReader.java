package app.tasks2;

import s1.p.Continuation;

public interface TaskReader {
    /**
     * Looks up a single task by its id and delivers it through the continuation.
     */
    Object getTask(long id, Continuation<? super TaskItem> continuation);
}
