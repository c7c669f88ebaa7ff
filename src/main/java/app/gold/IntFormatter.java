/*
 * Declares conversion of an int into its display string.
 */
package app.gold;

public interface IntFormatter {
    String format(int number);
}
