/*
 * Stores each emitted list in the shared reference, using an empty list for null, and then runs
 * the callback.
 */
package app.nomination.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class MessagesObserverAlt<T>(

    private val result: Ref.ObjectRef<List<Any?>>,

    private val fragment: () -> Unit) : Observer<T> {

    override fun onChanged(t: T?) {
        this.result.element = t as List<*>? ?: emptyList<Any>()

        this.fragment()
    }
}
