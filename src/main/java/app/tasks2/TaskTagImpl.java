/*
 * Implements the memberless TaskTag and keeps the ClientRepository passed in, which must be
 * non-null.
 */
package app.tasks2;

import app.remote.ClientRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TaskTagImpl implements TaskTag {
    public final ClientRepository dataSource;

    public TaskTagImpl(ClientRepository taskDataSource) {
        Intrinsics.checkNotNullParameter(taskDataSource, "taskDataSource");
        this.dataSource = taskDataSource;
    }
}
