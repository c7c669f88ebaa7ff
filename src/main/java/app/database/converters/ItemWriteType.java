/*
 * Captures PrizeSelector as the runtime Type that Gson uses when writing.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.surprise.price.PrizeSelector;

public final class ItemWriteType extends TypeToken<PrizeSelector> {}
