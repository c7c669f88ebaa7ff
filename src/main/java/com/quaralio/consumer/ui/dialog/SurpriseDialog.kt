/*
 * A non-cancelable dialog that inflates dialog_surprise and fills in an optional title, subtitle
 * and cancel button from string resources. The positive button is always set up and runs the
 * caller's action before dismissing. Views whose resource is null are left untouched, so their
 * visibility is whatever the layout declares. The companion builds the app-update variant with a
 * restart label and no cancel button.
 */
package com.quaralio.consumer.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import app.media.visible
import com.quaralio.R
import androidx.appcompat.app.AppCompatDialog

class SurpriseDialog(
    context: Context,
    @StringRes private val titleRes: Int? = null,
    @StringRes private val subtitleRes: Int? = null,
    @StringRes private val positiveLabelRes: Int = android.R.string.ok,
    @StringRes private val cancelRes: Int? = null,
    private val positiveAction: () -> Unit = {}
) : AppCompatDialog(context, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_surprise)
        // Back presses and touches outside won't close it, so only the buttons can dismiss the
        // dialog.
        setCancelable(false)

        // The title is set and revealed only when an id was passed. With null, the view keeps its
        // layout state.
        titleRes?.let {
            findViewById<TextView>(R.id.tvTitle)!!.setText(it)
            findViewById<TextView>(R.id.tvTitle)!!.visible()
        }
        subtitleRes?.let {
            findViewById<TextView>(R.id.tvSubtitle)!!.setText(it)
            findViewById<TextView>(R.id.tvSubtitle)!!.visible()
        }

        findViewById<TextView>(R.id.btnPositive)!!.apply {
            setText(positiveLabelRes)
            setOnClickListener {
                // The action runs before dismiss, so if it throws, the dialog stays open.
                positiveAction()
                dismiss()
            }
        }

        // The cancel button only dismisses and runs no caller callback.
        cancelRes?.let {
            findViewById<TextView>(R.id.btnCancel)!!.setOnClickListener {
                dismiss()
            }
            findViewById<TextView>(R.id.btnCancel)!!.setText(it)
            findViewById<TextView>(R.id.btnCancel)!!.visible()
        }
    }

    companion object {
        @JvmStatic
        fun showAppUpdate(context: Context, positiveAction: () -> Unit) {
            // Without cancelRes and with cancelable off, the restart button is the only way to
            // close this dialog.
            SurpriseDialog(
                context = context,
                titleRes = R.string.app_update_title,
                subtitleRes = R.string.app_update_message,
                positiveLabelRes = R.string.restart_btn_label,
                positiveAction = positiveAction,
            ).show()
        }
    }
}
