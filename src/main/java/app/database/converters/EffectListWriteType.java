package app.database.converters;

import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;

/**
 * Must carry the same argument as EffectListReadType for round trips.
 */
public final class EffectListWriteType extends d.h.c.o.a_2<List<? extends EffectData>> {}
