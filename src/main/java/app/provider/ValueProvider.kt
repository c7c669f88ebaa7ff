package app.provider

import app.common.adapter.Item

import androidx.lifecycle.MutableLiveData

/**
 * T is bounded by Item, so every source here yields Item subtypes.
 */
interface ValueProvider<T : Item> {

    val source: MutableLiveData<T?>
}
