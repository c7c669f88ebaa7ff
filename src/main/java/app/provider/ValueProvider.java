package app.provider;

import app.common.adapter.Item;

import m1.q.w;

/**
 * T is bounded by Item, so every source here yields Item subtypes.
 */
public interface ValueProvider<T extends Item> {

    w<T> getSource();
}
