/*
 * Holds the feed view API service and the surprise preferences passed at construction, exposing
 * both as public final fields for callers to use directly.
 */
package app.moderation.info;

import app.net.api.FeedViewService;
import app.prefs2.SurprisePreferences;

public final class VideoInfoInteractor {

    public final FeedViewService videoInfoApiService;

    public final SurprisePreferences preferenceProvider;

    public VideoInfoInteractor(FeedViewService videoInfoApiService, SurprisePreferences preferenceProvider) {
        this.videoInfoApiService = videoInfoApiService;
        this.preferenceProvider = preferenceProvider;
    }
}
