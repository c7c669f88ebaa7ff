/*
 * Keeps the state of a followers list: the follow API, the preferences, a LiveData of items, and
 * paging and search fields. The constructor starts paging at page 1 with pageSize 1 and an empty
 * query; selectedUserId and totalPages begin as null.
 */
package app.profile.followers;

import app.net.api.FollowApi;
import app.prefs2.SurprisePreferences;
import app.followers.FollowersItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class FollowersStateHolder {
    public final FollowApi followersApiService;
    /**
     * Final and created here, so every reader sees the same LiveData instance for this holder's
     * whole lifetime.
     */
    public final MutableLiveData<List<FollowersItem>> followersLiveData;
    public final SurprisePreferences preferencesProvider;
    public final int pageSize;
    public Integer selectedUserId;
    public Integer totalPages;
    public int page;
    public String searchQuery;

    public FollowersStateHolder(FollowApi followersApiService, SurprisePreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(followersApiService, "followersApiService");
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.followersApiService = followersApiService;
        this.preferencesProvider = preferencesProvider;
        this.followersLiveData = new MutableLiveData<>();
        this.page = 1;
        this.pageSize = 1;
        this.searchQuery = "";
    }
}
