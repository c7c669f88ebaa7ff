/*
 * Marker interface declaring no methods for implementers to provide.
 */
package app.ui.widgets;

public interface TrimmerMarker { }
