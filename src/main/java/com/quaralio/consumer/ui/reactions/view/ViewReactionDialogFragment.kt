/*
 * Shows a full-screen dialog that plays a reaction attachment in an embedded VideoFragment, with
 * the reacting user's details above it. showDialog packs the user and attachment into the
 * arguments, and lazy holders read them back. Once the view is laid out, PivotRunnable sets the
 * window's scale pivot and installs a drag touch listener. onResume animates the window to full
 * size and pauses every registered player, and onDismiss resumes them. animateView can also shrink
 * and fade the window out, then dismiss it.
 */
package com.quaralio.consumer.ui.reactions.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quaralio.R
import com.quaralio.consumer.io.model.Attachment
import com.quaralio.consumer.io.model.User
import app.feature.common.PlayerRegistry
import app.common.replaceFragment
import app.reactions.view.ReactionDragTouchListener
import com.quaralio.consumer.ui.reactions.ViewReactionFor
import com.quaralio.consumer.ui.video.item.video.VideoFragment

class ViewReactionDialogFragment : DialogFragment() {
  /**
   * Lazy, so a missing argument throws IllegalArgumentException on first use rather than at
   * construction; user is first read in onViewCreated.
   */
  private val userHolder = lazy { requireArguments().getParcelable<User>(ARGUMENT_USER) ?: throw IllegalArgumentException("require user param")}
  private val attachmentHolder = lazy { requireArguments().getParcelable<Attachment>(ARGUMENT_ATTACHMENT) ?: throw IllegalArgumentException("require attachment param")}

  /**
   * Runs once, just before the first draw, so pivotView already has a laid-out position; its x and
   * y become the decor view's pivot, so animateView scales around that point. It also gives the
   * decor view a ReactionDragTouchListener bound to this fragment.
   */
  class PivotRunnable(
    private val view: View,
    private val fragment: ViewReactionDialogFragment
  ) : Runnable {
    override fun run() {
      val window = fragment.dialog?.window
      if (window != null) {
        val decorView = window.decorView

        if (decorView != null) {
          decorView.pivotX = decorView.findViewById<View>(R.id.pivotView).x
          decorView.pivotY = decorView.findViewById<View>(R.id.pivotView).y

          decorView.setOnTouchListener(ReactionDragTouchListener(decorView, fragment))
        }
      }
    }
  }

  @JvmField var startScale = 0f

  @JvmField var startAlpha = 0f

  val user: User
    get() = userHolder.value

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null-safe calls skip this when the fragment has no dialog or window.
    dialog?.window?.attributes?.windowAnimations = R.style.EmbeddedDialogAnimation
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Pairs with pauseAll in onResume, so the other players restart once this dialog is gone.
    PlayerRegistry.resumeAll()
  }

  override fun onResume() {
    super.onResume()
    // Animates from the decor view's current alpha and scale up to 1 and does not dismiss.
    dialog?.window?.decorView?.let { animateView(it, false) }
    PlayerRegistry.pauseAll()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val videoFragment = VideoFragment()
    // The child gets the attachment under the same key, with its progress bar turned off.
    videoFragment.arguments = bundleOf(
        ARGUMENT_ATTACHMENT to attachmentHolder.value,
        "do_show_video_progress_bar" to false
    )
    replaceFragment(videoFragment, R.id.reactionContainer, addToBackStack = false)


    //close button onClick listener
    requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(v: View?) {
            dismiss()
          }
        })

    //bind user details
    requireView().findViewById<ViewReactionFor>(R.id.viewReactionFor).bindUser(
        user.fullName ?: user.getMysteryName(requireContext()),
        user.initials,
        user.profilePhotoUrl.orEmpty(),
        false
    )

    OneShotPreDrawListener.add(
        view, PivotRunnable(view, this))
  }

  /**
   * Animates alpha and both scales together from the view's current values over 200 ms. For
   * example, from alpha 1 and scale 1 with fromOnDismiss true, it ends at alpha 0 and scale 0.25,
   * then dismisses; with false it targets 1 and 1. The start scale is read from scaleX only and
   * applied to both axes.
   */
  fun animateView(viewToAnimate: View, fromOnDismiss: Boolean) {
    val alpha = viewToAnimate.alpha
    val scale = viewToAnimate.scaleX

    val scaleTo: Float = if (fromOnDismiss) 0.25f else 1f
    val alphaTo: Float = if (fromOnDismiss) 0f else 1f

    val holders = arrayOf(
        PropertyValuesHolder.ofFloat(View.ALPHA, alpha, alphaTo),
        PropertyValuesHolder.ofFloat(View.SCALE_X, scale, scaleTo),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, scaleTo)
    )
    val animator = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate, *holders)
    animator.duration = ANIMATION_DURATION_MS

    animator.addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) { }

          // Android also calls onAnimationEnd after a cancel, so a cancelled fade-out still
          // dismisses.
          override fun onAnimationEnd(animation: Animator) {
            if (fromOnDismiss) {
              dismiss()
            }
          }

          override fun onAnimationCancel(animation: Animator) { }

          override fun onAnimationRepeat(animation: Animator) { }
        })

    animator.start()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_view_reactions, container, false)
  }

  override fun getTheme(): Int {
    return R.style.FullscreenDialog
  }

  companion object {
    private val ARGUMENT_USER = "user"

    private val ARGUMENT_ATTACHMENT = "attachment"

    private const val ANIMATION_DURATION_MS: Long = 200

    /**
     * Sets both arguments the lazy holders need, then shows the dialog under the fixed tag
     * "ViewReactionDialogFragment".
     */
    fun showDialog(fragmentManager: FragmentManager, user: User, attachment: Attachment) {
      val dialogFragment = ViewReactionDialogFragment()
      dialogFragment.arguments = bundleOf(ARGUMENT_USER to user, ARGUMENT_ATTACHMENT to attachment)
      dialogFragment.show(fragmentManager, "ViewReactionDialogFragment")
    }
  }
}
