package com.quaralio.lite_android.ui.employee_tracking

import androidx.navigation.ActionOnlyNavDirections
import app.lite.core.repository.CategoryItemRepository
import app.network.api.ReviewApi
import com.quaralio.R
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.profile.GetMyProfileInteractorImpl
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource
import com.quaralio.lite_android.ui.goals.GoalsBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner

/**
 * Answering a review request through employeeTrackingModule's review repository (lite feed's
 * interactor on lite data's reviews data source) to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewSharedViewModelTest {

    private lateinit var koin: Koin

    private fun openReview(id: Long): ReviewSharedViewModelImpl {
        koin = GoalsBackend.signIn("ava@northwind.example")
        // as employeeTrackingModule builds it; the profile interactor as profileModule does
        val viewModel = ReviewSharedViewModelImpl(id, ReviewStartSource.FEED, koin.get<CategoryItemRepository>(),
            GetMyProfileInteractorImpl(koin.get<LiteDatabase>().profilesDao(), koin.get()))
        viewModel.observeState().observeForever { }
        GoalsBackend.awaitMain { viewModel.observeState().value != null }
        return viewModel
    }

    private fun serverRating(id: Long) = runBlocking { koin.get<ReviewApi>().getReview(id) }.rating

    @Test
    fun aReviewIsAnsweredWithStarsAndAComment() {
        val viewModel = openReview(1)
        // the stars sheet is the one the request's success type picks
        assertEquals(R.id.starsRating, viewModel.observeCount().value)
        // the habit under review, in the field the sheets show as text
        assertEquals("Clear feedback", viewModel.imageUrl.get())
        assertEquals("Ben Okafor", viewModel.author.get())

        viewModel.rate(ActionOnlyNavDirections(R.id.action_optionalComments_to_inputDialog), 4)
        viewModel.showMessage("Clear and kind")
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false && serverRating(1) != null }
        assertEquals(4.0, serverRating(1)!!, 0.0)
        assertEquals(R.id.action_optionalComments_to_afterFeedback,
            (viewModel.uiEventsLiveData.value as app.dialog.confirm.NavigationCommand.ToDirectionCommand).direction.actionId)
    }

    @Test
    fun aCommentWithoutARatingSavesNothing() {
        val viewModel = openReview(2)
        viewModel.showMessage("No stars given")
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false }
        assertNull(serverRating(2))
    }
}
