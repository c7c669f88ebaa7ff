package app.database.converters;

import app.surprise.price.ReceiverData;

/**
 * Keep the argument identical to ReceiverDataReadType so stored values read back.
 */
public final class ReceiverDataWriteType extends d.h.c.o.a_2<ReceiverData> {}
