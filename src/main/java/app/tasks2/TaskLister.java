package app.tasks2;

import java.util.List;

import s1.p.Continuation;

public interface TaskLister {
    /**
     * Delivers the full task list through the continuation.
     */
    Object getTasks(Continuation<? super List<TaskItem>> continuation);
}
