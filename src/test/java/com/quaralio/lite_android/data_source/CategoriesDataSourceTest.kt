package com.quaralio.lite_android.data_source

import android.os.Looper
import com.quaralio.lite_android.io.model.nomination.TeamMember
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the nomination and goals screens pick from: the team's members and the company's habits by category. */
@RunWith(RobolectricTestRunner::class)
class CategoriesDataSourceTest {

    @Test
    fun theTeamsMembersComeWithTheirManagersMarked() {
        val session = LiteFeedSession("ava@northwind.example")
        val source = CategoriesDataSourceImpl(session.api(), session.api())
        var members: List<TeamMember>? = null

        // It publishes on the main thread, as the nomination screens call it.
        GlobalScope.launch(Dispatchers.Main) { members = source.getTeamMembers(0, 1) }
        LiteFeedSession.awaitMain { members != null }

        val byEmail = members!!.associateBy { it.email }
        assertTrue(byEmail.getValue("ava@northwind.example").isManager)
        assertFalse(byEmail.getValue("ben@northwind.example").isManager)
        assertEquals("Cleo", byEmail.getValue("cleo@northwind.example").name.substringBefore(" "))
        assertFalse("dario@mail.example" in byEmail)
    }

    @Test
    fun eachHabitCategoryGetsItsHabits() = runBlocking {
        val session = LiteFeedSession("ben@northwind.example")
        val source = CategoriesDataSourceImpl(session.api(), session.api())

        val categories = source.getTeams(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Teamwork", "Growth"), categories.map { it.title })
        // Each category is published with its habits as they arrive, the last one included.
        val growth = source.observeTeams().value!!.single { it.id == 2L }
        assertEquals(listOf("Daily learning"), growth.habits.map { it.name })
    }
}
