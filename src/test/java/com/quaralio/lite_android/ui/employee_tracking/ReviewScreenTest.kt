package com.quaralio.lite_android.ui.employee_tracking

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.ReviewHostDirections
import app.network.api.ReviewApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource
import com.quaralio.lite_android.ui.employee_tracking.optional_comments.OptionalCommentsBottomSheet
import com.quaralio.lite_android.ui.employee_tracking.optional_comments.TextInputDialog
import com.quaralio.lite_android.ui.employee_tracking.star_review.StarReviewBottomSheet
import com.quaralio.lite_android.ui.goals.GoalsBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From LiteActivity signed in: a review request opened as its push opens it
 * (`NotificationViewModel.openReview`) shows the stars sheet its success type picks, with the teammate
 * and the habit under review, and Next waiting for a star; four stars, Next, a comment typed in its input and Submit save
 * the answer on the stand-in server, and the thanks stays, the rating sheets gone.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewScreenTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun aReviewRequestIsAnsweredWithStarsAndACommentToItsThanks() {
        val koin = GoalsBackend.signIn("ava@northwind.example")
        val activity = LiteScreens.start().get()
        val fragments = activity.supportFragmentManager
        LiteScreens.await { GoalsBackend.find(fragments, DashboardFragment::class.java)?.view != null }
        NavHostFragment.findNavController(GoalsBackend.find(fragments, DashboardFragment::class.java)!!)
            .navigate(ReviewHostDirections(1, ReviewStartSource.PUSH))
        LiteScreens.await { GoalsBackend.find(fragments, StarReviewBottomSheet::class.java)?.view != null }

        // Ben's review of his clear feedback, no address shown as text
        val stars = GoalsBackend.find(fragments, StarReviewBottomSheet::class.java)!!.requireView()
        LiteScreens.await { "Ben Okafor" in texts(stars) && "Clear feedback" in texts(stars) }
        assertTrue(texts(stars).none { it.startsWith("https://") })
        val next = stars.findViewById<View>(R.id.btnNext)
        assertFalse(next.isEnabled)
        stars.findViewById<View>(R.id.ivFourthStar).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        LiteScreens.await { GoalsBackend.find(fragments, OptionalCommentsBottomSheet::class.java)?.view != null }
        val comments = GoalsBackend.find(fragments, OptionalCommentsBottomSheet::class.java)!!.requireView()
        // a tap on the comment field opens its input; the keyboard's Done hands the typed comment back
        val message = comments.findViewById<EditText>(R.id.edMessage)
        val time = SystemClock.uptimeMillis()
        message.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        message.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        LiteScreens.await { GoalsBackend.find(fragments, TextInputDialog::class.java)?.view?.isShown == true }
        val input = GoalsBackend.find(fragments, TextInputDialog::class.java)!!.requireView().findViewById<EditText>(R.id.edInput)
        input.setText("Clear and kind")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        LiteScreens.await { GoalsBackend.find(fragments, TextInputDialog::class.java) == null && message.text.toString() == "Clear and kind" }
        val submit = comments.findViewById<View>(R.id.btnSubmit)
        assertTrue(submit.isShown && submit.isEnabled)
        submit.performClick()

        LiteScreens.await { runBlocking { koin.get<ReviewApi>().getReview(1) }.rating != null }
        assertEquals(4.0, runBlocking { koin.get<ReviewApi>().getReview(1) }.rating!!, 0.0)
        // the thanks stays open over neither rating sheet
        LiteScreens.await { GoalsBackend.find(fragments, AfterFeedbackDialog::class.java)?.view != null }
        LiteScreens.run(1000)
        assertTrue(GoalsBackend.find(fragments, AfterFeedbackDialog::class.java)?.dialog?.isShowing == true)
        assertNull(GoalsBackend.find(fragments, StarReviewBottomSheet::class.java))
        assertNull(GoalsBackend.find(fragments, OptionalCommentsBottomSheet::class.java))
    }
}
