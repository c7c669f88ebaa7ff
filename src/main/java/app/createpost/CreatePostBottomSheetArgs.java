/*
 * Rebuilds the navigation arguments for the create-post bottom sheet from a Bundle, and holds one
 * required CreatePostParams value. fromBundle makes three checks in order before it calls the
 * constructor: the "params" key must be present, the type must be storable in a Bundle, and the
 * stored value must be non-null. The constructor then checks for null again. equals, hashCode and
 * toString use only the params field, so two instances with equal params behave as equal.
 */
package app.createpost;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.create_post.CreatePostParams;

import java.io.Serializable;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePostBottomSheetArgs implements NavArgs {

  public final CreatePostParams params;

  public static final CreatePostBottomSheetArgs fromBundle(Bundle bundle) {
    // A Bundle without the "params" key fails here with IllegalArgumentException, because the
    // argument has no default value to fall back on.
    if (!TextHelper.hasArgument(bundle, "bundle", CreatePostBottomSheetArgs.class, "params")) {
      throw new IllegalArgumentException(
          "Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    CreatePostParams createPostParams;
    // This check looks at the CreatePostParams class, not at the stored value. The class must
    // implement Parcelable or Serializable, or the call fails with UnsupportedOperationException.
    if (!Parcelable.class.isAssignableFrom(CreatePostParams.class) && !Serializable.class
        .isAssignableFrom(CreatePostParams.class)) {
      throw new UnsupportedOperationException(
          TextHelper.classMessage(CreatePostParams.class, new StringBuilder(),
              " must implement Parcelable or Serializable or must be an Enum."));
    }
    // A key that is present but maps to null passes the presence check above, so the null case is
    // rejected separately just below.
    createPostParams = (CreatePostParams) bundle.get("params");

    if (createPostParams == null) {
      throw new IllegalArgumentException(
          "Argument \"params\" is marked as non-null but was passed a null value.");
    }
    return new CreatePostBottomSheetArgs(createPostParams);
  }

  public CreatePostBottomSheetArgs(CreatePostParams createPostParams) {
    Intrinsics.checkNotNullParameter(createPostParams, "params");
    this.params = createPostParams;
  }

  @Override public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CreatePostBottomSheetArgs) {
        CreatePostBottomSheetArgs createPostBottomSheetArgs =
            (CreatePostBottomSheetArgs) obj;
        if (Intrinsics.areEqual(this.params, createPostBottomSheetArgs.params)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    CreatePostParams createPostParams = this.params;
    return createPostParams != null ? createPostParams.hashCode() : 0;
  }

  @Override public String toString() {
    StringBuilder stringBuilder = TextHelper.newBuilder("CreatePostBottomSheetArgs(params=");
    stringBuilder.append(this.params);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
