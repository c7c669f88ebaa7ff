/*
 * Describes navigation to the sticker detail screen, carrying a StickerStreaks under the "streaks"
 * key. As a data class, two instances with equal streaks compare equal.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import java.io.Serializable

data class ShowStickerDetail(
  val streaks: StickerStreaks
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(StickerStreaks::class.java)) {
      result.putParcelable("streaks", this.streaks)
    } else if (Serializable::class.java.isAssignableFrom(StickerStreaks::class.java)) {
      // The class test above guarantees this cast succeeds for any non-null streaks value.
      result.putSerializable("streaks", this.streaks as Serializable)
    } else {
      throw UnsupportedOperationException(StickerStreaks::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun getActionId(): Int = R.id.show_sticker_detail
}
