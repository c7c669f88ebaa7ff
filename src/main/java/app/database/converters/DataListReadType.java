/*
 * Captures a list of VideoClip as a runtime Type for Gson reads.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.video.clip.VideoClip;

import java.util.List;

public final class DataListReadType extends TypeToken<List<? extends VideoClip>> {}
