/*
 * Contract for narrowing a list of TreasureChestStreak objects to a subset.
 */
package app.treasure.items.filter;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import java.util.List;

public interface StreakFilter
{
    public abstract List<TreasureChestStreak> filter(List<TreasureChestStreak> stickers);
}
