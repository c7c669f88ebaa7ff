package app.nomination.create.habits;

import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for habit list items whose identity is a Long.
 */
public abstract class HabitItem implements IdentifiableItem<Long> {

    /**
     * Private, so subclasses outside this class must go through the marker constructor.
     */
    private HabitItem() {
    }

    // Constructor used by the Kotlin subclasses through the marker parameter
    public HabitItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
