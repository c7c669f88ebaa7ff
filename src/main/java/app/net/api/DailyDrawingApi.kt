package app.net.api

import app.drawing.model.DailyDrawingWinnersResponse
import app.drawing.model.SocketConnectionToken
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call here has a non-null return type, so a non-2xx status throws HttpException and an
 * empty success body throws too; callers must catch both. The country code goes into the path,
 * where Retrofit URL-encodes it, and gameTime is sent as the timestamp query string exactly as
 * given.
 */
interface DailyDrawingApi {

    /**
     * Get the leaderboard list of a country.
     * @param country code of the country.
     * @return [List] of [LeaderBoardFeedInstance] containing participants list data.
     */
    @GET("leaderboards/{country_code}")
    suspend fun getLeaderboard(@Path("country_code") country: String): List<LeaderBoardFeedInstance>

    /**
     * Get data for the daily drawing of a country.
     * @param country code of the country.
     * @param gameTime the time where the daily drawing game starts.
     * @return [DailyDrawingWinnersResponse] containing winners data.
     */
    @GET("daily_drawings/{country_code}")
    suspend fun getDailyDrawing(@Path("country_code") country: String, @Query("timestamp") gameTime: String): DailyDrawingWinnersResponse

    /**
     * Get available stickers for the daily drawing leaderboard of a country.
     * @param country code of the country.
     * @return [List] of [DailyDrawingStickers] containing available stickers for daily drawing leaderboard.
     */
    @GET("leaderboards/{country_code}/stickers")
    suspend fun getLeaderboardStickers(@Path("country_code") country: String): List<DailyDrawingStickers>

    /**
     * Retrieves a centrifugo token.
     * @return [SocketConnectionToken] model containing the centrifugo token.
     */
    @POST("centrifugo/tokens")
    suspend fun createCentrifugoToken(): SocketConnectionToken

    /**
     * Get daily drawing data for a specific country.
     * @param country country code
     * @return [CountryDailyDrawingTimeData] containing daily drawing current data.
     */
    @GET("countries/{code}")
    suspend fun getCountryDrawingTime(@Path("code") country: String): CountryDailyDrawingTimeData

    /**
     * Get all countries and their daily drawing data.
     * @param page page number for displaying data
     * @param itemsPerPage how many items per page
     * @return [List] of [CountryDailyDrawingTimeData] containing all countries and their daily drawing data.
     */
    @GET("leaderboards/countries")
    suspend fun getCountriesLeaderboard(@Query("page") page: Int, @Query("items") itemsPerPage: Int): List<CountryDailyDrawingTimeData>
}
