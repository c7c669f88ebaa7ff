/*
 * Shows a dialog that cannot be cancelled, with an optional title, author avatar, image, hint and
 * text, and two buttons. Each button runs its optional callback and then dismisses the dialog.
 * Callers go through the companion show(), which fills private fields on a new instance instead of
 * an arguments Bundle, and onViewCreated then copies those fields into the views.
 */
package app.reaction.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.BindingAdapters
import app.ui.bindings.AvatarColors
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.Author
import kotlinx.android.synthetic.main.lite_dialog_start_reaction.*

class StartReactionDialog : DialogFragment() {

    companion object {
        /**
         * Every parameter defaults to null, and a null value leaves the matching view as the
         * layout defines it.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String? = null,
            author: Author? = null,
            imageUrl: String? = null,
            hint: String? = null,
            text: String? = null,
            onPrimaryClick: (() -> Unit)? = null,
            onSecondaryClick: (() -> Unit)? = null,
        ) {
            // Acts as a duplicate guard: if a fragment with this tag is already attached, the call
            // does nothing and the new values and callbacks are dropped.
            if (fragmentManager.findFragmentByTag(StartReactionDialog::class.java.name) == null) {
                val dialog = StartReactionDialog().apply {
                    this.title = title
                    this.author = author
                    this.imageUrl = imageUrl
                    this.hint = hint
                    this.text = text
                    this.onPrimaryClick = onPrimaryClick
                    this.onSecondaryClick = onSecondaryClick
                }
                // This must match the lookup tag above for the guard to work.
                val tag = StartReactionDialog::class.java.name
                dialog.show(fragmentManager, tag)
            }
        }
    }

    private var title: String? = null
    private var author: Author? = null
    private var imageUrl: String? = null
    private var hint: String? = null
    private var text: String? = null
    private var onPrimaryClick: (() -> Unit)? = null
    private var onSecondaryClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it takes effect before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.lite_dialog_start_reaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With this set, back presses and outside taps do not close the dialog, so only the two
        // buttons dismiss it.
        isCancelable = false
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.lite_bg_dialog_rounded)
        }

        // With no title, tvTitle keeps its layout text.
        title?.let {
            tvTitle.text = it
        }

        // The avatar is only made visible when an author is given; otherwise it stays at the
        // layout's visibility.
        author?.let {
            avatar.visibility = View.VISIBLE
            avatar.bindAvatar(it.profileImageUrl, AvatarColors.initialsOf(it.fullName), 24f)
        }

        // Unlike the other views, the image is always shown, and imageUrl is passed along even
        // when it is null.
        ivImage.visibility = View.VISIBLE
        BindingAdapters.setImageWithPlaceholder(ivImage, imageUrl, R.drawable.lite_ic_mission_placeholder)

        hint?.let {
            tvHint.visibility = View.VISIBLE
            tvHint.text = it
        }

        // Text is only replaced when given; no visibility change is made here.
        text?.let {
            tvText.text = it
        }

        // The callback runs before dismiss(), and dismiss() runs even when no callback was given.
        tvShotVideo.setOnClickListener {
            onPrimaryClick?.invoke()
            dismiss()
        }

        // This matches the primary button: the optional callback runs first, then the dialog is
        // dismissed.
        tvSkip.setOnClickListener {
            onSecondaryClick?.invoke()
            dismiss()
        }
    }
}
