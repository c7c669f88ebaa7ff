/*
 * Captures ReceiverData as the runtime Type that Gson uses for writes.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.surprise.price.ReceiverData;

public final class ReceiverDataWriteType extends TypeToken<ReceiverData> {}
