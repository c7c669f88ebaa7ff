package app.database.converters;

import com.quaralio.consumer.io.model.MentionModel;

import java.util.List;

/**
 * Subclassing keeps the generic list argument readable at runtime despite erasure.
 */
public final class MentionListReadType extends d.h.c.o.a_2<List<? extends MentionModel>> {}
