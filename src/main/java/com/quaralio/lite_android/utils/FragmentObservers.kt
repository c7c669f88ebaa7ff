package com.quaralio.lite_android.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.WeakHashMap

/** The sources each view owner observes through [observe], for [clearObservers]. */
private val observedSources = WeakHashMap<LifecycleOwner, MutableSet<LiveData<*>>>()

/** Hands each value to [onChanged] while the fragment's view lives, until [clearObservers]. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { onChanged(it) }
    observedSources.getOrPut(viewLifecycleOwner) { mutableSetOf() }.add(liveData)
}

/** Stops every observation the fragment's view started through [observe]. */
fun Fragment.clearObservers() {
    val owner = viewLifecycleOwnerLiveData.value ?: return
    observedSources.remove(owner)?.forEach { it.removeObservers(owner) }
}
