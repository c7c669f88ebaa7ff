package app.common.adapter;

/**
 * Marker for values held by {@link ItemLiveData}.
 */
public interface Item {
}
