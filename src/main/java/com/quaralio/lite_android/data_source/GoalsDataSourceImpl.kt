/*
 * Implements GoalRepository by calling MissionApi and turning each response into the app's goal
 * models. Most methods first read userId from the stored environment in AppPreferences. When
 * getEnvironment() returns null, the userId is null and is sent to the API unchanged. The methods
 * keep no state of their own, so they can be called in any order.
 */
package com.quaralio.lite_android.data_source

import app.goal.model.Goal
import app.goal.model.GoalDetailed
import app.goal.model.GoalItem
import app.goal.model.SystemGoal
import app.goal.model.Timeline
import app.data.response.Stat
import app.network.api.MissionApi
import app.prefs.AppPreferences
import app.remote.GoalRepository
import app.toGoal
import app.toSystemGoal
import com.quaralio.lite_android.io.enums.GoalFrequency

class GoalsDataSourceImpl(
    private val goalsApi: MissionApi,
    private val prefsProvider: AppPreferences,
) : GoalRepository {
    override suspend fun getGoal(goalId: Long): Goal {
        // Inside getGoal, a null environment gives a null userId rather than an error.
        val userId = prefsProvider.getEnvironment()?.userId
        return goalsApi.fulfillMission(userId, goalId).toGoal()
    }

    override suspend fun getGoalDetail(goalId: Long): SystemGoal {
        // Unlike getGoal, the system goal request sends no user id.
        return goalsApi.fulfillSystemMission(goalId).toSystemGoal()
    }

    override suspend fun getGoals(goalId: Long): List<Timeline> {
        val userId = prefsProvider.getEnvironment()?.userId

        // Null iconUrl, message and rating become empty strings, and every other field is copied
        // as is.
        return goalsApi.getMissionTimelines(userId, goalId).map {
            Timeline(
                it.id,
                it.iconUrl ?: "",
                it.message ?: "",
                it.parentType,
                it.rating ?: "",
                it.hashtags,
                it.title,
                it.createdAt,
                it.successType,
                it.stringifiedRating,
                it.ratingIcon,
                it.fullName,
            )
        }
    }

    override suspend fun getGoalHistory(fromId: Long, toId: Long): List<GoalItem> {
        val userId = prefsProvider.getEnvironment()?.userId

        val dayMissions = goalsApi.getUserMissions(userId, fromId, toId)
            .map { it.toGoal() }
        val systemMissions = goalsApi.getSystemMissions(fromId, toId)
            .map { it.toSystemGoal() }

        // System goals come first, then user goals. For example, 2 system results and 3 user
        // results give 5 items, with the system goals at indexes 0 and 1.
        return buildList {
            addAll(systemMissions)
            addAll(dayMissions)
        }
    }

    override suspend fun getGoalsByFrequency(
        frequency: GoalFrequency,
        goalId: Long,
    ): List<Stat> {
        val userId =
            prefsProvider.getEnvironment()?.userId
        // Each frequency picks its own stats endpoint. Any frequency not listed, such as
        // BOUNDLESS, falls to else and throws.
        return when (frequency) {
            GoalFrequency.DAILY -> goalsApi.getDailyStats(userId, goalId)
            // IN_A_ROW uses the weekly stats endpoint.
            GoalFrequency.WEEKLY, GoalFrequency.IN_A_ROW -> goalsApi.getWeeklyStats(userId, goalId)
            GoalFrequency.MONTHLY -> goalsApi.getMonthlyStats(userId, goalId)
            GoalFrequency.QUARTERLY -> goalsApi.getQuarterlyStats(userId, goalId)
            else -> throw Exception("unknown goal frequency")
        }
    }

    override suspend fun getGoalSummary(goalId: Long): Goal {
        val userId = prefsProvider.getEnvironment()?.userId
        // Fetched through shareMission, then mapped with the same toGoal as getGoal.
        return goalsApi.shareMission(userId, goalId).toGoal()
    }

    override suspend fun getGoalProgress(goalId: Long): GoalDetailed {
        val userId = prefsProvider.getEnvironment()?.userId

        // A null id throws IllegalArgumentException. Null teamTopValue, userCurrentValue and
        // userTopValue become 0f, while baseline and target stay null. Inside run, this.userId is
        // the response's userId, not the local one. The last argument is true only for BOUNDLESS.
        return goalsApi.getMission(userId, goalId).run {
            GoalDetailed(
                id?.toLong() ?: throw IllegalArgumentException("null mission id"),
                baseline?.toFloat(),
                createdAt,
                frequency,
                share,
                subCategoryIconImageUrl,
                subCategoryId,
                subCategoryName,
                subCategoryDescription,
                target?.toFloat(),
                updatedAt,
                userFullName,
                this.userId,
                userProfileImageUrl,
                fulfillable,
                fulfilled,
                measureSuccessType,
                teamAverageValue,
                teamTopValue ?: 0f,
                completionDate,
                userCurrentValue?.toFloat() ?: 0f,
                userCurrentValueImageUrl,
                userCurrentValueStringified,
                userTopValue?.toFloat() ?: 0f,
                frequency == GoalFrequency.BOUNDLESS,
            )
        }
    }
}
