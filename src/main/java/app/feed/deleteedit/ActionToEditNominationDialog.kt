/*
 * NavDirections for the edit-nomination dialog action, carrying one FeedEventNomination under the
 * "feedEventNomination" key; two instances are equal exactly when their nominations are equal.
 */
package app.feed.deleteedit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import java.io.Serializable

public class ActionToEditNominationDialog(
  private val feedEventNomination: FeedEventNomination
) : NavDirections {
  public override fun getActionId(): Int =
    R.id.lite_action_deleteeditbottomsheet_to_editnominationdialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeedEventNomination::class.java)) {
        result.putParcelable("feedEventNomination", this.feedEventNomination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeedEventNomination::class.java)) {
        result.putSerializable("feedEventNomination", this.feedEventNomination as Serializable)
      } else {
        throw UnsupportedOperationException(FeedEventNomination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToEditNominationDialog) return false
    if (this.feedEventNomination != other.feedEventNomination) return false
    return true
  }

  /**
   * Kept consistent with equals by hashing only the nomination, so equal directions give equal
   * hash codes.
   */
  public override fun hashCode(): Int = feedEventNomination.hashCode()

  public override fun toString(): String =
      "LiteActionDeleteeditbottomsheetToEditnominationdialog(feedEventNomination=$feedEventNomination)"
}
