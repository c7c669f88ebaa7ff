package app.gold;

/**
 * Whole thousands with a K from 1000 up ("1K" for 1500), plain digits below.
 */
public final class KiloTextFormatter implements IntFormatter {
    @Override
    public String format(int number) {
        return Math.abs(number) < 1000 ? String.valueOf(number) : (number / 1000) + "K";
    }
}
