package com.quaralio.lite_android.ui.employee_tracking

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.ReviewHostDirections
import app.network.api.ReviewApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource
import com.quaralio.lite_android.ui.employee_tracking.optional_comments.OptionalCommentsBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.star_review.StarReviewBottomSheet
import com.quaralio.lite_android.ui.goals.GoalsBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 3 from LiteActivity signed in: a review request opened as its push opens it
 * (`NotificationViewModel.openReview`) shows the stars sheet its success type picks; four stars, Next,
 * a comment and Submit save the answer on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewScreenTest {

    @Test
    fun aReviewRequestIsAnsweredWithStarsAndACommentFromItsSheets() {
        val koin = GoalsBackend.signIn("ava@northwind.example")
        val activity = LiteScreens.start().get()
        val fragments = activity.supportFragmentManager
        LiteScreens.await { GoalsBackend.find(fragments, DashboardFragment::class.java)?.view != null }
        NavHostFragment.findNavController(GoalsBackend.find(fragments, DashboardFragment::class.java)!!)
            .navigate(ReviewHostDirections(1, ReviewStartSource.PUSH))
        LiteScreens.await { GoalsBackend.find(fragments, StarReviewBottomSheet::class.java)?.view != null }

        val stars = GoalsBackend.find(fragments, StarReviewBottomSheet::class.java)!!.requireView()
        stars.findViewById<View>(R.id.ivFourthStar).performClick()
        stars.findViewById<View>(R.id.btnNext).performClick()
        LiteScreens.await { GoalsBackend.find(fragments, OptionalCommentsBottomSheet::class.java)?.view != null }
        val comments = GoalsBackend.find(fragments, OptionalCommentsBottomSheet::class.java)!!.requireView()
        comments.findViewById<EditText>(R.id.edMessage).setText("Clear and kind")
        comments.findViewById<View>(R.id.btnSubmit).performClick()

        LiteScreens.await { runBlocking { koin.get<ReviewApi>().getReview(1) }.rating != null }
        assertEquals(4.0, runBlocking { koin.get<ReviewApi>().getReview(1) }.rating!!, 0.0)
    }
}
