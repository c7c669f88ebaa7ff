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
    public StickersCategoryStreaksMap group(List list)
    {
        Intrinsics.checkNotNullParameter(list, "streaks");
        // The LinkedHashMap keeps categories in the order they first appear. An empty input gives
        // an empty result.
        LinkedHashMap linkedhashmap = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while(iterator.hasNext())
        {
            Object obj = iterator.next();
            // Each streak must have a sticker, prize and category, because the chain is not
            // null-checked.
            PrizeCategory prizecategory = ((Streak)obj).getSticker().getPrize().getCategory();
            Object obj1 = linkedhashmap.get(prizecategory);
            if(obj1 == null)
            {
                obj1 = new ArrayList();
                linkedhashmap.put(prizecategory, obj1);
            }
            ((List)obj1).add(obj);
        }

        // The map is sized from the group count. Each group is copied into a new mutable list sorted
        // by id (StickersCategoryStreaksMap.removeStreak prunes it), and the stable sort keeps the
        // input order for equal ids.
        Map map = new LinkedHashMap(BindingAdapters.mapCapacity(linkedhashmap.size()));
        for(Map.Entry entry : (Set<Map.Entry>)linkedhashmap.entrySet())
        {
            map.put(entry.getKey(), CollectionsKt.toMutableList(CollectionsKt.sortedWith((Iterable)entry.getValue(), new StreakIdComparator())));
        }

        // The result is returned as a StickersCategoryStreaksMap, filled from the sorted groups.
        StickersCategoryStreaksMap hashmap = new StickersCategoryStreaksMap();
        hashmap.putAll(map);
        return hashmap;
    }
}
