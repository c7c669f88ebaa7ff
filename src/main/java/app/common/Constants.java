/*
 * Holds one shared integer constant, zero, which Java inlines wherever it is used.
 */
package app.common;

public final class Constants {

    public static final int DEFAULT_VALUE = 0;
}
