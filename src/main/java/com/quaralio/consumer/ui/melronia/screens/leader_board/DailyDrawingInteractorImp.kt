/*
 * Adapts a drawing service to an interactor interface, running each suspend call through
 * runOnMain. Country lookups read the label of the injected Labeled object. Most results pass
 * straight through, but stickers and winners are reshaped before they are returned.
 */
package com.quaralio.consumer.ui.melronia.screens.leader_board

import app.common.runOnMain
import app.net.api.DailyDrawingApi
import app.drawing.model.DailyDrawingWinners
import melronia.data.DailyDrawingApi as DailyDrawingInteractor
import app.feature.common.Labeled
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import java.util.Date

class DailyDrawingInteractorImp(
    private val telephonyManager: Labeled,
    private val service: DailyDrawingApi
) : DailyDrawingInteractor {


    override suspend fun getDailyDrawingStickers(drawingId:String) = runOnMain {
        val stickers = arrayListOf<DailyDrawingStickers>()
        stickers.addAll(service.getLeaderboardStickers(drawingId))
        // A live sticker goes into the middle of the list
        val place = if (stickers.size > 1) stickers.size / 2 else 0
        stickers.add(place, DailyDrawingStickers(1, isMainPrize = true))
        stickers
    }

    override val countryCode: String get() = telephonyManager.label

    override suspend fun getCountryTimeData(): CountryDailyDrawingTimeData = runOnMain {
        service.getCountryDrawingTime(telephonyManager.label)
    }

    override suspend fun getLeaderBoard(drawingId:String): List<LeaderBoardFeedInstance> = runOnMain {
        service.getLeaderboard(drawingId)
    }

    override suspend fun getWinners(date: Date?, countryCode: String): DailyDrawingWinners = runOnMain {
        // A null date sends an empty timestamp; otherwise milliseconds are cut to whole seconds,
        // so 1500 ms gives "1".
        val secondsTimestamp = date?.time?.div(1000)?.toString() ?: ""
        val winners = service.getDailyDrawing(countryCode, secondsTimestamp).leaders.orEmpty()
        // Leading winners ranked below 6 form the top list, the rest the bottom list
        val topList = winners.takeWhile { it.rank < 6 }
        // The set drops duplicates and removes every winner equal to one in the top list, while
        // keeping first-seen order.
        val mutableSet = winners.toMutableSet()
        mutableSet.removeAll(topList)
        val bottomList = mutableSet.toList()
        // Only the first top winner gets the main-prize sticker; every other top winner has its
        // prize cleared to null.
        DailyDrawingWinners(topList.mapIndexed { index, winner -> winner.copy(prize = if (index == 0) DailyDrawingStickers(1, isMainPrize = true) else null) }, bottomList)
    }

    override suspend fun getAllCountryTimeData(): List<CountryDailyDrawingTimeData> = runOnMain {
        service.getCountriesLeaderboard(1, 300)
    }

}
