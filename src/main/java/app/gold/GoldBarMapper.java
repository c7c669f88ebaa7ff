/*
 * Declares a mapping from an integer count to a drawable resource id.
 */
package app.gold;

public interface GoldBarMapper {
    int getDrawableRes(int index);
}
