package app.database.converters;

import app.video.clip.VideoClip;

import java.util.List;

/**
 * Subclassing keeps the VideoClip list argument readable at runtime despite erasure.
 */
public final class DataListReadType extends d.h.c.o.a_2<List<? extends VideoClip>> {}
