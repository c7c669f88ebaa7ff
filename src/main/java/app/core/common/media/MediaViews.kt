package app.core.common.media

import android.view.View
import androidx.annotation.StringRes
import app.media.getString

/** The string [titleResId] from the view's resources. */
fun View.getString3(@StringRes titleResId: Int): String = getString(titleResId)
