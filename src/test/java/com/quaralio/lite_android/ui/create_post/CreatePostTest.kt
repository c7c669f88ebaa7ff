package com.quaralio.lite_android.ui.create_post

import android.os.Looper
import app.createpost.PostViewModelImpl
import com.google.android.libraries.places.api.Places
import com.quaralio.lite_android.interactors.PlacesInteractorImpl
import com.quaralio.lite_android.ui.create_post.check_in.CheckInViewModelImpl
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.feed.model.CreatedPost
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedPostsDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.CreatePostInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** Writing a post in the create-post sheet's view model, as CreatePostBottomSheet hands it to the feed. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
    }

    private val session = LiteFeedSession("ben@northwind.example")
    private val settings = AppConfigDataSourceImpl(session.api(), session.preferences)
    private val interactor =
        CreatePostInteractorImpl(settings, CreatedPostsDataSourceImpl(session.database.notificationDao()), session.profileRepository)
    private val postViewModel = PostViewModelImpl()

    private fun openSheet(): CreatePostViewModelImpl {
        val viewModel = CreatePostViewModelImpl("WRITE_POST", null, interactor, settings)
        val loading = mutableListOf<Boolean>()
        viewModel.loadingLiveData.observeForever { loading += it }
        // what the sheet does with a written post
        viewModel.mentionHelper.events.observeForever { postViewModel.publishPost(it) }
        awaitMain { loading.contains(true) && loading.last() == false }
        return viewModel
    }

    @Test
    fun aWrittenPostIsHandedToTheFeedAndKeptUntilUploaded() {
        val viewModel = openSheet()
        viewModel.onTextChanged("Great demo today", mutableSetOf())
        viewModel.clearDraft()
        awaitMain { postViewModel.post.value != null }

        val post = postViewModel.post.value as CreatedPost
        assertEquals("Great demo today", post.messageInput)
        assertEquals(session.profileRepository.let { runBlocking { it.fetchProfile().fullName } }, post.userFullName)

        // the feed keeps it in lite_db while it uploads, listed under the writer's name
        runBlocking { interactor.deleteReaction(post) }
        val kept = runBlocking { interactor.getReactions() }.single()
        assertEquals("Great demo today", kept.message.toString())
        assertEquals(post.userFullName, kept.userFullName)
    }

    @Test
    fun anEmptyPostIsNotSent() {
        val viewModel = openSheet()
        viewModel.clearDraft()
        awaitMain { viewModel.isSubmitEnabled.value == true }
        assertNull(postViewModel.post.value)
        assertTrue(runBlocking { interactor.getReactions() }.isEmpty())
    }

    @Test
    fun aPlaceFoundByNameBecomesThePostsLocation() {
        val context = RuntimeEnvironment.getApplication()
        Places.initialize(context, "key")
        val checkIn = CheckInViewModelImpl(PlacesInteractorImpl(Places.createClient(context)))
        val viewModel = openSheet()
        checkIn.searchResult.observeForever { viewModel.setLocation(it) } // as CheckInFragment does
        viewModel.titleText.observeForever { }

        checkIn.search(" bright ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the search waits for typing to pause
        awaitMain { checkIn.predictions.value != null }
        val prediction = checkIn.predictions.value!!.single()
        assertEquals("Brightwater", prediction.primaryText)

        checkIn.selectPrediction(prediction)
        awaitMain { viewModel.titleText.value != null }
        assertEquals("Brightwater", viewModel.titleText.value)
        assertEquals(52.40, checkIn.searchResult.value!!.lat, 0.001)
    }
}
