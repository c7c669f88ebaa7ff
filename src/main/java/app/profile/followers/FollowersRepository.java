/*
 * Holds the paging and search state for a followers list, together with the follow API, the
 * preferences and a LiveData that carries the list items. Only starting values are set here: page
 * 1, pageSize 1 and an empty query, while selectedUserId and totalPages stay null.
 */
package app.profile.followers;

import app.net.api.FollowApi;
import app.prefs2.SurprisePreferences;
import app.followers.FollowersItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class FollowersRepository {
    public final FollowApi followersApiService;
    /**
     * Created once and kept final, so any observer attached to it stays attached for the life of
     * this object.
     */
    public final MutableLiveData<List<FollowersItem>> followersLiveData;
    public final SurprisePreferences preferencesProvider;
    public final int pageSize;
    public Integer selectedUserId;
    public Integer totalPages;
    public int page;
    public String searchQuery;

    public FollowersRepository(FollowApi followersApiService, SurprisePreferences preferencesProvider) {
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
