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
    override suspend fun fulfillGoal(goalId: Long): Goal {
        // userId is null when no environment is stored; it is passed to the API as is, here and in
        // the other calls.
        val userId = prefsProvider.getEnvironment()?.userId
        return goalsApi.fulfillMission(userId, goalId).toGoal()
    }

    override suspend fun fulfillSystemGoal(goalId: Long): SystemGoal {
        // System missions are fulfilled without a userId.
        return goalsApi.fulfillSystemMission(goalId).toSystemGoal()
    }

    override suspend fun getTimeline(goalId: Long): List<Timeline> {
        val userId = prefsProvider.getEnvironment()?.userId

        return goalsApi.getMissionTimelines(userId, goalId).map {
            // Missing icon URL, message and rating become empty strings; the other fields pass
            // through unchanged.
            Timeline(
                id = it.id,
                iconUrl = it.iconUrl ?: "",
                message = it.message ?: "",
                parentType = it.parentType,
                rating = it.rating ?: "",
                hashtags = it.hashtags,
                title = it.title,
                createdAt = it.createdAt,
                successType = it.successType,
                stringifiedRating = it.stringifiedRating,
                ratingIcon = it.ratingIcon,
                fullName = it.fullName,
            )
        }
    }

    override suspend fun getMyGoals(fromId: Long, toId: Long): List<GoalItem> {
        val userId = prefsProvider.getEnvironment()?.userId

        // Both lists use the same fromId..toId range and are fetched one after the other, so a
        // failure in either call fails the whole load.
        val dayMissions = goalsApi.getUserMissions(userId, fromId, toId)
            .map { it.toGoal() }
        val systemMissions = goalsApi.getSystemMissions(fromId, toId)
            .map { it.toSystemGoal() }

        // System missions always come before the user's own missions; nothing is sorted or
        // deduplicated.
        return buildList {
            addAll(systemMissions)
            addAll(dayMissions)
        }
    }

    override suspend fun getStats(
        frequency: GoalFrequency,
        goalId: Long,
    ): List<Stat> {
        val userId =
            prefsProvider.getEnvironment()?.userId
        // Only DAILY, WEEKLY, IN_A_ROW, MONTHLY and QUARTERLY have stats; any other frequency
        // throws.
        return when (frequency) {
            GoalFrequency.DAILY -> goalsApi.getDailyStats(userId, goalId)
            // IN_A_ROW goals share the weekly statistics endpoint.
            GoalFrequency.WEEKLY, GoalFrequency.IN_A_ROW -> goalsApi.getWeeklyStats(userId, goalId)
            GoalFrequency.MONTHLY -> goalsApi.getMonthlyStats(userId, goalId)
            GoalFrequency.QUARTERLY -> goalsApi.getQuarterlyStats(userId, goalId)
            else -> throw Exception("unknown goal frequency")
        }
    }

    override suspend fun togglePrivacy(goalId: Long): Goal {
        val userId = prefsProvider.getEnvironment()?.userId
        // Privacy is toggled through the share endpoint, which returns the updated goal.
        return goalsApi.shareMission(userId, goalId).toGoal()
    }

    override suspend fun getGoalDetails(goalId: Long): GoalDetailed {
        val userId = prefsProvider.getEnvironment()?.userId

        // A null mission id throws IllegalArgumentException. Missing current, top and team-top
        // values become 0f, while baseline and target stay null. Only BOUNDLESS goals are
        // trackable.
        return goalsApi.getMission(userId, goalId).run {
            GoalDetailed(
                id = id?.toLong() ?: throw IllegalArgumentException("null mission id"),
                baseline = baseline?.toFloat(),
                createdAt = createdAt,
                frequency = frequency,
                isShare = isShare,
                subCategoryIconImageUrl = subCategoryIconImageUrl,
                subCategoryId = subCategoryId,
                subCategoryName = subCategoryName,
                subCategoryDescription = subCategoryDescription,
                target = target?.toFloat(),
                updatedAt = updatedAt,
                userFullName = userFullName,
                userId = this.userId,
                userProfileImageUrl = userProfileImageUrl,
                isFulfillable = isFulfillable,
                isFulfilled = isFulfilled,
                measureSuccessType = measureSuccessType,
                teamAverageValue = teamAverageValue,
                teamTopValue = teamTopValue ?: 0f,
                completionDate = completionDate,
                userCurrentValue = userCurrentValue?.toFloat() ?: 0f,
                userCurrentValueImageUrl = userCurrentValueImageUrl,
                userCurrentValueStringified = userCurrentValueStringified,
                userTopValue = userTopValue?.toFloat() ?: 0f,
                isTrackable = frequency == GoalFrequency.BOUNDLESS,
            )
        }
    }
}
