package app.lite.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.cancellation.CancellationException
import app.BindingAdapters
import app.animation.Result2
import app.data.response.HabitSubcategoryResponse
import app.navigation.core.ui.Countable
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

/*
 * Top-level helpers that lite views import from app.lite.core.
 */

/** Plays the image's frame animation once, then runs [onEnd]. */
fun ImageView.playDrawableAnimation(onEnd: () -> Unit) = BindingAdapters.startDrawableAnimation(this, onEnd)

/** The view of the layout this names, built for [parent] and not attached to it. */
fun Countable.inflate(parent: ViewGroup): View = BindingAdapters.inflate(this, parent)

fun TextView.bindText(text: CharSequence?) = BindingAdapters.bindText(this, text)

/** The destination the host shows now. */
fun NavHostFragment.getPrimaryNavigationFragment(): Fragment? = BindingAdapters.currentFragment(this)

/** Density-independent pixels to pixels at the display's density. */
fun Int.toPixels(): Int = BindingAdapters.dpToPx(this)

fun Float.toPixels(): Int = BindingAdapters.dpToPx(this).toInt()

fun Context.toast(message: String, duration: Int) = Toast.makeText(this, message, duration).show()

/** Hands each error event to [onError] while the fragment's view lives; an event may carry no value (null). */
fun <T> Fragment.observeError(liveData: LiveData<T>, onError: (T?) -> Unit) = BindingAdapters.observe(this, liveData, onError)

/**
 * Runs [onGranted] at once when every permission is held; else asks for them, and the fragment's
 * onRequestPermissionsResult gets [requestCode].
 */
fun Fragment.requestPermissions(permissions: Array<String>, requestCode: Int, onGranted: () -> Unit) {
    if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted()
    } else {
        requestPermissions(permissions, requestCode)
    }
}

/** Opens the mail app's inbox; without one nothing opens. */
fun Activity.openMailApp() {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}

/** The request's answer as a success, or what it threw as an error; cancellation is thrown on. */
suspend fun <T : Any> runCatchingRequest(request: suspend () -> T): Result2<T> = try {
    Result2.Success(request())
} catch (e: CancellationException) {
    throw e
} catch (t: Throwable) {
    Result2.Error(t)
}

/** A habit of the server's list as the nomination screens show it; what it leaves out is empty. */
fun HabitSubcategoryResponse.toModel(): HabitSubcategory =
    HabitSubcategory(id ?: 0L, active ?: false, description.orEmpty(), name.orEmpty(), icon_url.orEmpty())
