/*
 * Exercises the database that DatabaseHolder builds on the Robolectric application, one DAO per
 * test: a balance, drafts joined with their surprise draft, comments linked to a feed instance,
 * and user profiles. Each test writes through a DAO and reads back through a suspend getter or the
 * first value of an observing flow. Several tests write the same key twice to show that the second
 * write replaces the first rather than adding a row.
 */
package app.database

import app.draft.Draft
import app.draft.SurpriseDraft
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.solterex.model.Solterex
import com.quaralio.consumer.ui.video.comments.Comment
import d.a.b.a.a.comments.FeedInstanceWithComment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** surprise_db as DatabaseHolder builds it, through the DAOs the screens use. */
@RunWith(RobolectricTestRunner::class)
class SurpriseDatabaseTest {
    /**
     * JUnit creates a new instance of the test class for each test method, so each test gets its
     * own handle from DatabaseHolder.
     */
    private val database = DatabaseHolder(RuntimeEnvironment.getApplication()).database

    /**
     * Closing after each test releases this handle before the next test's instance opens another.
     */
    @After
    fun close() = database.close()

    /**
     * Only the id and the optional Solterex vary, and every other field is fixed, so two calls
     * with the same id build equal users; the profile test's equality check relies on this.
     */
    private fun user(id: Int, solterex: Solterex? = null) = User(id, "u$id@example.com", null, "Ann", "Lee", "Ann Lee", "Oslo", "NO",
        10.5, null, "ann", null, null, null, 3, 4, 5, 6, 7, true, true, solterex, false, true)

    @Test
    fun goldBalanceIsKeptInOneRow() = runBlocking {
        val dao = database.goldBalanceDao()
        // With nothing written yet, the balance reads as null rather than zero.
        assertNull(dao.getBalance())

        // The second write must overwrite the first and leave 80: not a second row, and not the
        // sum 200.
        dao.setBalance(120)
        dao.setBalance(80)

        assertEquals(80, dao.getBalance())
        // The flow's first emission already carries the stored value, so it matches the one-shot
        // read.
        assertEquals(80, dao.observeBalance().first())
    }

    @Test
    fun draftLoadsWithItsSurpriseDraftAndIsDeletedWithIt() = runBlocking {
        val drafts = database.draftDao()
        val sessions = database.surpriseDraftDao()
        // d1 is saved twice, and the later row (timestamp 2500) replaces the first (1500).
        drafts.updateItem(Draft("d1", 5, false, false, true, Date(1500), false))
        drafts.updateItem(Draft("d1", 5, false, false, true, Date(2500), true))
        // The surprise draft shares the key d1 with the draft, and its message is set so that the
        // joined read can be recognised.
        sessions.insertSession(SurpriseDraft.create("d1", "file:///video.mp4").copy(message = "hi"))

        val loaded = drafts.loadByKey("d1")!!
        assertEquals(Date(2500), loaded.draft.updatedAt)
        assertEquals("hi", loaded.surpriseDraft!!.message)
        // loadPage(5) lists d1 once, which confirms that the second save replaced the first.
        assertEquals(listOf("d1"), drafts.loadPage(5).map { it.draft.id })

        drafts.removeByKey("d1")

        assertNull(drafts.loadByKey("d1"))
        // Removing the draft also removed its surprise draft, even though no delete was called on
        // the sessions DAO.
        assertNull(sessions.getSessionById("d1"))
    }

    @Test
    fun commentsOfAFeedInstanceComeWithTheirAuthors() = runBlocking {
        val dao = database.commentsDao()
        // A fully filled Solterex makes the author comparison below cover that nested value after
        // a round trip through storage.
        val author = user(9, Solterex(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30))
        val comment = Comment(1, "first", 0, 2, 100, 100, null, false, true, false, false, author)
        // Both comments have id 1, so "edited" replaces "first".
        dao.insertComments(listOf(comment, comment.copy(message = "edited")))
        // This link row ties feed instance 77 to comment 1, and that is how observeComments(77)
        // reaches the comment.
        dao.insertVoteList(listOf(FeedInstanceWithComment(77, 1)))

        val listed = dao.observeComments(77).first()

        assertEquals(listOf("edited"), listed.map { it.comment.message })
        assertEquals(author, listed[0].comment.author)
    }

    @Test
    fun profileIsReplacedWhenSavedAgain() = runBlocking {
        val dao = database.profilesDao()
        dao.insertUser(user(3))
        // Saving user 3 a second time keeps a single row, and that row carries the new bio.
        dao.insertUser(user(3).copy(bio = "new"))

        assertEquals(user(3).copy(bio = "new"), dao.observeUser(3).first())
        dao.deleteUser(3)
        // After deleteUser, the observing flow's first value is null rather than the old profile.
        assertNull(dao.observeUser(3).first())
    }
}
