/*
 * Captures a list of EffectData as a runtime Type for Gson reads.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;

public final class EffectListReadType extends TypeToken<List<? extends EffectData>> {}
