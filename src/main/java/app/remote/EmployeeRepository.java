package app.remote;

import app.model.highlights.Highlights;
import app.data.response.HabitSubcategoryResponse;
import app.data.response.PagedList;
import app.data.response.ProfileResponse;

import s1.p.c;

/**
 * Employee lookups. The list calls page with a nullable limit and cursor.
 */
public interface EmployeeRepository {
    Object getEmployeeDetail(long id, c<? super Highlights> continuation);

    Object getEmployeeList(long id, Integer limit, Long cursor, c<? super PagedList<HabitSubcategoryResponse>> continuation);

    Object searchEmployees(Integer limit, Long cursor, String query, c<? super PagedList<ProfileResponse>> continuation);
}
