/*
 * Navigates to the sticker win dialog with two arguments, the StickerStreaks object and a
 * dropNoteToManager flag. getArguments fills one new Bundle with both: first the object, through
 * the Parcelable-or-Serializable check, then the Boolean, which needs no such check.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import java.io.Serializable

data class ShowStickerWinDialog(
  val stickerStreaks: StickerStreaks,
  val dropNoteToManager: Boolean
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(StickerStreaks::class.java)) {
      result.putParcelable("stickerStreaks", this.stickerStreaks)
    } else if (Serializable::class.java.isAssignableFrom(StickerStreaks::class.java)) {
      result.putSerializable("stickerStreaks", this.stickerStreaks as Serializable)
    } else {
      throw UnsupportedOperationException(StickerStreaks::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This runs only after the streaks were stored, so a throw above leaves the flag unset and
    // returns no Bundle.
    result.putBoolean("dropNoteToManager", this.dropNoteToManager)
    return result
  }

  override fun getActionId(): Int = R.id.show_sticker_win_dialog
}
