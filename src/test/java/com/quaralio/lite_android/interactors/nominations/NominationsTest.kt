/*
 * Drives the nomination draft flow through CreateNominationInteractorImpl, built from the app
 * config source, a data source over lite_db's settingsDao and the profile repository. The test
 * checks that the prize values read from the same config are non-empty. It then saves a hand-built
 * CreatedNomination and reads the single pending one back. Finally it deletes that nomination and
 * expects the list to be empty.
 */
package com.quaralio.lite_android.interactors.nominations

import app.feed.model.CreatedNomination
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedNominationDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/**
 * Nominating a teammate: the prize values come from the server's settings, the nomination waits
 * in lite_db under the nominator's own name until it is sent, and a discarded one is gone.
 */
@RunWith(RobolectricTestRunner::class)
class NominationsTest {

    @Test
    fun aNominationForATeammateWaitsUnderTheNominatorsNameUntilDiscarded() = runBlocking {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val settings = AppConfigDataSourceImpl(ava.api(), ava.preferences)
        assertTrue(GetPrizeValuesInteractorImpl(settings).getNominationTemplates().isNotEmpty())

        val interactor = CreateNominationInteractorImpl(settings,
            CreatedNominationDataSourceImpl(ava.database.settingsDao()), ava.profileRepository)
        // The pending nomination must return a member equal to this one in employees, so every
        // field set here has to survive the round trip through lite_db.
        val ben = TeamMember(2, 1, "Ben Okafor", "ben@northwind.example", "", "", "", false, "", "", "", "BO", null, username = "ben")
        val nomination = CreatedNomination(0, "Thanks for the demo", "", "", emptySet(), emptyList(), 1_700_000_000_000,
            0, false, emptyList(), true, false, listOf(1L), 10, null, listOf(ben))
        interactor.saveNomination(nomination)

        val pending = interactor.getNominationTeamMembers().single()
        assertEquals("Thanks for the demo", pending.message.toString())
        // No argument of the saved nomination holds this name, so it is filled in from the
        // session's profile when saving or reading.
        assertEquals("Ava Lindqvist", pending.userFullName)
        assertEquals(listOf(ben), pending.employees.toList())

        // Deletion takes the entry as read back, not the object that was saved.
        interactor.deleteNomination(pending)
        assertTrue(interactor.getNominationTeamMembers().isEmpty())
    }
}
