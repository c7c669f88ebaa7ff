package app.database.converters;

import app.video.clip.VideoClip;

import java.util.List;

/**
 * Must carry the same argument as DataListReadType for round trips.
 */
public final class DataListWriteType extends d.h.c.o.a_2<List<? extends VideoClip>> {}
