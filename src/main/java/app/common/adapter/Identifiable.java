package app.common.adapter;

/**
 * getId sets item identity for IdItemCallback and PayloadItemCallback.
 */
public interface Identifiable<IdClass> {
    IdClass getId();
}
