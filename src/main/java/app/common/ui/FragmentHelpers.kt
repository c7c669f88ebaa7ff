package app.common.ui

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.common.observeX
import app.common.showFragmentToast

/*
 * Fragment helpers of the lite base screens, in the forms those call them.
 */

private const val TAG = "Lite"

/** The nearest enclosing fragment of the given class, or null when there is none. */
fun <T : Fragment> findParentFragment(fragment: Fragment, type: Class<T>): T? {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (type.isInstance(parent)) return type.cast(parent)
        parent = parent.parentFragment
    }
    return null
}

/**
 * The outermost enclosing fragment; with [skipNavHost] a NavHostFragment at the top is not
 * counted, so the root is the destination the activity's host shows. Null without a parent.
 */
fun findRootFragment(fragment: Fragment, skipNavHost: Boolean): Fragment? {
    var root: Fragment? = null
    var parent = fragment.parentFragment
    while (parent != null && !(skipNavHost && parent is NavHostFragment && parent.parentFragment == null)) {
        root = parent
        parent = parent.parentFragment
    }
    return root
}

/** Hands each value to [observer] while the fragment's view lives. */
fun <T> Fragment.observeFragmentLiveData(liveData: LiveData<T>, observer: (T) -> Unit) =
    liveData.observeX(this, observer)

/** Shows a message of the screen (an error text) as a toast; null shows nothing. */
fun showMessage(fragment: Fragment, message: String?) {
    if (message != null) showFragmentToast(fragment, message)
}

fun logd(message: String) {
    Log.d(TAG, message)
}

fun logw(message: String) {
    Log.w(TAG, message)
}
