package app.tasks2;

import s1.Unit;
import s1.p.Continuation;

public interface TaskDeleter {
    /**
     * Removes the task with this id. Nothing is returned beyond Unit.
     */
    Object deleteTask(long id, Continuation<? super Unit> continuation);
}
