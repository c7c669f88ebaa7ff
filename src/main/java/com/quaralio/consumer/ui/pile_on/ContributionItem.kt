/*
 * Models one contribution item parsed by Gson from the JSON keys shown and passed between Android
 * components as a Parcel; equality and hashing use the name alone, while id serves the
 * Identifiable contract.
 */
package com.quaralio.consumer.ui.pile_on

import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable
import com.google.gson.annotations.SerializedName

data class ContributionItem(
  @SerializedName("name") val name: String,
  @SerializedName("price") val price: String,
  @SerializedName("image_url") val imageUrl: String,
  @SerializedName("price_in_gold") val goldPrice: Int,
  @SerializedName("id") override val id: Int
) : Identifiable<Int>, Parcelable {

  /**
   * The write order here is the parcel layout: createFromParcel reads the same five values in this
   * exact sequence, so both must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(price)
    parcel.writeString(imageUrl)
    parcel.writeInt(goldPrice)
    parcel.writeInt(id)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContributionItem> {
    override fun createFromParcel(parcel: Parcel): ContributionItem {
      return ContributionItem(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<ContributionItem?> {
      return arrayOfNulls(size)
    }
  }

  // Items are considered equal when their names match.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContributionItem) return false

    // Items with different ids, prices or images but the same name are equal, including as set
    // members or map keys.
    return name == other.name
  }

  override fun hashCode(): Int {
    // Hashing only the name keeps the hash consistent with equals.
    return name.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append("ContributionItem(name=")
      append(name)
      append(", price=")
      append(price)
      append(", imageUrl=")
      append(imageUrl)
      append(", goldPrice=")
      append(goldPrice)
      append(", id=")
      append(id)
      append(")")
    }
  }
}
