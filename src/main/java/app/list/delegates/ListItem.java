package app.list.delegates;

/**
 * Marker interface for any object that represents an item in the list.
 */
public interface ListItem {}
