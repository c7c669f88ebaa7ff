package app.core.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.BindingAdapters
import app.common.isStickerVisible as stickerShown
import com.quaralio.consumer.io.model.Surprise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/*
 * Helpers that files of several parts call in these forms and that stand nowhere else under these
 * names. Where app.BindingAdapters holds the work, they hand on to it.
 */

fun Fragment.dimenPx(@DimenRes id: Int): Int = BindingAdapters.dimenPx(requireContext(), id)

fun <T : Fragment> Fragment.findParentFragment(type: Class<T>): T = BindingAdapters.findParentFragment(this, type)

/** Density-independent pixels to pixels at the display's density. */
fun dp(value: Int): Int = BindingAdapters.dpToPx(value)

val Int.dp: Int
    get() = BindingAdapters.dpToPx(this)

fun Int.toPx(): Int = BindingAdapters.dpToPx(this)

fun Int.dpToPx(): Int = BindingAdapters.dpToPx(this)

fun Context.toPx(dp: Float): Int = BindingAdapters.dpToPx(this, dp)

fun View.toPx(dp: Float): Int = BindingAdapters.dpToPx(context, dp)

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

fun Context.screenWidth(): Int = screenWidth

@JvmName("screenWidthOf")
fun screenWidth(context: Context): Int = context.screenWidth

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun View.setVisible(visible: Boolean) = BindingAdapters.setVisible(this, visible)

fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    error: Drawable? = null,
    fallback: Drawable? = null,
    centerCrop: Boolean? = null
) = BindingAdapters.loadImage(this, url, placeholder, error, fallback, centerCrop, null, false)

/** Hands each value to [onEvent] while the fragment's view lives. */
fun <T> Fragment.observeEvent(liveData: LiveData<T>, onEvent: (T) -> Unit) = BindingAdapters.observe(this, liveData, onEvent)

/** Collects [flow] while the fragment's view lives. */
fun <T> Fragment.observeEvent(flow: Flow<T>, onEvent: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { flow.collect { onEvent(it) } }
}

fun <T> observeLiveData(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
    BindingAdapters.observe(fragment, liveData, onChanged)

@JvmName("observeLiveDataOf")
fun <T> Fragment.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) = observeLiveData(this, liveData, onChanged)

/** The text of an HTML snippet, with its styles and links as spans. */
fun String.Companion.fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** A lazy value for the main thread alone: no lock is taken. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The sticker is still to be peeled: the surprise is neither revealed nor claimed. */
fun Surprise.isStickerVisible(): Boolean = stickerShown
