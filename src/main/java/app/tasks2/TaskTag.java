/*
 * Marker interface with no members, implemented by TaskTagImpl.
 */
package app.tasks2;

public interface TaskTag {
}
