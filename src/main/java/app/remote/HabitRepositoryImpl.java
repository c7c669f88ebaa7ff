/*
 * Fetches one page of a team's subcategories of kind "habit" through the injected TeamApi.
 */
package app.remote;

import app.data.response.HabitSubcategoryResponse;
import app.data.response.PagedList;
import app.network.api.TeamApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class HabitRepositoryImpl implements HabitRepository {
    public final TeamApi api;

    public HabitRepositoryImpl(TeamApi teamApi) {
        Intrinsics.checkNotNullParameter(teamApi, "teamsApi");
        this.api = teamApi;
    }

    @Override
    public Object createHabit(long teamId, String query, Integer limit, Long cursor, Continuation<? super PagedList<HabitSubcategoryResponse>> continuation) {
        // The arguments go in a different order from this method's parameters: query, then cursor,
        // then null, then limit.
        return this.api.getTeamSubCategories(teamId, "habit", query, cursor, null, limit, continuation);
    }
}
