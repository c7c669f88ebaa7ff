package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.surprise.price.PrizeSelector;

/**
 * Subclassing keeps PrizeSelector recorded as the generic argument at runtime.
 */
public final class ItemReadType extends TypeToken<PrizeSelector> {}
