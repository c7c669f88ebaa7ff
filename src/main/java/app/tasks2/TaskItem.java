/*
 * Immutable task entry for lists, implementing ListItem, with an id, a required description and a
 * completion flag, and value equality over all three fields.
 */
package app.tasks2;

import app.database.util.TextHelper;
import app.list.delegates.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class TaskItem implements ListItem {
    public final boolean completed;
    public final String description;
    public final long id;

    public TaskItem(long id, String description, boolean completed) {
        // A null description throws here, so every instance holds a non-null description.
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.description = description;
        this.completed = completed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TaskItem) {
                TaskItem taskItem = (TaskItem) obj;
                if (this.id != taskItem.id || !Intrinsics.areEqual(this.description, taskItem.description) || this.completed != taskItem.completed) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 1, description "a" and completed true give 1 * 31 = 31, then (31 + 97) * 31
        // = 3968, then 3968 + 1 = 3969.
        int i = Long.hashCode(this.id) * 31;
        String description = this.description;
        int hashCode = (i + (description != null ? description.hashCode() : 0)) * 31;
        int completedHash = this.completed ? 1 : 0;
        return hashCode + completedHash;
    }

    @Override
    public String toString() {
        // Yields text such as "TaskItem(id=1, description=a, completed=true)"; the helper appends
        // the flag and the closing parenthesis.
        return TextHelper.appendBooleanAndBuild(TextHelper.newBuilder("TaskItem(id=").append(this.id).append(", description=")
                .append(this.description).append(", completed="), this.completed, ")");
    }
}
