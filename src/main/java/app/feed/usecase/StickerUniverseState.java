/*
 * Contract for a closed flag that can be read, set, and observed as a Flow.
 */
package app.feed.usecase;

import kotlinx.coroutines.flow.Flow;

public interface StickerUniverseState {
    Flow<Boolean> closedFlow();

    boolean isClosed();

    void setClosed(boolean closed);
}
