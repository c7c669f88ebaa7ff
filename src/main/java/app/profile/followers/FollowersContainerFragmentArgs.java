/*
 * Carries the five navigation arguments of the followers container screen and rebuilds them from a
 * Bundle: the user's id and name, the follower and following counts, and whether the profile is
 * the viewer's own. fromBundle reads the keys one after another and throws
 * IllegalArgumentException on the first one that is missing, or when userName is null. equals,
 * hashCode and toString each cover every field, so instances behave as plain values.
 */
package app.profile.followers;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersContainerFragmentArgs implements NavArgs {
    public final int userId;
    public final String userName;
    public final int followersAmount;
    public final int followingAmount;
    public final boolean isMyProfile;

    public FollowersContainerFragmentArgs(int userId, String userName, int followersAmount, int followingAmount, boolean isMyProfile) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.userId = userId;
        this.userName = userName;
        this.followersAmount = followersAmount;
        this.followingAmount = followingAmount;
        this.isMyProfile = isMyProfile;
    }

    /**
     * Each key's presence is checked, the first through TextHelper.hasArgument and the rest with
     * containsKey, before its getter runs. The check is needed because getInt and getBoolean
     * return 0 or false for an absent key and would otherwise hide a missing argument.
     */
    public static final FollowersContainerFragmentArgs fromBundle(Bundle bundle) {
        if (!TextHelper.hasArgument(bundle, "bundle", FollowersContainerFragmentArgs.class, "userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        } else {
            int userId = bundle.getInt("userId");
            if (!bundle.containsKey("userName")) {
                throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
            } else {
                // userName is the only reference-typed argument, so it alone gets a null check
                // after its key is found to be present.
                String userName = bundle.getString("userName");
                if (userName == null) {
                    throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("followersAmount")) {
                    throw new IllegalArgumentException("Required argument \"followersAmount\" is missing and does not have an android:defaultValue");
                } else {
                    int followersAmount = bundle.getInt("followersAmount");
                    if (!bundle.containsKey("followingAmount")) {
                        throw new IllegalArgumentException("Required argument \"followingAmount\" is missing and does not have an android:defaultValue");
                    } else {
                        int followingAmount = bundle.getInt("followingAmount");
                        if (!bundle.containsKey("isMyProfile")) {
                            throw new IllegalArgumentException("Required argument \"isMyProfile\" is missing and does not have an android:defaultValue");
                        } else {
                            boolean isMyProfile = bundle.getBoolean("isMyProfile");
                            return new FollowersContainerFragmentArgs(userId, userName, followersAmount, followingAmount, isMyProfile);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FollowersContainerFragmentArgs) {
                if(this.userId == ((FollowersContainerFragmentArgs)other).userId
                        && Intrinsics.areEqual(this.userName, ((FollowersContainerFragmentArgs)other).userName)
                        && this.followersAmount == ((FollowersContainerFragmentArgs)other).followersAmount
                        && this.followingAmount == ((FollowersContainerFragmentArgs)other).followingAmount
                        && this.isMyProfile == ((FollowersContainerFragmentArgs)other).isMyProfile) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. For userId 2 and userName "a"
        // (hash 97), the result is 2 * 31 = 62, then (62 + 97) * 31 = 4929. TextHelper.hashCombine
        // is then passed each count, the running result and 31.
        int result = Integer.hashCode(this.userId) * 0x1F;
        String name = this.userName;
        result = (result + (name != null ? name.hashCode() : 0)) * 0x1F;
        result = TextHelper.hashCombine(this.followersAmount, result, 0x1F);
        result = TextHelper.hashCombine(this.followingAmount, result, 0x1F);
        int myProfileHash = this.isMyProfile ? 1 : 0;
        // The flag adds 1 when set and 0 otherwise, so two instances that differ only in
        // isMyProfile have hashes one apart.
        return result + (myProfileHash != 0 ? 1 : myProfileHash);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.builderOf("FollowersContainerFragmentArgs(userId=").append(this.userId)
                .append(", userName=").append(this.userName).append(", followersAmount=").append(this.followersAmount)
                .append(", followingAmount=").append(this.followingAmount).append(", isMyProfile="), this.isMyProfile, ")");
    }
}
