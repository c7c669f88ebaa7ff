/*
 * Orders Streak objects by id via BindingAdapters.compareIds; any element that is not a Streak
 * fails the cast.
 */
package app.treasure.items.group;

import com.quaralio.consumer.ui.treasure_chest.Streak;

import app.BindingAdapters;

import java.util.Comparator;

public final class StreakIdComparator<T>
    implements Comparator<T>
{

    @Override
    public final int compare(T t, T t1)
    {
        return BindingAdapters.compareIds(((Streak)t).getId(), ((Streak)t1).getId());
    }
}
