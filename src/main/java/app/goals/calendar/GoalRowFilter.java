/*
 * Matches list items that are FirstMissionItem instances; INSTANCE is one shared stateless copy,
 * and a null item throws rather than returning false.
 */
package app.goals.calendar;

import app.list.delegates.ListItem;
import app.timeline.model.FirstMissionItem;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class GoalRowFilter<T> implements Predicate {

    public static final GoalRowFilter INSTANCE = new GoalRowFilter<>();

    @Override
    public boolean test(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "it");
        return listItem instanceof FirstMissionItem;
    }
}
