package app.common.adapter;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data holding an {@link Item}.
 */
public final class ItemLiveData<T extends Item> extends MutableLiveData<T> {
}
