/*
 * Captures a list of MentionModel as a runtime Type for Gson reads.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import com.quaralio.consumer.io.model.MentionModel;

import java.util.List;

public final class MentionListReadType extends TypeToken<List<? extends MentionModel>> {}
