/*
 * Builds ProfileDataSourceImpl over a LiteFeedSession's api, profiles dao, preferences and
 * team-member dao, one per test instance. Each test saves an EditProfileForm and then checks the
 * result on the server, in the stored profile and in the team list.
 */
package com.quaralio.lite_android.data_source

import app.network.api.ProfileApi
import app.profile.location.EditProfileForm
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.lite_android.ui.profile.common.LocationManager.LocationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing one's own lite profile: the server's answer is kept for the profile and for the team list. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataSourceTest {
    private val session = LiteFeedSession("cleo@northwind.example")
    private val profiles = ProfileDataSourceImpl(session.api(), session.database.profilesDao(), session.preferences,
        session.database.teamMemberDao())

    @Test
    fun anEditedFieldReachesTheServerTheStoredProfileAndTheTeamList() = runBlocking {
        // A TITLE edit is expected to land in the profile's position.
        profiles.saveProfile(EditProfileForm(EditFieldType.TITLE, "Lead designer", null))

        // The server's copy is read straight from ProfileApi, apart from the data source.
        assertEquals("Lead designer", session.api<ProfileApi>().getProfile().position)
        assertEquals("Lead designer", profiles.getProfile(false).position)
        // The team row is found by the user's email, so an edit that missed the team list fails
        // here.
        assertEquals("Lead designer", session.database.teamMemberDao().findAll()
            .single { it.email == "cleo@northwind.example" }.position)
    }

    @Test
    fun aLocationIsSentAsItsCoordinates() = runBlocking {
        // LocationData takes latitude first, then longitude.
        profiles.saveProfile(EditProfileForm(EditFieldType.LOCATION, LocationData(51.11, -1.21), null))

        val stored = profiles.getProfile(false)
        // A delta of 0.0 asks for the exact latitude sent.
        assertEquals(51.11, stored.latitude!!, 0.0)
        // The form holds no city, so the city comes from the server's answer for these
        // coordinates.
        assertEquals("Ashford Vale", stored.city)
    }
}
