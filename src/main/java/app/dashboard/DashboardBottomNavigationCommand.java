/*
 * Immutable value that pairs a bottom bar button id with an optional initial navigation command.
 * Equality, hash code and string form are all computed from both fields. Two instances with the
 * same id and equal commands therefore compare equal and can be used as map keys.
 */
package app.dashboard;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import app.dialog.confirm.NavigationCommand;

import kotlin.jvm.internal.Intrinsics;

/**
 * Destination id of a dashboard bottom bar button together with an optional initial navigation command.
 */
public final class DashboardBottomNavigationCommand {

    public final int bottomButtonId;

    @Nullable
    public final NavigationCommand initialNavigationCommand;

    public DashboardBottomNavigationCommand(@IdRes int bottomButtonId, @Nullable NavigationCommand initialNavigationCommand) {
        this.bottomButtonId = bottomButtonId;
        this.initialNavigationCommand = initialNavigationCommand;
    }

    @Override
    public String toString() {
        return "DashboardBottomNavigationCommand(bottomButtonId=" + this.bottomButtonId + ", initialNavigationCommand=" + this.initialNavigationCommand + ")";
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the id's hash plus the command's hash, or plus 0 when there is no
        // command; for example, id 5 with a null command gives 5 * 31 = 155.
        int result = Integer.hashCode(this.bottomButtonId) * 31;
        NavigationCommand initialNavigationCommand = this.initialNavigationCommand;
        return result + (initialNavigationCommand != null ? initialNavigationCommand.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DashboardBottomNavigationCommand) {
                DashboardBottomNavigationCommand command = (DashboardBottomNavigationCommand) other;
                // areEqual treats two null commands as equal, so null matches only null and a
                // non-null command must be equal by its own equals.
                return this.bottomButtonId == command.bottomButtonId && Intrinsics.areEqual(this.initialNavigationCommand, command.initialNavigationCommand);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
