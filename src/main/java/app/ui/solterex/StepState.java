package app.ui.solterex;

import app.database.util.TextHelper;

/**
 * A value class whose equality and hash use only the two counts, so equal steps collide in hashed
 * collections.
 */
public final class StepState {
    public final int totalElements;
    public final int currentElement;

    public StepState(int i, int i2) {
        this.totalElements = i;
        this.currentElement = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StepState) {
                StepState obj2 = (StepState)obj;
                if (totalElements == obj2.totalElements
                    && currentElement == obj2.currentElement) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This equals 31 * totalElements + currentElement, so (3, 1) gives 94.
        return Integer.hashCode(currentElement) + Integer.hashCode(totalElements) * 31;
    }

    @Override
    public String toString() {
        return TextHelper.appendIntAndString(TextHelper.newBuilderWithString("StepState(totalElements=").append(totalElements).append(", currentElement="), currentElement, ")");
    }
}
