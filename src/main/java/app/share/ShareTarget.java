/*
 * Models where a share starts from, with two subclasses: one wraps a Fragment and one stands for
 * an activity. The base constructor takes a Kotlin DefaultConstructorMarker and ignores it, and
 * both subclasses pass null. FragmentTarget compares and hashes by its fragment. ActivityTarget
 * holds no state, so any two instances are equal, hash to 0 and print the same text.
 */
package app.share;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class  ShareTarget {
    public static final class FragmentTarget extends ShareTarget {

        public final Fragment fragment;

        public FragmentTarget(Fragment frag) {
            super(null);
            Intrinsics.checkNotNullParameter(frag, "fragment");
            this.fragment = frag;
        }
        public boolean equals(final Object o) {
            if (this != o) {
                return o instanceof FragmentTarget && Intrinsics.areEqual(this.fragment, ((FragmentTarget)o).fragment);
            }
            return true;
        }
        public int hashCode() {
            final Fragment fragment = this.fragment;
            return (fragment != null) ? fragment.hashCode() : 0;
        }
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            // The text uses the label FragmentXWrapper, not the class name, so searches in logs
            // must use that label.
            sb.append("FragmentXWrapper(fragment=");
            sb.append(this.fragment);
            sb.append(")");
            return sb.toString();
        }

    }

    public static final class ActivityTarget extends ShareTarget {

        /**
         * Protected on a final class, so only code in app.share can create one.
         */
        protected ActivityTarget() {
            super(null);
        }

        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ActivityTarget) {
                    Objects.requireNonNull((ActivityTarget)o);
                    // After the instanceof test this compares two nulls, which always yields true,
                    // so every ActivityTarget equals every other.
                    return Intrinsics.areEqual((Object)null, (Object)null);
                }
                return false;
            }
            return true;
        }
        public int hashCode() {
            return 0;
        }
        public String toString() {
            return "ActivityWrapper(activity=" + null + ")";
        }
    }

    public ShareTarget(DefaultConstructorMarker marker) {
    }
}
