/*
 * Describes one navigation step to the prize collection item screen and carries the start position
 * as an int argument. The action id picks the route, and getArguments stores the position under
 * "startPosition", the same key that PrizeItemDetailsFragmentArgs.fromBundle requires.
 */
package app.dorvora.prize;

import android.os.Bundle;

import com.quaralio.R;

import java.util.Objects;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionToPrizeCollectionItem implements NavDirections {

    public final int startPosition;

    @NotNull
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller can change it without touching this
        // object.
        Bundle arguments = new Bundle();
        arguments.putInt("startPosition", startPosition);
        return arguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_dorvoRaPrizeCollectionFragment_to_dorvoRaPrizeCollectionItemFragment;
    }

    public ActionToPrizeCollectionItem(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Equality and hashCode depend only on startPosition, so two actions to the same position are
     * equal.
     */
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            Class<?> objectClass = object != null ? object.getClass() : null;
            if (!Objects.equals(ActionToPrizeCollectionItem.class, objectClass)) {
                return false;
            } else {
                object = (ActionToPrizeCollectionItem)object;
                return startPosition == ((ActionToPrizeCollectionItem)object).startPosition;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Integer.hashCode(startPosition);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionDorvoRaPrizeCollectionFragmentToDorvoRaPrizeCollectionItemFragment(startPosition=");
        sb.append(startPosition);
        sb.append(")");
        return sb.toString();
    }
}
