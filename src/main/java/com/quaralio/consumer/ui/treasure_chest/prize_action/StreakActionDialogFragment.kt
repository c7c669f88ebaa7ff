/*
 * Shows a dialog that lets the user either claim a streak or pay it forward, with the choice set
 * by the "action" argument. The streak and the action come from the arguments bundle, and the
 * streak is also passed to the Koin-built view model. In onAttach the parent fragment is bound as
 * the listener. In onViewCreated the button's click is wired to the matching view-model call, and
 * the dialog watches claimedStreak and payForwardedStreak. When either emits, the streak is handed
 * to the parent and the dialog closes. View-model errors are shown as toasts.
 */
package com.quaralio.consumer.ui.treasure_chest.prize_action

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.applyAvatarWithPlaceholder
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.showFragmentToast
import app.media.dpToPx
import app.media.setPadding
import app.treasure.items.click.StreakActionListener
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import com.quaralio.consumer.ui.view.StickerImageView
import com.quaralio.consumer.ui.view_surprise.view.ProgressButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StreakActionDialogFragment : AppCompatDialogFragment() {

   /**
    * Read lazily on first use, which is when the view model is first created; a missing "streak"
    * argument throws IllegalArgumentException.
    */
   private val streak by lazy { requireArguments().getParcelable<Streak>("streak") ?: throw IllegalArgumentException("streak cannot be null") }

   /**
    * The safe cast means a missing value or a value of another type both end in
    * IllegalArgumentException.
    */
   private val action by lazy { requireArguments().getSerializable("action") as? StreakAction ?: throw IllegalArgumentException("action cannot be null") }

   /**
    * Creating the view model reads the streak, so the arguments must already be set when the view
    * model is first touched.
    */
   private val viewModel: StreakActionViewModel by viewModel { parametersOf(streak) }

   /**
    * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
    */
   lateinit var onStreakActionListener: StreakActionListener

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Touching viewModel here is what first creates it.
      observeFragmentLiveData(viewModel.errors, this, { exception: Exception -> this@StreakActionDialogFragment.showError(exception) })
      // Both branches set the title, the button label and the click handler, so the dialog's look
      // and behaviour come only from the action.
      when (this.action) {
         StreakAction.PAY_FORWARD -> {
            this.requireView().findViewById<TextView>(R.id.tvTitle).run { this.setText(R.string.streak_action_popup_title_pay_forward) }
            this.requireView().findViewById<ProgressButtonView>(R.id.btnAction).run { this.setText(R.string.pay_it_forward) }
            this.requireView().findViewById<ProgressButtonView>(R.id.btnAction).run {
               // The outcome arrives through payForwardedStreak, observed further down.
               this.onButtonClicked = {
                  viewModel.payForward()
               }
            }
         }
         StreakAction.CLAIM -> {
            this.requireView().findViewById<TextView>(R.id.tvTitle).run { this.setText(R.string.streak_action_popup_title_claim) }
            this.requireView().findViewById<ProgressButtonView>(R.id.btnAction).run { this.setText(R.string.redeem) }
            this.requireView().findViewById<ProgressButtonView>(R.id.btnAction).run {
               // The outcome arrives through claimedStreak, observed further down.
               this.onButtonClicked = {
                  viewModel.claim()
               }
            }
         }
      }

      // A null image URL is passed on as an empty string.
      this.requireView().findViewById<StickerImageView>(R.id.ivSticker).run { this.loadLargeIcon(streak.sticker.imageUrl ?: "") }

      observeOnce(viewModel.profileLiveData, this) { user: User ->
         // Sticker and avatar are padded only when a profile photo is shown
         val padding = if (user.profilePhotoUrl != null) this.requireView().findViewById<CircleOutlineImageView>(R.id.ivUser).run { this.dpToPx(4.0f) } else 0
         // The sticker and the avatar get the same padding, so they stay the same size next to
         // each other.
         this.requireView().findViewById<StickerImageView>(R.id.ivSticker).run { this.setPadding(padding) }
         this.requireView().findViewById<CircleOutlineImageView>(R.id.ivUser).run { this.setPadding(padding) }
         // The user's initials are passed for use when no photo URL is present.
         this.requireView().findViewById<CircleOutlineImageView>(R.id.ivUser).run { this.applyAvatarWithPlaceholder(user.profilePhotoUrl, user.initials) }
      }

      observeOnce<Streak>(viewModel.claimedStreak, this) { streak: Streak ->
         this.onStreakActionListener.onStreakClaimed(streak)
         // The listener is notified before the dialog is dismissed.
         this.dismiss()
      }

      observeOnce<Streak>(viewModel.payForwardedStreak, this) { streak: Streak ->
         this.onStreakActionListener.onStreakDismissed(streak)
         this.dismiss()
      }

      // Cancel only dismisses and does not notify the listener.
      this.requireView().findViewById<Button>(R.id.btnCancel).run {
         this.setOnClickListener { v: View? ->
            this@StreakActionDialogFragment.dismiss()
         }
      }
   }

   private fun showError(exception: Exception) {
      showFragmentToast(exception.localizedMessage)
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)

      // If the dialog is not shown from a parent fragment that implements StreakActionListener,
      // this throws IllegalStateException as soon as the dialog is attached.
      onStreakActionListener = this.parentFragment as? StreakActionListener ?: throw IllegalStateException("parent must implement OnStreakActionListener")
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // The view is not attached here. The ids looked up in onViewCreated come from this layout.
      return inflater.inflate(R.layout.fragment_prize_action, container, false) as View?
   }

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      var dialog = super.onCreateDialog(savedInstanceState)
      // Drops the window's title bar and makes its background transparent, so only the inflated
      // layout is drawn.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      return dialog
   }
}
