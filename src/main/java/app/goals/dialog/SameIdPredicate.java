/*
 * Matches any goal item whose getId equals that of the item held since construction; a null item
 * throws instead of returning false.
 */
package app.goals.dialog;

import app.goal.model.GoalItem;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SameIdPredicate<T> implements Predicate {

    public final GoalItem item;

    public SameIdPredicate(GoalItem goalItem) {
        this.item = goalItem;
    }

    @Override
    public boolean test(Object obj) {
        GoalItem goalItem = (GoalItem) obj;
        Intrinsics.checkNotNullParameter(goalItem, "it");
        return goalItem.getId() == this.item.getId();
    }
}
