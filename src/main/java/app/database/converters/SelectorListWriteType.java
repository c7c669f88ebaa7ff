package app.database.converters;

import app.video.preview.StickerMetaData;

import java.util.List;

/**
 * Must carry the same argument as SelectorListReadType for round trips.
 */
public final class SelectorListWriteType extends d.h.c.o.a_2<List<? extends StickerMetaData>> {}
