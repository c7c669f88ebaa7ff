package app.treasure.items.group;

import com.quaralio.consumer.ui.treasure_chest.StickersCategoryStreaksMap;
import com.quaralio.consumer.ui.treasure_chest.Streak;
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory;

import app.BindingAdapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryStreakGrouper
    implements StreakGrouper<StickersCategoryStreaksMap>
{
    // Groups streaks by prize category, each group sorted by streak id
    @Override
    public StickersCategoryStreaksMap group(List streaks)
    {
        Intrinsics.checkNotNullParameter(streaks, "streaks");
        // The LinkedHashMap keeps categories in the order they first appear. An empty input gives
        // an empty result.
        LinkedHashMap byCategory = new LinkedHashMap();
        Iterator iterator = streaks.iterator();
        while(iterator.hasNext())
        {
            Object streak = iterator.next();
            // Each streak must have a sticker, prize and category, because the chain is not
            // null-checked.
            PrizeCategory category = ((Streak)streak).getSticker().getPrize().getCategory();
            Object categoryStreaks = byCategory.get(category);
            if(categoryStreaks == null)
            {
                categoryStreaks = new ArrayList();
                byCategory.put(category, categoryStreaks);
            }
            ((List)categoryStreaks).add(streak);
        }

        // The map is sized from the group count. Each group is copied into a new mutable list sorted
        // by id (StickersCategoryStreaksMap.removeStreak prunes it), and the stable sort keeps the
        // input order for equal ids.
        Map sortedByCategory = new LinkedHashMap(BindingAdapters.mapCapacity(byCategory.size()));
        for(Map.Entry entry : (Set<Map.Entry>)byCategory.entrySet())
        {
            sortedByCategory.put(entry.getKey(), CollectionsKt.toMutableList(CollectionsKt.sortedWith((Iterable)entry.getValue(), new StreakIdComparator())));
        }

        // The result is returned as a StickersCategoryStreaksMap, filled from the sorted groups.
        StickersCategoryStreaksMap result = new StickersCategoryStreaksMap();
        result.putAll(sortedByCategory);
        return result;
    }
}
