package app.remote;

import app.data.response.HabitSubcategoryResponse;
import app.data.response.PagedList;

import s1.p.c;

public interface HabitRepository {
    /**
     * Lists a team's habit entries, matched by query and paged by limit and cursor.
     */
    Object createHabit(long teamId, String query, Integer limit, Long cursor, c<? super PagedList<HabitSubcategoryResponse>> continuation);
}
