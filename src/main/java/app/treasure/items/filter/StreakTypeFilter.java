package app.treasure.items.filter;

import com.quaralio.consumer.io.response.TreasureChestStreak;
import com.quaralio.consumer.ui.treasure_chest.StreakType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps only the streaks whose status matches the type's value.
 */
public final class StreakTypeFilter
    implements StreakFilter
{
    public final StreakType type;

    @Override
    public List<TreasureChestStreak> filter(List<TreasureChestStreak> list)
    {
        Intrinsics.checkNotNullParameter(list, "stickers");
        // Always returns a new list and leaves the input unchanged. An empty input gives an empty
        // list.
        ArrayList arraylist = new ArrayList();
        for(Iterator<TreasureChestStreak> iterator = list.iterator(); iterator.hasNext();)
        {
            Object obj = iterator.next();
            // The null-safe comparison keeps input order, and a null status matches only a null
            // value.
            if(Intrinsics.areEqual(((TreasureChestStreak)obj).getStatus(), type.getStrValue()))
                arraylist.add(obj);
        }

        return arraylist;
    }

    public StreakTypeFilter(StreakType streaktype)
    {
        Intrinsics.checkNotNullParameter(streaktype, "type");
        type = streaktype;
    }
}
