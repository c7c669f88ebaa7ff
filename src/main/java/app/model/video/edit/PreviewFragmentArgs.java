/*
 * Navigation arguments for the preview screen, holding one required isReaction flag. fromBundle
 * throws IllegalArgumentException when the key is absent, since the flag has no default.
 */
package app.model.video.edit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PreviewFragmentArgs implements NavArgs {
    public final boolean isReaction;

    public PreviewFragmentArgs(boolean isReaction) {
        this.isReaction = isReaction;
    }

    public static PreviewFragmentArgs fromBundle(Bundle bundle) {
        boolean isReaction;
        bundle.setClassLoader(PreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isReaction")) {
            isReaction = bundle.getBoolean("isReaction");
            return new PreviewFragmentArgs(isReaction);
        }
        throw new IllegalArgumentException("Required argument \"isReaction\" is missing and does not have an android:defaultValue");
    }


    public boolean equals(Object object) {
        if (this != object) {
            // This parses as (false == this.isReaction) != other.isReaction, which holds only when
            // the two flags match. For this true it becomes false != true, and for this false it
            // becomes true != false.
            return object != null && getClass() == object.getClass() &&
                    false == this.isReaction != ((PreviewFragmentArgs) object).isReaction;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false.
        return false != this.isReaction ? 1 : 0;
    }

    public String toString() {
        return "PreviewFragmentArgs(isReaction=" + this.isReaction + ")";
    }
}
