package app.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.BindingAdapters

/*
 * Fragment helpers of the lite dialogs and host screens, in the forms those call them.
 */

/** The nearest enclosing fragment of the given class; it must exist. */
fun Fragment.findFragmentByClass(type: Class<out Fragment>): Fragment =
    BindingAdapters.findParentFragment(this, type)

/** Hands each value to [onChanged] while the view lives; a null source is not observed. */
fun <T> Fragment.observeNullable(liveData: LiveData<T>?, onChanged: (T) -> Unit) {
    if (liveData != null) BindingAdapters.observe(this, liveData, onChanged)
}
