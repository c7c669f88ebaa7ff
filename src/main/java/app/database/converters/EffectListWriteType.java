/*
 * The same captured EffectData list type, used by Gson when serializing effects.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;

public final class EffectListWriteType extends TypeToken<List<? extends EffectData>> {}
