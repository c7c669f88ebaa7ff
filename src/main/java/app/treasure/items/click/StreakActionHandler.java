/*
 * Extends StreakActionListener without adding any methods of its own.
 */
package app.treasure.items.click;

public interface StreakActionHandler
    extends StreakActionListener
{
}
