/*
 * Captures List<? extends Long>, the same type that IdListTypeToken holds.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken extends TypeToken<List<? extends Long>> {
}
