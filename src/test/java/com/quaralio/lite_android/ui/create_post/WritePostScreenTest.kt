/*
 * Drives CreatePostBottomSheet, opened with WRITE_POST params over a started LiteActivity, with
 * Robolectric. Each test waits until the sheet's edPostText exists before touching it. The first
 * test collects the activity's PostViewModel post emissions and clicks tvPositive, first with
 * empty text and then with text. The second test sends the activity through a pause-to-resume
 * cycle, types into the same sheet and polls the application's latest popup for suggestion rows.
 */
package com.quaralio.lite_android.ui.create_post

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.createpost.PostViewModel
import app.feed.model.CreatedPost
import com.quaralio.R
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through the create-post sheet: a post written in its first step is handed to the feed; an empty one is not; an "@" suggests teammates, also after the app comes back. */
@RunWith(RobolectricTestRunner::class)
class WritePostScreenTest {

    @Test
    fun aWrittenPostIsHandedToTheFeedAndAnEmptyOneIsNot() {
        val session = LiteFeedSession("ben@northwind.example")
        val activity = LiteScreens.start().get()
        val profile = runBlocking { session.profileRepository.fetchProfile() }
        // The stored profile's fullName is what the emitted post must carry as userFullName
        // further down.
        runBlocking { get(LiteDatabase::class.java).profilesDao().upsertProfile(profile) } // as the signed-in app keeps it
        val sheet = CreatePostBottomSheet().apply { arguments = bundleOf("params" to CreatePostParams("WRITE_POST", null)) }
        sheet.show(activity.supportFragmentManager, "createPost")
        LiteScreens.await { sheet.view?.findViewById<EditText>(R.id.edPostText) != null }
        val posts = mutableListOf<Any>()
        // Every emission is collected, so an unwanted post from the empty click would show up in
        // the size check.
        activity.getViewModel(PostViewModel::class).post.observeForever { posts += it }

        val positive = sheet.requireView().findViewById<TextView>(R.id.tvPositive)
        positive.performClick()
        // Pending work from the click runs before the count is checked, so a late emission still
        // fails the assertion.
        LiteScreens.run()
        assertEquals(0, posts.size)

        sheet.requireView().findViewById<EditText>(R.id.edPostText).setText("Shipped the new onboarding")
        positive.performClick()
        LiteScreens.await { posts.isNotEmpty() }
        // single() also fails if the second click emitted more than once.
        val post = posts.single() as CreatedPost
        assertEquals("Shipped the new onboarding", post.messageInput)
        assertEquals(profile.fullName, post.userFullName)
    }

    @Test
    fun anAtInTheWrittenTextSuggestsTeammatesAfterTheAppComesBack() {
        LiteFeedSession("ava@northwind.example")
        val app = LiteScreens.start()
        val sheet = CreatePostBottomSheet().apply { arguments = bundleOf("params" to CreatePostParams("WRITE_POST", null)) }
        sheet.show(app.get().supportFragmentManager, "createPost")
        LiteScreens.await { sheet.view?.findViewById<EditText>(R.id.edPostText) != null }
        // The sheet instance is kept, so the lookups below act on it after the activity came back.
        LiteScreens.paused { app.pause().stop().start().resume() } // to the background and back

        val text = sheet.requireView().findViewById<EditText>(R.id.edPostText)
        "Thanks @be".forEach { text.text.append(it.toString()); LiteScreens.run() }
        // Re-evaluated on every poll; takeIf drops a popup that is no longer showing.
        val suggestions = { shadowOf(app.get().application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.rvPofiles) }
        LiteScreens.await { (suggestions()?.childCount ?: 0) > 0 }
    }
}
