/*
 * The same captured MentionModel list type, given to Gson when writing.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import com.quaralio.consumer.io.model.MentionModel;

import java.util.List;

public final class MentionListWriteType extends TypeToken<List<? extends MentionModel>> {}
