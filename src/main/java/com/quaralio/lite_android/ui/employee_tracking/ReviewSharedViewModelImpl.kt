/*
 * Loads one review by id when the view model is created, publishes a rating layout id chosen from
 * the review's scale type and fills the inherited avatar, name and habit bindings, then loads the
 * tag list. Screens read these through the observe methods. They toggle tags with selectTag and
 * pick a value with rate, which stores it and navigates. showMessage then saves that rating with
 * the message and tags on the IO dispatcher, logs an analytics event when both review and profile
 * are loaded, and moves to the after-feedback screen. The profile comes only from the collection
 * that reset starts, so analytics needs reset to have run first.
 */
package com.quaralio.lite_android.ui.employee_tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.ui.bindings.AvatarColors
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.analytics.HabitRatedEvent
import com.quaralio.lite_android.database.entity.Profile
import app.analytics.event.AnalyticsLogger
import app.dialog.confirm.BaseScreen
import app.model.review.FeedViewModelBase
import app.lite.core.repository.CategoryItemRepository
import app.profile.data.ProfileRepository
import app.ui.livedata.SingleLiveEvent
import app.measure.TrackingQuestion
import app.data.response.ReviewTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ReviewSharedViewModelImpl(
    private val reviewId: Long,
    private val reviewStartSource: ReviewStartSource,
    private val getReviewsInteractor: CategoryItemRepository,
    private val getMyProfileInteractor: ProfileRepository,
) : FeedViewModelBase() {

    enum class ReviewStartSource : Parcelable {
        FEED,
        PUSH,
        ;

        override fun describeContents(): Int = 0


        /**
         * Writes only the constant's name; createFromParcel reads the same string back through
         * valueOf, so PUSH goes out as "PUSH" and comes back as PUSH.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReviewStartSource> =
                object : Parcelable.Creator<ReviewStartSource> {
                    override fun createFromParcel(`in`: Parcel): ReviewStartSource =
                        ReviewStartSource.valueOf(`in`.readString()!!)

                    override fun newArray(size: Int): Array<ReviewStartSource?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Null until the init load returns a review; showMessage skips analytics while it is null.
     */
    private var review: TrackingQuestion? = null
    private var profile: Profile? = null
    /**
     * Set by rate; while null, showMessage saves nothing and refresh signals loading.
     */
    private var selectedRating: Int? = null
    /**
     * Guards reset so the profile flow is collected at most once per view model.
     */
    private var profileCollectStarted = false

    private val screen = BaseScreen()

    private val ratingEvent = SingleLiveEvent<Int?>()

    private val loadingEvent = SingleLiveEvent<Boolean>()

    private val reviewLiveData = MutableLiveData<TrackingQuestion?>()

    private val tagsLiveData = MutableLiveData<List<ReviewTag>>()

    private val messageLiveData = MutableLiveData<String>()

    private val selectedTags = mutableSetOf<ReviewTag>()

    init {
        launch {
            // A review the server can't give (gone: 404) shows its message, then closes as a missing one
            review = asyncCatchingWithResult({ showError(it) }, Dispatchers.IO) { getReviewsInteractor.getCategoryItem(reviewId) }
            review?.let { review ->
                // Rating layout id by position of the review's scale type
                ratingEvent.value = when (review.review.successType.ordinal) {
                    0 -> R.id.flexibleRating
                    1 -> R.id.discreetRating
                    2 -> R.id.growthRating
                    3 -> R.id.starsRating
                    4 -> R.id.emojiRating
                    5 -> R.id.thumbRating
                    else -> null
                }
                // The sheets' bindings read the avatar from title (its picture) and description (its
                // initials), the name from author and the habit from imageUrl.
                title.set(review.review.targetUser.profileImageUrl)
                description.set(AvatarColors.initials(review.review.targetUser.fullName))
                imageUrl.set(review.review.subCategoryName)
                author.set(review.review.targetUser.fullName)
                reviewLiveData.value = review
            } ?: run {
                // With no review, nothing is bound, and observers of observeLoading get true
                // instead.
                loadingEvent.value = true
            }
            // Runs after the review branch whichever way it went, so tags still load when the
            // review is missing.
            tagsLiveData.value =
                withContext(Dispatchers.IO) { getReviewsInteractor.getCategories() }
        }
    }

    override fun reset() {
        if (profileCollectStarted) return
        profileCollectStarted = true
        collect(
            getMyProfileInteractor.observeProfile()
                .flowOn(Dispatchers.IO)
        ) {
            // Null emissions are ignored, so the last non-null profile stays in use.
            it?.let {
                profile = it
                timestamp.set(it.name)
            }
        }
    }

    override fun observeLoading(): LiveData<Boolean> = loadingEvent

    override fun refresh() {
        // Once a rating has been chosen, refresh does nothing.
        if (selectedRating == null) {
            loadingEvent.value = true
        }
    }

    override fun observeState(): LiveData<TrackingQuestion?> = reviewLiveData

    override fun observeTags(): LiveData<List<ReviewTag>> = tagsLiveData

    override fun selectTag(tag: ReviewTag) {
        // Toggles membership: a second selection of an equal tag removes it again.
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
    }

    override fun rate(action: NavDirections, value: Int) {
        // Stored before navigating, so a later showMessage saves this value; calling rate again
        // overwrites it.
        selectedRating = value

        navigateUi(action)
    }

    override fun showMessage(message: String) {
        launch {
            withContext(Dispatchers.IO) {
                // The save and the analytics log are independent: without a rating the event can
                // still be logged, and without a review or profile the rating is still saved.
                selectedRating?.let { rating ->
                    getReviewsInteractor.saveCategoryItems(reviewId, rating, message, selectedTags)
                }

                review?.let { review ->
                    profile?.let { profile ->
                        AnalyticsLogger.instance.logEvent(
                            HabitRatedEvent(
                                review.review.subCategoryId,
                                when (reviewStartSource) {
                                    ReviewStartSource.FEED -> HabitRatedEvent.RateMethod.FEED
                                    ReviewStartSource.PUSH -> HabitRatedEvent.RateMethod.PUSH_NOTIFICATION
                                },
                                review.review.targetUser.id,
                                review.review.rating,
                                profile.teamId,
                                review.review.successType.value,
                                message,
                            )
                        )
                    }
                }
            }
        }

        // Runs as soon as the coroutine is launched, without waiting for the save or the log to
        // finish.
        navigateUi(
            ActionOnlyNavDirections(R.id.action_optionalComments_to_afterFeedback)
        )
    }

    /**
     * Leaves the screen without saving anything, unlike showMessage.
     */
    override fun dismiss() {
        navigateUi(
            ActionOnlyNavDirections(R.id.action_optionalComments_to_inputDialog)
        )
    }

    /**
     * Feeds the same LiveData that observeMessage returns.
     */
    override fun reportError(msg: String) {
        messageLiveData.value = msg
    }

    override val navigator: BaseScreen get() {
        return screen
    }

    override fun observeMessage(): LiveData<String> {
        return messageLiveData
    }

    override fun observeCount(): LiveData<Int?> {
        // Carries the rating layout id set in init, or null for an unmapped scale type.
        return ratingEvent
    }

    override fun clearSelection() {
        // Fires the same loading event as refresh and a missing review, with no condition.
        loadingEvent.value = true
    }
}
