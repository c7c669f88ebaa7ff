package app.zenrofen.sent

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.applyAvatarWithPlaceholder
import app.common.dpToPxFloat
import coil.Coil
import coil.request.ImageRequest
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.pile_on.ContributionItem
import com.quaralio.consumer.ui.pile_on.animation.AnimateUpAction
import com.quaralio.consumer.ui.pile_on.animation.State
import com.quaralio.consumer.ui.view.CircleOutlineImageView

/**
 * A sent-contribution row shown in a ConstraintLayout above aboveView. It is animated in and out,
 * then reported to onFinishCallback when finished.
 */
class ContributionItemView(
    val position: Int,
    val sender: User,
    val contributionItem: ContributionItem,
    val root: ConstraintLayout,
    val aboveView: View,
    val translationX: Float,
    val translationY: Float,
    val alpha: Float,
    val delay: Long,
    val duration: Long,
    val counter: Int,
    var state: State,
    val onFinishCallback: OnFinishCallback
) {

    companion object factory {

        /**
         * A new row: hidden (alpha 0) at its resting place, counting one contribution.
         */
        fun create(
            position: Int,
            user: User,
            model: ContributionItem,
            root: ConstraintLayout,
            aboveView: View,
            onFinishCallback: OnFinishCallback
        ) = ContributionItemView(position, user, model, root, aboveView, 0f, 0f, 0f, 100L, 500L, 1, State.NEW, onFinishCallback)

        /**
         * Position and alpha default to the current values of animationItem's view, so show() must
         * have inflated that view first or this reads a null view. The counter rises by one unless
         * useStaticCheck is false; a source counter of 3 gives 4 by default. The contribution and
         * state always carry over from animationItem.
         */
        fun copy(
            position: Int,
            user: User,
            animationItem: ContributionItemView,
            root: ConstraintLayout,
            aboveView: View,
            delay: Long = 100L,
            duration: Long = 500L,
            startX: Float = animationItem.view.translationX,
            startY: Float = animationItem.view.translationY,
            alpha: Float = animationItem.view.alpha,
            useStaticCheck: Boolean = true,
            onFinishCallback: OnFinishCallback
        ) = ContributionItemView(
            position,
            user,
            animationItem.contributionItem,
            root,
            aboveView,
            startX,
            startY,
            alpha,
            delay,
            duration,
            if (useStaticCheck) animationItem.counter + 1 else animationItem.counter,
            animationItem.state,
            onFinishCallback
        )
    }

    /**
     * Null until show() inflates it; copy() and finish() both read it.
     */
    lateinit var view: View

    // Negated so the move-up animation goes upward, 64 dp above the resting spot. At a density
    // of 2.0 this gives -128 px. Reading root here means root must be non-null.
    val hiddenOffset: Float = -1 * root.dpToPxFloat(64.0F)

    /**
     * animateIn slides the row in; removeOnFinish moves it up and fades it out, then finishes it,
     * after its delay plus 1000 ms, or at once with animateOut.
     */
    fun show(animateIn: Boolean = true, animateOut: Boolean = false, removeOnFinish: Boolean = true) {
        val inflater = LayoutInflater.from(root.context)
        // Not attached yet, so the layout params below are set before addView.
        view = inflater.inflate(R.layout.item_contribution_sent, root, false)

        // Set layout constraints: hidden at the start edge of root, above aboveView
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // These constraints use the ids of root and aboveView, so both views need ids.
        layoutParams.endToStart = root.id
        layoutParams.topToTop = root.id
        layoutParams.bottomToTop = aboveView.id
        view.layoutParams = layoutParams

        // Set data
        val senderImage = view.findViewById<CircleOutlineImageView>(R.id.ivSenderImg)
        senderImage.applyAvatarWithPlaceholder(sender.profilePhotoUrl, sender.initials, 16.0F)

        val senderName: TextView = view.findViewById<AppCompatTextView>(R.id.tvSenderName)
        senderName.text = sender.fullName

        val contributionText: TextView = view.findViewById<AppCompatTextView>(R.id.tvContributionItem)
        contributionText.text = view.context.getString(R.string.pile_on_sent_a_contribution, contributionItem.name)

        val contributionImage = view.findViewById<ImageView>(R.id.ivContributionItemImg)
        val imageLoader = Coil.imageLoader(contributionImage.context)
        imageLoader.enqueue(ImageRequest.Builder(contributionImage.context).data(contributionItem.imageUrl).target(contributionImage).build())

        val counterText = view.findViewById<TextView>(R.id.tvCounter)
        counterText.text = view.context.getString(R.string.pile_on_contribution_counter, counter)

        // Set animation properties
        view.translationX = translationX
        // Applied before addView so the first drawn frame already has the starting offset and
        // alpha.
        view.translationY = translationY
        view.alpha = alpha

        // Add to root
        root.addView(view)

        if (animateIn) {
            // Posted so it runs after layout, when getWidth() returns the measured width used as
            // the slide target.
            view.post(SlideInRunnable(view, this))
        }
        if (removeOnFinish) {
            val moveUpAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, hiddenOffset)
            val fadeOutAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F)

            val animateUp = AnimateUpAction(moveUpAnimation, fadeOutAnimation, this, animateOut)
            // With a delay, the start waits delay plus 1000 ms; a delay of 100 gives 1100 ms.
            // The no-argument Handler binds to the calling thread's Looper, so show() needs a
            // Looper thread.
            if (animateOut) {
                animateUp.invoke()
            } else {
                Handler().postDelayed(DelayedAnimationRunnable(animateUp), delay + 1000L)
            }
        }
    }

    /**
     * State is set before the view is removed and the callback runs, so the callback already sees
     * FINISHED.
     */
    fun finish() {
        state = State.FINISHED

        root.removeView(view)

        onFinishCallback.onFinished(this)
    }
}
