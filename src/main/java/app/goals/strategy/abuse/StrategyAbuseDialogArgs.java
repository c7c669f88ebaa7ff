/*
 * Holds the abuse dialog's three navigation arguments, an image resource id, a string resource id
 * and a name, and rebuilds them from a Bundle. fromBundle requires all three keys and throws
 * IllegalArgumentException naming the first one that is absent. equals, hashCode and toString each
 * use the three fields in declaration order.
 */
package app.goals.strategy.abuse;

import android.os.Bundle;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class StrategyAbuseDialogArgs implements NavArgs {
    public final int imageResId;
    public final int stringResId;
    public final String name;

    public static final StrategyAbuseDialogArgs fromBundle(Bundle bundle) {
        // The first key is checked through TextHelper with the class and key name, while the other
        // two use Bundle.containsKey directly.
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", StrategyAbuseDialogArgs.class, "image_res_id"))
            throw new IllegalArgumentException("Required argument \"image_res_id\" is missing and does not have an android:defaultValue");

        int imageResId = bundle.getInt("image_res_id");

        int stringResId;
        if (bundle.containsKey("string_res_id"))
            stringResId = bundle.getInt("string_res_id");
        else
            throw new IllegalArgumentException("Required argument \"string_res_id\" is missing and does not have an android:defaultValue");

        String name;
        // Only the key's presence is required, so a name stored as null is accepted; this is why
        // equals and hashCode treat name as nullable.
        if (bundle.containsKey("name"))
            name = bundle.getString("name");
        else
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");

        return new StrategyAbuseDialogArgs(imageResId, stringResId, name);
    }

    public StrategyAbuseDialogArgs(int imageResId, int stringResId, String name) {
        this.imageResId = imageResId;
        this.stringResId = stringResId;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StrategyAbuseDialogArgs) {
                StrategyAbuseDialogArgs args = (StrategyAbuseDialogArgs) other;
                if (imageResId == args.imageResId)
                    if (stringResId == args.stringResId)
                        if (Intrinsics.areEqual(name, args.name))
                            return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the image id by 31, for example 5 gives 155, and then
        // TextHelper.hashIntScaled mixes in stringResId.
        int result = Integer.hashCode(imageResId) * 31;
        result = TextHelper.hashIntScaled(stringResId, result, 31);
        String name = this.name;
        // A null name adds 0, so it hashes the same as a name whose hash is 0, while equals still
        // tells them apart.
        result += (name != null) ? name.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as StrategyAbuseDialogArgs(imageResId=1, stringResId=2, name=x), with
        // TextHelper appending the name and the closing parenthesis.
        return TextHelper.appendTwoStrings(TextHelper.newBuilderWithString("StrategyAbuseDialogArgs(imageResId=")
                .append(imageResId).append(", stringResId=")
                .append(stringResId).append(", name="), name, ")");
    }
}
