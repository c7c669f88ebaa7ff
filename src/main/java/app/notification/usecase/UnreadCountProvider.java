/*
 * Contract for observing the unread notification count as a stream of integers.
 */
package app.notification.usecase;

import kotlinx.coroutines.flow.Flow;

public interface UnreadCountProvider {
    Flow<Integer> unreadCountFlow();
}
