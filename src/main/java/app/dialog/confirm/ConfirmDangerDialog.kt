/*
 * Shows a confirmation dialog whose title, subtitle and button labels are optional string resource
 * ids, and whose two buttons run optional callbacks. The caller sets the properties on the
 * instance before the view is built. They are read once in onViewCreated, where each non-null
 * value overrides the layout's default. Every button tap runs its callback first and then
 * dismisses the dialog.
 */
package app.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.quaralio.R

class ConfirmDangerDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.lite_dialog_confirm_danger, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is null-checked because dialog is null when the fragment is shown embedded
        // rather than as a dialog, and the rounded background is then skipped.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.lite_bg_dialog_rounded)
        // The close icon dismisses without calling either callback.
        requireView().findViewById<ImageView>(R.id.icClose)?.setOnClickListener {
            dismiss()
        }

        title?.let {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(it)
        }

        // The subtitle view is made visible only here, so it stays in its layout state when no
        // subtitle is set.
        subtitle?.let {
            requireView().findViewById<TextView>(R.id.tvSubtitle).apply {
                setText(it)
                visibility = View.VISIBLE
            }
        }

        positive?.let {
            requireView().findViewById<MaterialButton>(R.id.btnPositive).text = context?.getString(it)
        }

        // The positive listener is attached even when no positive label was set. onPositive runs
        // before dismiss, so the callback still sees the dialog attached.
        requireView().findViewById<MaterialButton>(R.id.btnPositive).setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }

        // When negative is null, the button keeps its layout text and gets no click listener from
        // this class.
        negative?.let {
            requireView().findViewById<TextView>(R.id.btnNegative).apply {
                text = this@ConfirmDangerDialog.context?.getString(it)
                setOnClickListener {
                    onNegative?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * These ids are read only in onViewCreated, so changing them after the view exists does not
     * update the screen.
     */
    @StringRes
    var title: Int? = null

    @StringRes
    var subtitle: Int? = null

    @StringRes
    var positive: Int? = null

    @StringRes
    var negative: Int? = null

    /**
     * A null callback still dismisses the dialog on tap.
     */
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null

    companion object
}
