package app.lite.common

import android.widget.EditText
import app.BindingAdapters
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/*
 * Helpers that lite screens import from app.lite.common and that stand nowhere else; the others
 * they import from here stand in app.core.common, app.ui.bindings and com.quaralio.lite_android.
 */

/** Sends [element] if the channel takes it now; a full or closed channel drops it (false). */
fun <E> SendChannel<E>.safeOffer(element: E): Boolean = trySend(element).isSuccess

/** The field's text each time it changes. */
val EditText.textUpdates: Flow<CharSequence>
    get() = BindingAdapters.textChanges(this)
