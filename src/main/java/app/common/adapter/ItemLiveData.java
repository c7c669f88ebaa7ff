package app.common.adapter;

import m1.q.w;

/**
 * Live data holding an {@link Item}.
 */
public final class ItemLiveData<T extends Item> extends w<T> {
}
