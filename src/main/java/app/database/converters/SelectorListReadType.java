package app.database.converters;

import app.video.preview.StickerMetaData;

import java.util.List;

/**
 * Subclassing keeps the StickerMetaData list argument readable at runtime despite erasure.
 */
public final class SelectorListReadType extends d.h.c.o.a_2<List<? extends StickerMetaData>> {}
