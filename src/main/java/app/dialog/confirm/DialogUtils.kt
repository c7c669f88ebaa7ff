package app.dialog.confirm

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

/** The goal screens' error dialogs: a ConfirmDangerDialog with the given texts and an optional retry. */
object DialogUtils {
    fun showErrorDialog(
        fragmentManager: FragmentManager,
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes confirmationText: Int? = null,
        @StringRes dismissText: Int? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        ConfirmDangerDialog().apply {
            this.title = title
            subtitle = description
            positive = confirmationText
            negative = dismissText
            onPositive = onConfirm
        }.show(fragmentManager, null)
    }
}
