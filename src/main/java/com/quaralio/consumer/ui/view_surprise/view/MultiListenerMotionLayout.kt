package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Subclass of [MotionLayout] which provides the ability to add multiple [TransitionListener]s.
 */
open class MultiListenerMotionLayout : MotionLayout {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {
    // This takes the single framework listener slot and fans events out. Calling
    // setTransitionListener later would replace it and silence every added listener.
    super.setTransitionListener(object : TransitionListener {
      override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        transitionListeners.forEach { listener ->
          listener.onTransitionChange(motionLayout, startId, endId, progress)
        }
      }

      override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        transitionListeners.forEach { listener ->
          listener.onTransitionStarted(motionLayout, startId, endId)
        }
      }

      override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
        transitionListeners.forEach { listener ->
          listener.onTransitionTrigger(motionLayout, triggerId, positive, progress)
        }
      }

      override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        transitionListeners.forEach { listener ->
          listener.onTransitionCompleted(motionLayout, currentId)
        }
      }
    })
  }

  /**
   * Copy-on-write lets a listener remove itself during dispatch, as TransitionCompletionListener
   * does, without a concurrent modification error.
   */
  private val transitionListeners = CopyOnWriteArrayList<TransitionListener>()

  /**
   * Adds the specified [listener] to the list of listeners that will be notified of transition
   * events.
   */
  override fun addTransitionListener(listener: TransitionListener) {
    // Adding the same listener twice registers it once.
    transitionListeners.addIfAbsent(listener)
  }

  /**
   * Convenience function to notify when the layout has completed transitioning to a particular
   * state with [constraintSetId].
   *
   * Note: If the layout has already transitioned to the state with [constraintSetId] then this
   * will *not* trigger immediately - it will wait for it to be triggered again.
   *
   * @param constraintSetId The id of the constraint set to await transitioning to.
   */
  suspend fun awaitTransitionComplete(
    @IdRes constraintSetId: Int,
    timeout: Long = 10_000
  ) {
    var transitionListener: TransitionCompletionListener? = null

    try {
      withTimeout(timeout) {
        // The listener is registered only now, so a state already reached does not resume this
        // call.
        suspendCancellableCoroutine<Unit> { continuation ->
          val listener = TransitionCompletionListener(constraintSetId, continuation)

          // Covers caller cancellation and the timeout alike.
          continuation.invokeOnCancellation { removeTransitionListener(listener) }

          addTransitionListener(listener)
          transitionListener = listener
        }
      }
    } catch (timedOut: TimeoutCancellationException) {
      // Removing an already removed listener does nothing, so this repeat of the cancellation
      // cleanup is harmless.
      if (transitionListener != null) {
        removeTransitionListener(transitionListener!!)
      }

      // Rethrown with the target id in the message; it is still a cancellation, not an ordinary
      // failure.
      throw CancellationException(
        "Transition to state with id: $constraintSetId did not complete in timeout.",
        timedOut
      )
    }
  }

  private inner class TransitionCompletionListener(
    @IdRes private val transitionId: Int,
    private val continuation: CancellableContinuation<Unit>
  ) : TransitionAdapter() {
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
      // Completions to other states are ignored. Removing before resuming means it resumes at most
      // once.
      if (currentId == transitionId) {
        removeTransitionListener(this@TransitionCompletionListener)
        continuation.resume(Unit)
      }
    }

  }

  /**
   * Returns whether the listener was registered.
   */
  override fun removeTransitionListener(listener: TransitionListener) = transitionListeners.remove(listener)
}
