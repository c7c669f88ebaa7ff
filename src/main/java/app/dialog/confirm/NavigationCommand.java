/*
 * Describes one navigation step as a value object: go to a NavDirections target, the field-less
 * ToUri case, go back one entry, or go back to the graph's start. Every subtype records whether
 * the keyboard should be hidden first. The base class stores that flag, while each subtype
 * overrides getHideKeyboard to return its own value. NavigationDispatcher reads the flag and then
 * branches on the concrete subtype, and a subtype with no branch there causes no navigation.
 */
package app.dialog.confirm;

import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationCommand {

    /**
     * Every current subtype overrides this, so the base field is read only through code that uses
     * it directly.
     */
    public boolean getHideKeyboard() {
        return this.hideKeyboard;
    }

    /**
     * Set once in the constructor; the subtypes other than ToUriCommand store the same value again
     * in their own field.
     */
    public final boolean hideKeyboard;

    /**
     * The marker parameter is ignored, and callers pass null.
     */
    public NavigationCommand(boolean hideKeyboard, DefaultConstructorMarker marker) {
        this.hideKeyboard = hideKeyboard;
    }

    /**
     * Goes to a NavDirections target, with extras and NavOptions that may be null; all four fields
     * take part in equals and hashCode.
     */
    public static final class ToDirectionCommand extends NavigationCommand {
        public final NavDirections direction;
        public final Navigator.Extras navigationExtras;
        public final boolean hideKeyboard4;
        public final NavOptions navOptions;

        // Default-arguments form: bit 2 drops the extras, bit 4 forces hideKeyboard, bit 8 drops navOptions
        public ToDirectionCommand(NavDirections direction, Navigator.Extras navigationExtras, boolean hideKeyboard, NavOptions navOptions, int defaultsMask) {
            // For example, mask 6 (bits 2 and 4) gives null extras and hideKeyboard true whatever
            // was passed, while navOptions is kept.
            this(direction, (defaultsMask & 2) != 0 ? null : navigationExtras, (defaultsMask & 4) != 0 || hideKeyboard, (defaultsMask & 8) != 0 ? null : navOptions);
        }

        public ToDirectionCommand(NavDirections direction, Navigator.Extras navigationExtras, boolean hideKeyboard, NavOptions navOptions) {
            // The base flag and hideKeyboard4 get the same value, so the base field and the getter
            // agree.
            super(hideKeyboard, null);
            this.direction = direction;
            this.navigationExtras = navigationExtras;
            this.hideKeyboard4 = hideKeyboard;
            this.navOptions = navOptions;
        }

        public boolean getHideKeyboard() {
            return this.hideKeyboard4;
        }

        public boolean equals(Object otherObj) {
            if (this != otherObj) {
                if (otherObj instanceof ToDirectionCommand) {
                    ToDirectionCommand other = (ToDirectionCommand) otherObj;
                    // Intrinsics.areEqual is null-safe, so a field that is null on both sides
                    // counts as equal.
                    if (Intrinsics.areEqual(direction, other.direction)
                            && Intrinsics.areEqual(navigationExtras, other.navigationExtras)
                            && this.hideKeyboard4 == other.hideKeyboard4
                            && Intrinsics.areEqual(navOptions, other.navOptions))
                        return true;
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int directionHash = direction == null ? 0 : direction.hashCode();
            // Combines the fields with 31 in declaration order. With null direction, extras and
            // options and hideKeyboard true, ((0*31+0)*31+1)*31+0 gives 31; with hideKeyboard
            // false the result is 0.
            int result = (directionHash * 31 + (navigationExtras == null ? 0 : navigationExtras.hashCode())) * 31;

            boolean hide = hideKeyboard4;
            int hideHash = hide ? 1 : 0;
            if (hide) hideHash = 1;

            result = (result + hideHash) * 31;
            return result + (navOptions == null ? 0 : navOptions.hashCode());
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("To(direction=");
            builder.append(direction);
            builder.append(", navigationExtras=");
            builder.append(navigationExtras);
            builder.append(", hideKeyboard=");
            builder.append(hideKeyboard4);
            builder.append(", navOptions=");
            builder.append(navOptions);
            builder.append(")");
            return builder.toString();
        }
    }


    /**
     * Carries no URI and never hides the keyboard; every instance equals every other and hashes to
     * 0.
     */
    public static final class ToUriCommand extends NavigationCommand {
        public boolean getHideKeyboard() {
            return false;
        }

        /**
         * Protected, so only subclasses and code in this package can create one.
         */
        protected ToUriCommand() {
            super(false, null);
        }

        public String toString() {
            return "ToUri(uri=null, hideKeyboard=false)";
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ToUriCommand) {
                    // Compares two null constants, so this branch always returns true for another
                    // ToUriCommand.
                    if (Intrinsics.areEqual((Object) null, (Object) null)) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 0;
        }
    }

    /**
     * Pops one back-stack entry; the no-argument form hides the keyboard.
     */
    public static final class BackCommand extends NavigationCommand {
        public final boolean hideKeyboard2;

        public boolean getHideKeyboard() {
            return this.hideKeyboard2;
        }

        public BackCommand() {
            this(true);
        }

        public BackCommand(boolean hideKeyboard) {
            super(hideKeyboard, null);
            this.hideKeyboard2 = hideKeyboard;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Back(hideKeyboard=");
            builder.append(this.hideKeyboard2);
            builder.append(')');
            return builder.toString();
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BackCommand) {
                    // Equality depends only on the flag, so any two commands with the same flag
                    // compare equal.
                    if (this.hideKeyboard2 == ((BackCommand)other).hideKeyboard2) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // true hashes to 1 and false to 0, which matches equals.
            int value = this.hideKeyboard2 ? 1 : 0;
            return value != 0 ? 1 : value;
        }
    }

    /**
     * Pops back to the graph's start destination. Like BackCommand, it hides the keyboard by
     * default and compares by the flag alone.
     */
    public static final class BackToStartCommand extends NavigationCommand {
        public final boolean hideKeyboard3;

        public boolean getHideKeyboard() {
            return this.hideKeyboard3;
        }

        public BackToStartCommand() {
            this(true);
        }

        public BackToStartCommand(boolean hideKeyboard) {
            super(hideKeyboard, null);
            this.hideKeyboard3 = hideKeyboard;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("BackToStart(hideKeyboard=");
            builder.append(this.hideKeyboard3);
            builder.append(')');
            return builder.toString();
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof NavigationCommand.BackToStartCommand) {
                    if (this.hideKeyboard3 == ((NavigationCommand.BackToStartCommand)other).hideKeyboard3) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int value = this.hideKeyboard3 ? 1 : 0;
            return value != 0 ? 1 : value;
        }
    }

}
