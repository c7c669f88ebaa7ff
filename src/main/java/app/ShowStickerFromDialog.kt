/*
 * Holds a UserSticker for the show-sticker-from-dialog action. getArguments stores it under
 * "sticker", choosing Parcelable or Serializable storage from the declared class and throwing if
 * neither applies.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker
import java.io.Serializable

data class ShowStickerFromDialog(
  val sticker: UserSticker
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(UserSticker::class.java)) {
      // The destination looks up the argument named "sticker", so renaming the key here alone
      // breaks that lookup.
      result.putParcelable("sticker", this.sticker)
    } else if (Serializable::class.java.isAssignableFrom(UserSticker::class.java)) {
      result.putSerializable("sticker", this.sticker as Serializable)
    } else {
      throw UnsupportedOperationException(UserSticker::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun getActionId(): Int = R.id.show_sticker_from_dialog
}
