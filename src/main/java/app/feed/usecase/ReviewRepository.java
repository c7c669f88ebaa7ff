/*
 * Keeps a TaskRepository reference under the empty ReviewMarker interface and declares no methods
 * that use it.
 */
package app.feed.usecase;

import app.remote.TaskRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewRepository implements ReviewMarker {
    public final TaskRepository reviewsDataSource;

    public ReviewRepository(TaskRepository taskRepository) {
        Intrinsics.checkNotNullParameter(taskRepository, "reviewsDataSource");
        this.reviewsDataSource = taskRepository;
    }
}
