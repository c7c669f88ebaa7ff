/*
 * Adapts a Kotlin lambda to Observer and drops null values, such as reset results.
 */
package com.quaralio.consumer.base

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) {
        t?.let { observer.invoke(it) }
    }
}
