/*
 * Typed navigation arguments carrying one required ExploreType. fromBundle validates and unpacks a
 * Bundle and throws unless three things hold: the key exists, ExploreType is Parcelable or
 * Serializable, and the stored value is non-null. Equality and hashing follow the wrapped
 * ExploreType.
 */
package app.feed.mapping;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.consumer.ui.explore.ExploreType;

import app.database.util.TextHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreFragmentArgs implements androidx.navigation.NavArgs {
    public final ExploreType exploreType;

    public static final ExploreFragmentArgs fromBundle(Bundle bundle) {
        // A missing key fails at once with IllegalArgumentException, because the argument has no
        // default.
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", ExploreFragmentArgs.class, "exploreType")) {
            throw new IllegalArgumentException("Required argument \"exploreType\" is missing and does not have an android:defaultValue");
        } else {
            Object type;
            // Both branches read the value the same way. The class checks only decide whether to
            // throw UnsupportedOperationException when ExploreType supports neither interface.
            if (Parcelable.class.isAssignableFrom(ExploreType.class)) {
                type = bundle.get("exploreType");
            } else {
                if (!Serializable.class.isAssignableFrom(ExploreType.class)) {
                    throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(ExploreType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                type = bundle.get("exploreType");
            }
        // A key that is present but holds null is rejected separately from a missing key.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"exploreType\" is marked as non-null but was passed a null value.");
        }
        else
            return new ExploreFragmentArgs((ExploreType)type);
        }

    }

    public ExploreFragmentArgs(ExploreType exploreType) {
        super();
        Intrinsics.checkNotNullParameter(exploreType, "exploreType");
        this.exploreType= exploreType;
    }

    @Override
    public boolean equals(Object other) {

        if (this != other) {
            if (!(other instanceof ExploreFragmentArgs)) {
                return false;
            }

            if (!Intrinsics.areEqual(exploreType, (((ExploreFragmentArgs)other).exploreType))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {

        ExploreType fut;
        // The 0 branch matters only for a null field, which the constructor does not allow.
        if(exploreType!=null)
            fut=exploreType;
        else return 0;
        return fut.hashCode();
    }

    @Override
    public String toString() {
        return TextHelper.newBuilder("ExploreFragmentArgs(exploreType=").append(exploreType).append(")").toString();
    }

}
