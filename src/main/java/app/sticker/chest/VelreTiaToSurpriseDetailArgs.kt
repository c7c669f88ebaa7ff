/*
 * Defines the navigation action from the sticker chest screen to the surprise detail screen,
 * carrying an optional StickerStreaks value that defaults to null.
 */
package app.sticker.chest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import java.io.Serializable

class VelreTiaToSurpriseDetailArgs(
    val streaks: StickerStreaks? = null) : NavDirections {

    override fun getArguments(): Bundle {

        val result = Bundle()
        // Puts streaks as a Parcelable when its class implements that interface and otherwise as a
        // Serializable. A null value is stored under the key either way, and a class implementing
        // neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StickerStreaks::class.java)) result.putParcelable("streaks", this.streaks as Parcelable?) else {
            if (!Serializable::class.java.isAssignableFrom(StickerStreaks::class.java)) throw UnsupportedOperationException(StickerStreaks::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            result.putSerializable("streaks", this.streaks as Serializable?)
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_velreTiaFragment_to_velreTiaSurpriseDetail
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VelreTiaToSurpriseDetailArgs) {
                if (this.streaks == other.streaks) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses Kotlin's nullable hashCode, so a null streaks hashes to 0, which matches equals
        // treating two null arguments as equal.
        return this.streaks.hashCode()
    }

    override fun toString(): String {
        return "ActionVelreTiaFragmentToVelreTiaSurpriseDetail(streaks=" + this.streaks + ")"
    }
}
