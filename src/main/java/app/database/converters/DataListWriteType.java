/*
 * The same captured list type, supplied to Gson when writing VideoClip lists.
 */
package app.database.converters;

import com.google.gson.reflect.TypeToken;

import app.video.clip.VideoClip;

import java.util.List;

public final class DataListWriteType extends TypeToken<List<? extends VideoClip>> {}
