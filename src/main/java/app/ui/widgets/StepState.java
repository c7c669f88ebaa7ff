/*
 * Immutable value holding a total element count and a current element, with equality, hashing and
 * text all built from both fields.
 */
package app.ui.widgets;

import app.database.util.TextHelper;

public final class StepState {
    public final int currentElement;
    public final int totalElements;

    /**
     * Arguments run total first, then current, the reverse of the field order above.
     */
    public StepState(int totalElements, int currentElement) {
        this.totalElements = totalElements;
        this.currentElement = currentElement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StepState)) {
                return false;
            }
            StepState stepState = (StepState) obj;
            if (!(this.totalElements == stepState.totalElements && this.currentElement == stepState.currentElement)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For total 5 and current 2 this gives 2 + 5 * 31 = 157; swapping the two values changes
        // the hash.
        return Integer.hashCode(this.currentElement) + (Integer.hashCode(this.totalElements) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilder("StepState(totalElements=");
        builder.append(this.totalElements);
        builder.append(", currentElement=");
        return TextHelper.appendIntAndBuild(builder, this.currentElement, ")");
    }
}
