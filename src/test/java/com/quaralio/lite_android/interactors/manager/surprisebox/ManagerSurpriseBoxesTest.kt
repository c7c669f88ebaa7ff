/*
 * Runs the manager surprise box flow end to end. A session named cleo creates two nominations. The
 * session ava then builds the list, approve and reject interactors over one
 * ManagerSurpriseBoxDataSourceImpl. Because that data source is shared, each decision shows up in
 * the next getHabits call. A third session, ben, builds its own stack and must get an empty
 * success.
 */
package com.quaralio.lite_android.interactors.manager.surprisebox

import api.request.CreateNominationRequest
import app.animation.Result2
import app.network.api.NominationApi
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.ManagerSurpriseBoxDataSourceImpl
import com.quaralio.lite_android.database.repo.ManagerSurpriseBoxRepoImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/**
 * A manager's surprise boxes: a teammate's nomination waits for the team owner, who approves one
 * with a prize value and declines another; an employee sees none.
 */
@RunWith(RobolectricTestRunner::class)
class ManagerSurpriseBoxesTest {

    /**
     * Creates a nomination as the given session. Only the message differs between calls, so each
     * call yields a separate id, while the list arguments stay the same.
     */
    private fun nominateBen(cleo: LiteFeedSession, message: String) = runBlocking {
        cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), message, listOf(1L), null, null))
    }

    @Test
    fun theOwnerApprovesOneBoxWithAPrizeAndDeclinesAnother() = runBlocking {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val cleo = LiteFeedSession("cleo@northwind.example")
        // The returned ids are how the test tells its two boxes apart in the owner's list, so a
        // missing id fails at once.
        val fixedId = nominateBen(cleo, "Ben fixed the build").id!!
        val retroId = nominateBen(cleo, "Ben ran the retro").id!!

        val ava = LiteFeedSession("ava@northwind.example")
        val remote = ManagerSurpriseBoxDataSourceImpl(ava.api())
        val local = ManagerSurpriseBoxRepoImpl(ava.database.teamDao())
        val boxes = GetManagerSurpriseBoxesInteractorImpl(ava.profileRepository, remote, local,
            AppConfigDataSourceImpl(ava.api(), ava.preferences))
        val pending = (boxes.getHabits(20, null) as Result2.Success).data
        val retro = pending.single { it.info.id == retroId }
        assertEquals("Ben Okafor", retro.info.candidateFullName)
        assertTrue(retro.prizeAmounts.isNotEmpty())
        // The first page is kept for the next start.
        assertEquals(pending.map { it.info.id }.toSet(), GetCachedManagerSurpriseBoxesInteractorImpl(local).getHabitSubcategories().map { it.info.id }.toSet())

        // The value comes from the box's own prizeAmounts, which were asserted non-empty above, so
        // first() cannot throw here.
        assertEquals(Result2.Success(Unit), ApproveManagerSurpriseBoxInteractorImpl(remote).logHabit(retroId, retro.prizeAmounts.first().value))
        assertEquals(Result2.Success(Unit), RejectManagerSurpriseBoxInteractorImpl(remote).deleteHabit(fixedId))
        val left = (boxes.getHabits(20, null) as Result2.Success).data.map { it.info.id }
        assertTrue(retroId !in left && fixedId !in left)
        // A box that was already decided is refused.
        assertTrue(RejectManagerSurpriseBoxInteractorImpl(remote).deleteHabit(fixedId) is Result2.Error)

        val ben = LiteFeedSession("ben@northwind.example")
        val benBoxes = GetManagerSurpriseBoxesInteractorImpl(ben.profileRepository, ManagerSurpriseBoxDataSourceImpl(ben.api()),
            ManagerSurpriseBoxRepoImpl(ben.database.teamDao()), AppConfigDataSourceImpl(ben.api(), ben.preferences))
        // A session with nothing to decide gets Success holding an empty list, not an Error.
        assertEquals(Result2.Success(emptyList<Any>()), benBoxes.getHabits(20, null))
    }
}
