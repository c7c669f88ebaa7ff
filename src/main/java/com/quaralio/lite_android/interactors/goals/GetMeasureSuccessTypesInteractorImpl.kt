/*
 * Turns a detailed goal into a Rating model for its success type, using per-type settings from the
 * app configuration. The settings are read first. The type's JSON section then supplies the target
 * and baseline allowed values and an icon map, and the goal's user and team top values give the
 * scale maximum. A second switch on the success type picks the Rating subclass and its bounds, and
 * any type outside the seven handled ones throws IllegalArgumentException.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.EmojiRating
import app.goal.model.GoalDetailed
import app.goal.model.GrowthRating
import app.goal.model.Milestone
import app.goal.model.NumberRating
import app.goal.model.Rating
import app.goal.model.StarRating
import app.goal.model.ThumbRating
import app.data.response.AppConfig
import app.data.response.Stat
import app.goal.usecase.GoalProgressCalculator
import app.common.core.getJsonObject
import app.remote.SettingsRepository
import com.quaralio.lite_android.io.enums.SuccessType

class GetMeasureSuccessTypesInteractorImpl(
    private val appConfigDataSource: SettingsRepository
) : GoalProgressCalculator {

    override suspend fun calculateGoalProgress(input: GoalDetailed, imageList: List<Stat>?): Rating {
        // Settings are fetched on every call without switching to the IO dispatcher, unlike the
        // repository interactors, so this runs in the caller's context.
        val successConfig: AppConfig = appConfigDataSource.fetchSettings()
        return with(successConfig) {
            // If the type's section is null, every value derived from it below is null too, and
            // the sizes fall back to 6.
            val successTypeJson = measureSuccessTypes.getJsonObject(input.successType.value)
            val targetJson = successTypeJson?.getAsJsonObject("target")
            val baseline = successTypeJson?.getAsJsonObject("baseline")
            val ratingValue = targetJson?.getJsonObject("allowed_values")
            val baselineValue = baseline?.getJsonObject("allowed_values")
            val iconList = successTypeJson?.getJsonObject("icons")
            // The larger top value wins, so with user 8 and team 12 the maximum is 12; when the
            // two are equal, the team value is taken.
            val maxValue =
                if (input.userTopValue > input.teamTopValue) input.userTopValue else input.teamTopValue
            // With a baseline that allows five values, STARS and EMOJI_SCALE get size 5.
            val ratingSize = baselineValue?.size() ?: 6
            // This switch throws for unhandled types before any rating is built, and the value it
            // computes is passed on only to StarRating.
            val current = when (input.successType) {
                SuccessType.STARS -> input.currentValue ?: 0f
                SuccessType.FLEXIBLE_NUMBER -> input.currentValue ?: 0f
                SuccessType.EMOJI_SCALE -> input.currentValue ?: 0f
                SuccessType.GROWTH -> input.currentValue ?: 0f
                SuccessType.MILESTONE -> input.currentValue ?: 0f
                SuccessType.DISCRETE_NUMBER -> input.currentValue ?: 0f
                SuccessType.THUMBS_UP_OR_DOWN -> (input.currentValue ?: 0f) * 100
                else -> {
                    throw IllegalArgumentException("unknown success type")
                }
            }

            // Icons follow the JSON object's entry order, and if any entry cannot be read as a
            // string the whole list becomes empty rather than partial.
            val elementIconList = if (iconList != null) try {
                iconList.entrySet().map { it.value.asString }.toList()
            } catch (e: Exception) {
                listOf<String>()
            } else listOf()


            when (input.successType) {
                // For both number types, a zero maximum, as when both top values are 0, is
                // replaced by 100.
                SuccessType.DISCRETE_NUMBER -> NumberRating(
                    input.successType, 0f, if (maxValue == 0f)
                        100f else
                        maxValue,
                    6,
                    input.currentValue?.toInt() ?: 0,
                    2
                )

                SuccessType.FLEXIBLE_NUMBER -> NumberRating(
                    input.successType, 0f, if (maxValue == 0f)
                        100f else
                        maxValue,
                    6,
                    input.currentValue?.toInt() ?: 0,
                    2
                )

                // STARS, EMOJI_SCALE and GROWTH use a fixed 0 to 5 range and THUMBS_UP_OR_DOWN
                // uses 0 to 100, whatever maxValue is.
                SuccessType.STARS -> StarRating(
                    input.successType, 0f, 5f,
                    ratingSize,
                    input.currentValueString ?: "",
                    current,
                    2
                )

                SuccessType.EMOJI_SCALE -> EmojiRating(
                    input.successType, 0f, 5f,
                    ratingSize,
                    input.currentValueString ?: "",
                    elementIconList,
                    input.currentValueImage,
                    2
                )

                SuccessType.THUMBS_UP_OR_DOWN -> ThumbRating(
                    input.successType, 0f, 100f,
                    6,
                    input.currentValueString ?: "",
                    input.currentValueImage,
                    2,
                )

                // The GROWTH size comes from the target allowed_values, while STARS and
                // EMOJI_SCALE use the baseline count.
                SuccessType.GROWTH -> GrowthRating(
                    input.successType, 0f, 5f,
                    ratingValue?.size() ?: 6,
                    input.currentValueString ?: "",
                    elementIconList,
                    input.currentValueImage,
                    2,
                )

                // Unlike DISCRETE_NUMBER and FLEXIBLE_NUMBER, maxValue is passed as is, even when it is 0.
                SuccessType.MILESTONE -> Milestone(
                    input.successType, 0f, maxValue,
                    6,
                    input.currentValue?.toInt() ?: 0,
                    2,
                )

                else -> {
                    throw IllegalArgumentException("unknown success type")
                }
            }
        }
    }
}
