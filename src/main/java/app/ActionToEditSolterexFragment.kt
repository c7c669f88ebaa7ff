/*
 * Packs a Solterex into a navigation argument Bundle and pairs it with the edit-solterex action
 * id, so a NavController can open that destination with it. getArguments picks Parcelable storage
 * first, then Serializable, judged by the declared type, and throws if neither applies.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import java.io.Serializable

data class ActionToEditSolterexFragment(
  val solterex: Solterex
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // The test checks the declared class, not the runtime object, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(Solterex::class.java)) {
      // The "solterex" key must match the argument name the destination reads.
      result.putParcelable("solterex", this.solterex)
    } else if (Serializable::class.java.isAssignableFrom(Solterex::class.java)) {
      result.putSerializable("solterex", this.solterex as Serializable)
    } else {
      throw UnsupportedOperationException(Solterex::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun getActionId(): Int = R.id.action_to_edit_solterex_fragment
}
