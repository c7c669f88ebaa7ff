package app.database.converters;

import app.surprise.price.GiftOption;

/**
 * Keep the argument identical to ItemReadType so stored values read back.
 */
public final class ItemWriteType extends d.h.c.o.a_2<GiftOption> {}
