package app.provider;

import app.common.adapter.Item;

import androidx.lifecycle.MutableLiveData;

/**
 * T is bounded by Item, so every source here yields Item subtypes.
 */
public interface ValueProvider<T extends Item> {

    MutableLiveData<T> getSource();
}
