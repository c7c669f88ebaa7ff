package com.quaralio.consumer.ui.pile_on

import app.net.api.ZenroFenApi
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.pile_on.data_source.contribution_items.ApiContributionItemsDataSource
import com.quaralio.consumer.ui.pile_on.interactor.ApiZenroFenInteractor
import com.quaralio.consumer.utils.error_parser.ErrorParserObject
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A pile-on on another user's video is paid in gold, and more than one holds is refused. */
@RunWith(RobolectricTestRunner::class)
class PileOnTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPileOnIsPaidInGoldAndTooMuchIsRefused() {
        val backend = ConsumerBackend()
        val interactor = ApiZenroFenInteractor(backend.api(), backend.api())

        // A thousand golden frames cost more gold than Dario holds.
        val refused = runCatching { onMain { interactor.sendContributionItem(1, 2, 1000) } }.exceptionOrNull()
        assertTrue(refused is HttpException)
        assertEquals(422, (refused as HttpException).code())
        assertTrue(ErrorParserObject.parse(refused).isNotBlank())

        // One extra sticker (5 gold) goes to Ava.
        val receiver = onMain { interactor.sendContributionItem(1, 1, 1) }
        assertEquals(1, receiver.id)
    }

    /** The gold page's items, lower and higher prices taken in turn: each item the server offers is listed, once. */
    @Test
    fun everyOfferedItemIsListedOnce() {
        fun listed(vararg prices: Int) = onMain {
            ApiContributionItemsDataSource(object : ZenroFenApi {
                override suspend fun getZenroFenItems() = prices.map { ContributionItem("item $it", "", "", it, it) }
                override suspend fun addZenroFen(userId: Int, params: Map<String, Int>): User = throw UnsupportedOperationException()
            }).getContributions().map { it.goldPrice }
        }

        assertEquals(listOf(5), listed(5))
        assertEquals(listOf(5, 20, 10), listed(20, 5, 10))
    }
}
