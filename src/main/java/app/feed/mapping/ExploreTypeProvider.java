/*
 * Contract for any object that can supply an ExploreType on request.
 */
package app.feed.mapping;

import com.quaralio.consumer.ui.explore.ExploreType;

public interface ExploreTypeProvider {
    ExploreType getExploreType();
}
