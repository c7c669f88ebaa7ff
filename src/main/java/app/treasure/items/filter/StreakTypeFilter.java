/*
 * Keeps the streaks whose status string equals the string value of the StreakType given at
 * construction.
 */
package app.treasure.items.filter;

import com.quaralio.consumer.io.response.TreasureChestStreak;
import com.quaralio.consumer.ui.treasure_chest.StreakType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StreakTypeFilter
    implements StreakFilter
{
    public final StreakType type;

    @Override
    public List<TreasureChestStreak> filter(List<TreasureChestStreak> stickers)
    {
        Intrinsics.checkNotNullParameter(stickers, "stickers");
        ArrayList filtered = new ArrayList();
        // Builds a new list in input order and leaves the argument untouched. An empty input or no
        // match gives an empty list, and areEqual treats two nulls as equal.
        for(Iterator<TreasureChestStreak> iterator = stickers.iterator(); iterator.hasNext();)
        {
            Object streak = iterator.next();
            if(Intrinsics.areEqual(((TreasureChestStreak)streak).getStatus(), type.getStrValue()))
                filtered.add(streak);
        }

        return filtered;
    }

    public StreakTypeFilter(StreakType streaktype)
    {
        Intrinsics.checkNotNullParameter(streaktype, "type");
        type = streaktype;
    }
}
