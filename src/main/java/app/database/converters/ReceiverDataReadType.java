package app.database.converters;

import app.surprise.price.ReceiverData;

/**
 * Subclassing keeps ReceiverData recorded as the generic argument at runtime.
 */
public final class ReceiverDataReadType extends d.h.c.o.a_2<ReceiverData> {}
