/*
 * Checks how DailyDrawingTimesViewModel marks the chosen country and what it holds before loading.
 * Its DailyDrawingApi returns empty lists or a fixed US country for each call. markSelected takes
 * a country list and an optional choice and returns a list whose isSelected flags follow that
 * choice. The tests compare only those flags, in list order.
 */
package app.drawing.viewmodel

import app.drawing.model.DailyDrawingWinners
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import melronia.data.DailyDrawingApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DailyDrawingTimesViewModelTest {

    /**
     * The code fills both of the first two string fields; the id and the selected flag are the
     * only other values that vary.
     */
    private fun country(id: Int, code: String, selected: Boolean = false) =
        CountryDailyDrawingTimeData(id, code, code, "UTC", false, 0L, 0L, false, selected)

    /**
     * No network is involved: each api method returns a fixed value, so nothing loaded through it
     * can change the state under test.
     */
    private val viewModel = DailyDrawingTimesViewModel(object : DailyDrawingApi {
        override val countryCode = "US"
        override suspend fun getWinners(date: Date?, countryCode: String) = DailyDrawingWinners(emptyList(), emptyList())
        override suspend fun getLeaderBoard(countryCode: String) = emptyList<LeaderBoardFeedInstance>()
        override suspend fun getDailyDrawingStickers(countryCode: String) = emptyList<DailyDrawingStickers>()
        override suspend fun getAllCountryTimeData() = emptyList<CountryDailyDrawingTimeData>()
        override suspend fun getCountryTimeData() = country(1, "US")
    })

    @Test
    fun onlyTheChosenCountryIsMarkedAndNoChoiceClearsTheMarks() {
        // US starts out marked, so the first check also shows that an earlier mark is cleared.
        val countries = listOf(country(1, "US", selected = true), country(2, "DE"))

        // A freshly built DE, not the list's own object, still marks the second entry: the result
        // is false then true.
        assertEquals(listOf(false, true), viewModel.markSelected(countries, country(2, "DE")).map { it.isSelected })
        // A null choice leaves no country marked, US included.
        assertEquals(listOf(false, false), viewModel.markSelected(countries, null).map { it.isSelected })
    }

    @Test
    fun noCountriesAreListedBeforeTheyLoad() {
        // drawingTimes is an empty list, not null, before any countries load.
        assertEquals(emptyList<CountryDailyDrawingTimeData>(), viewModel.drawingTimes)
    }
}
