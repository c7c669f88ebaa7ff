package com.quaralio.consumer.base

import m1.q.x

class ObserverAdapter<T>(private val observer: (T) -> Unit) : x<T> {
    /**
     * Null values are dropped, so the lambda only sees non-null values.
     */
    override fun onChanged(t: T?) {
        t?.let { observer.invoke(it) }
    }
}
