/*
 * NavDirections that carries one FeedEvent under the "feedEvent" key along the delete-dialog
 * action id; equality and hash come from the event alone.
 */
package app.feed.deleteedit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.FeedEvent
import java.io.Serializable

public class ActionToDeleteDialog(
  private val feedEvent: FeedEvent
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.action_deleteEditBottomSheet_to_deleteDialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeedEvent::class.java)) {
        result.putParcelable("feedEvent", this.feedEvent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedEvent::class.java)) {
        result.putSerializable("feedEvent", this.feedEvent as Serializable)
      } else {
        throw UnsupportedOperationException(FeedEvent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToDeleteDialog) return false
    if (this.feedEvent != other.feedEvent) return false
    return true
  }

  public override fun hashCode(): Int = feedEvent.hashCode()

  public override fun toString(): String = "ActionDeleteEditBottomSheetToDeleteDialog(feedEvent=$feedEvent)"
}
