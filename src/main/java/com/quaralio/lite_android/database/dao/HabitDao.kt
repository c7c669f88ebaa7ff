/*
 * Reads and writes habit rows through two replace paths. One clears the whole table before
 * inserting; the other removes only rows of the teams and members named in the incoming list.
 */
package com.quaralio.lite_android.database.dao

import app.data.dto.HabitEntity

abstract class HabitDao {

    abstract suspend fun findByTeamId(teamId: Long): List<HabitEntity>

    abstract suspend fun findByHabitId(habitId: Long): List<HabitEntity>

    open suspend fun initialInsert(
        habits: List<HabitEntity>
    ) {
        deleteAll()
        insertAll(habits)
    }

    abstract suspend fun insertAll(habits: List<HabitEntity>)

    open suspend fun singleInstanceInsert(
        habits: List<HabitEntity>
    ) {
        // Stored habits of the same teams and members are removed before the new ones go in
        val teamIds =
            habits.filter { it.teamId != 0L }.map { it.teamId }.distinct()
        // A zero memberId counts as unset and causes no delete; for example, memberIds [5, 0, 5]
        // give [5].
        val ids =
            habits.filter { it.memberId != 0L }.map { it.memberId }.distinct()
        // An empty list skips its delete.
        if (teamIds.isNotEmpty())
            deleteByTeamIds(teamIds)
        if (ids.isNotEmpty())
            deleteByIds(ids)
        insertAll(habits)
    }

    abstract suspend fun deleteByTeamIds(teamIds: List<Long>)

    abstract suspend fun deleteByIds(memberIds: List<Long>)

    abstract suspend fun deleteAll()
}
