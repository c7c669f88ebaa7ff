/*
 * Captures List<? extends VideoClip> as a runtime Type for parsing clip lists.
 */
package app.converters;

import video.clip.VideoClip;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EntryRecordListToken extends TypeToken<List<? extends VideoClip>> {
}
