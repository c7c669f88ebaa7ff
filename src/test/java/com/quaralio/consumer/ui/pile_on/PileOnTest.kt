package com.quaralio.consumer.ui.pile_on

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
}
