/*
 * Opens an in-memory LiteDatabase for each test instance and closes it after each test, so no rows
 * carry over. One test upserts two profiles with the same id and reads back through both
 * getProfile and observeProfile. The other checks that tagDao stores a shown nomination and reads
 * it back.
 */
package com.quaralio.lite_android.database

import androidx.room.Room
import app.data.dto.ShownNomination
import com.quaralio.lite_android.database.entity.Profile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** lite_db through Room's builder and the generated LiteDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
class LiteDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LiteDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Every field is fixed except the full name, so two calls with the same name compare equal by
     * value.
     */
    private fun profile(fullName: String) = Profile(7, 3, "Sales", "Lead", "ann@example.com", fullName, "", "A", "user",
        "", null, "Oslo", null, 59.9, 10.7, "manager", false, null, null, null, true)

    @Test
    fun theSignedInProfileIsUpsertedAndReadBack() = runBlocking {
        val dao = db.profilesDao()

        dao.upsertProfile(profile("Ann Lee"))
        // Same id 7, so the second upsert replaces the first row instead of adding one.
        dao.upsertProfile(profile("Ann Berg"))

        assertEquals(profile("Ann Berg"), dao.getProfile(7))
        // The flow's first value already holds the replacing row.
        assertEquals(profile("Ann Berg"), dao.observeProfile(7).first())
        // No row has id 8, so the read gives null and does not throw.
        assertNull(dao.getProfile(8))
    }

    @Test
    fun aNominationIsFirstShownOnlyOnce() = runBlocking {
        val dao = db.tagDao()

        // Before the insert there is nothing stored under 4.
        assertNull(dao.getShownNomination(4))
        dao.insertShownNomination(ShownNomination(4))

        assertEquals(ShownNomination(4), dao.getShownNomination(4))
    }
}
