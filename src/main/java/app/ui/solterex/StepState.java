/*
 * Immutable value holding a step count and the current step, with equality, hashing and text all
 * derived from both fields.
 */
package app.ui.solterex;

import app.database.util.TextHelper;

public final class StepState {
    public final int totalElements;
    public final int currentElement;

    public StepState(int totalElements, int currentElement) {
        this.totalElements = totalElements;
        this.currentElement = currentElement;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be a StepState with
        // matching totalElements and currentElement, so null or another type gives false.
        if (this != obj) {
            if (obj instanceof StepState) {
                StepState other = (StepState)obj;
                if (totalElements == other.totalElements
                    && currentElement == other.currentElement) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * totalElements + currentElement; for example (3, 1) hashes to 94, and
        // equal states always hash alike.
        return Integer.hashCode(currentElement) + Integer.hashCode(totalElements) * 31;
    }

    @Override
    public String toString() {
        // The text names both fields in the form StepState(totalElements=..., currentElement=...).
        return TextHelper.appendIntAndString(TextHelper.newBuilderWithString("StepState(totalElements=").append(totalElements).append(", currentElement="), currentElement, ")");
    }
}
