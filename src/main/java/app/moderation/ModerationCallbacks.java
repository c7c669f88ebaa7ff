package app.moderation;

import com.quaralio.consumer.ui.explore.ExploreType;

/**
 * Callbacks the moderation screen invokes for tab changes, errors and explore items.
 */
public interface ModerationCallbacks {

    /**
     * Execute action based on selected tab
     */
    void selectTab(int position);

    /**
     * Shows error message
     */
    void showError(String message);

    /**
     * Action based on explore item selection
     */
    void openExploreType(ExploreType exploreType);
}
