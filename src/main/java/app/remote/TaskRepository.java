package app.remote;

import app.data.response.ReviewTag;
import app.data.dto.Review;

import java.util.List;

import s1.m;
import s1.p.c;

public interface TaskRepository {
    Object getActiveTasks(c<? super List<Review>> continuation);

    Object getTask(long id, c<? super Review> continuation);

    Object getTasks(c<? super List<Review>> continuation);

    /**
     * The only call here that needs no continuation.
     */
    t1.a.i2.c<List<Review>> observeTasks();

    Object syncTasks(c<? super m> continuation);

    /**
     * value is untyped; comment and tags are sent along with it.
     */
    Object updateTask(long id, Object value, String comment, List<ReviewTag> tags, c<? super m> continuation);
}
