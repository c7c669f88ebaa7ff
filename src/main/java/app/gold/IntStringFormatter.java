/*
 * Formats an int as its plain decimal string, with no grouping or padding.
 */
package app.gold;

public final class IntStringFormatter implements IntFormatter {
    @Override
    public String format(int number) {
        return String.valueOf(number);
    }
}
