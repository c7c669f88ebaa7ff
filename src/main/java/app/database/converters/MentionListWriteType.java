package app.database.converters;

import com.quaralio.consumer.io.model.MentionModel;

import java.util.List;

/**
 * Keep the argument identical to MentionListReadType so stored values read back.
 */
public final class MentionListWriteType extends d.h.c.o.a_2<List<? extends MentionModel>> {}
