/*
 * Declares the daily drawing's remote reads: winners, leaderboard, stickers and each country's
 * drawing time.
 */
package melronia.data

import app.drawing.model.DailyDrawingWinners
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import java.util.Date

/**
 * The daily drawing's data: each fetch suspends, the country code is read at once.
 */
interface DailyDrawingApi {
    val countryCode: String

    /**
     * The date may be null, and the country is passed in by the caller rather than read from
     * countryCode.
     */
    suspend fun getWinners(date: Date?, countryCode: String): DailyDrawingWinners

    suspend fun getLeaderBoard(countryCode: String): List<LeaderBoardFeedInstance>

    suspend fun getDailyDrawingStickers(countryCode: String): List<DailyDrawingStickers>

    suspend fun getAllCountryTimeData(): List<CountryDailyDrawingTimeData>

    /**
     * Unlike the other calls, this one takes no country and returns a single entry.
     */
    suspend fun getCountryTimeData(): CountryDailyDrawingTimeData
}
