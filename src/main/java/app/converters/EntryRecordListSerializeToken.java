/*
 * Captures List<? extends VideoClip> as a Gson Type for serializing clip lists.
 */
package app.converters;

import video.clip.VideoClip;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EntryRecordListSerializeToken extends TypeToken<List<? extends VideoClip>> {
}
