/*
 * NavDirections pairing one fixed navigation action id with a single CreatePostParams argument
 * stored in a Bundle under the "params" key. equals and hashCode depend only on params, so two
 * instances with equal params count as the same direction.
 */
package app.feed.deleteedit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.CreatePostParams
import java.io.Serializable

public class ActionToCreatePost(
  private val params: CreatePostParams
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.lite_action_deleteeditbottomsheet_to_lite_navigation_feed_create_post

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CreatePostParams::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreatePostParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(CreatePostParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCreatePost) return false
    if (this.params != other.params) return false
    return true
  }

  public override fun hashCode(): Int = params.hashCode()

  public override fun toString(): String =
      "LiteActionDeleteeditbottomsheetToLiteNavigationFeedCreatePost(params=$params)"
}
