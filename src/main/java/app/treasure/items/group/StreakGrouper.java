/*
 * Turns a list of Streak objects into a grouped result of type T.
 */
package app.treasure.items.group;

import com.quaralio.consumer.ui.treasure_chest.Streak;

import java.util.List;

public interface StreakGrouper<T>
{
    public abstract T group(List<Streak> list);
}
