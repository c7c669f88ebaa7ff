/*
 * Carries a review id and its start source for the dashboard-to-review-host action. getArguments
 * packs the id as a long and the source as a parcelable or serializable.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl
import java.io.Serializable

data class ReviewHostDirections(
    val reviewId: Long,
    val reviewStartSource: ReviewSharedViewModelImpl.ReviewStartSource
) : NavDirections {
    /**
     * The keys are "reviewId" and "reviewStartSource", and the receiving side has to read the same
     * keys.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("reviewId", this.reviewId)
        // The type test runs on ReviewStartSource's class, and Parcelable takes precedence. A
        // class that implements neither makes getArguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource::class.java)) {
            result.putParcelable("reviewStartSource", this.reviewStartSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource::class.java)) {
            result.putSerializable("reviewStartSource", this.reviewStartSource as Serializable)
        } else {
            throw UnsupportedOperationException(ReviewSharedViewModelImpl.ReviewStartSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.action_dashboardFragment_to_reviewHostFragment

    /**
     * Shows both arguments under the action's name.
     */
    override fun toString(): String =
        "ActionDashboardFragmentToReviewHostFragment(reviewId=$reviewId, reviewStartSource=$reviewStartSource)"
}
