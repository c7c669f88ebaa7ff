/*
 * Builds a three-point prize rating icon set from app settings: the measureSuccessTypes JSON
 * string is parsed with Gson into MeasureTypes, and the values of the emoji scale's icon map, in
 * map order, feed the selection.
 */
package com.quaralio.lite_android.interactors.feed

import com.google.gson.Gson
import com.quaralio.lite_android.io.model.feed.PrizeRateIcon

import app.data.response.AppConfig
import app.feed.usecase.PrizeIconSource
import app.measure.MeasureTypes
import app.remote.SettingsRepository

class GetPrizeRateImagesIntaractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val gson: Gson
) : PrizeIconSource {
    override suspend fun loadPrizeIcons(): List<PrizeRateIcon> =
        appConfigDataSource.fetchSettings().let { response: AppConfig ->
            gson.fromJson(response.measureSuccessTypes, MeasureTypes::class.java)
        }?.emojiScale?.icons?.values?.toList().let {
            // The first, middle and last of the five scale icons are used.
            if (it != null && it.size >= 5) {
                // Icons map to values 0.0, 0.5 and 1.0; a seven-icon list still takes positions 0,
                // 2 and 4.
                listOf<PrizeRateIcon>(
                    PrizeRateIcon(
                        iconUrl = it[0],
                        value = 0.0f
                    ),
                    PrizeRateIcon(
                        iconUrl = it[2],
                        value = 0.5f
                    ),
                    PrizeRateIcon(
                        iconUrl = it[4],
                        value = 1f
                    )
                )
            } else {
                // A null parse result, a missing scale or fewer than five icons gives an empty
                // list.
                listOf<PrizeRateIcon>()
            }
        }
}
