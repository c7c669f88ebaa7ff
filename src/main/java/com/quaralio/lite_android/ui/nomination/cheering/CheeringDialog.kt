/*
 * Shows a dialog that thanks a user for cheering, with the habit subcategory's icon and name from
 * its Parcelable arguments. Each of its three buttons forwards the click to the parent fragment.
 * The parent fragment must implement Listener, and it is looked up again on every click.
 */
package com.quaralio.lite_android.ui.nomination.cheering

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.confirm.ConfirmDangerViewModel
import app.setImageUrl
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment

class CheeringDialog : BaseDialogFragment<ConfirmDangerViewModel>(R.layout.lite_dialog_nomination_cheering) {

    companion object {
        /**
         * requireParentFragment throws if the dialog has no parent fragment; a parent that lacks
         * Listener is reported as ClassNotFoundException instead of the cast error.
         */
        @JvmStatic
        fun getListener(dialog: CheeringDialog): Listener {
            try {
                return dialog.requireParentFragment() as Listener
            } catch (ex: ClassCastException) {
                throw ClassNotFoundException("Parent fragment not implements Listener interface")
            }
        }
    }

    private val params: Lazy<CheeringDialogParams> = lazy {
        // The arguments must hold a CheeringDialogParams under "extra_params" before the view is
        // created, otherwise the !! throws.
        requireArguments().getParcelable<CheeringDialogParams>("extra_params")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Init UI
        view.findViewById<ImageView>(R.id.ivHabitIcon).setImageUrl(params.value.habitSubcategory.iconUrl, R.drawable.lite_ic_surprise_placeholder)
        view.findViewById<TextView>(R.id.tvHabitName).text = params.value.habitSubcategory.name
        // The user name fills the placeholder in the thanks string.
        view.findViewById<TextView>(R.id.tvHeader).text = getString(R.string.lite_thanks_for_cheering, params.value.userName)
        //Listeners
        view.findViewById<TextView>(R.id.tvNoThanks).setOnClickListener {
            getListener(this).onNoThanksClick(this)
        }
        view.findViewById<TextView>(R.id.tvShotVideo).setOnClickListener {
            getListener(this).onShotVideoClick(this)
        }
        view.findViewById<TextView>(R.id.tvWriteMessage).setOnClickListener {
            getListener(this).onWriteMessageClick(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Each callback receives the dialog instance that was clicked.
     */
    interface Listener {
        fun onNoThanksClick(dialog: CheeringDialog)
        fun onShotVideoClick(dialog: CheeringDialog)
        fun onWriteMessageClick(dialog: CheeringDialog)
    }
}
