package app.database.converters;

import app.surprise.price.GiftOption;

/**
 * Subclassing keeps GiftOption recorded as the generic argument at runtime.
 */
public final class ItemReadType extends d.h.c.o.a_2<GiftOption> {}
