package com.quaralio.lite_android.io.model.user

import android.os.Parcel
import android.os.Parcelable
import app.dialog.confirm.IdentifiableItem
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import java.util.Locale

/**
 * ユーザーモデル
 *
 * @property id ユーザーID
 * @property email メールアドレス
 * @property phone 電話番号
 * @property firstName 名
 * @property lastName 姓
 * @property fullName フルネーム
 * @property city 都市
 * @property country 国
 * @property longitude 経度
 * @property latitude 緯度
 * @property username ユーザー名
 * @property bio 自己紹介文
 * @property profilePhotoUrl プロフィール写真URL
 * @property profileVideoUrl プロフィール動画URL
 * @property followersCount フォロワー数
 * @property followingsCount フォロー数
 * @property sentFeedInstancesCount 送信したフィードインスタンス数
 * @property receivedFeedInstancesCount 受信したフィードインスタンス数
 * @property receivedLikesCount 受信したいいね数
 * @property followedByCurrentUser 現在のユーザーがフォローしているかどうか
 * @property registered 登録済みかどうか
 * @property solterex Solterex
 * @property oneTimeGiftAvailable 1回限りのギフトが利用可能かどうか
 */

data class User(
    override val id: Int,
    val email: String?,
    val phone: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val city: String?,
    val country: String?,
    val longitude: Double?,
    val latitude: Double?,
    val username: String?,
    val bio: String?,
    val profilePhotoUrl: String?,
    val profileVideoUrl: String?,
    val followersCount: Int,
    val followingsCount: Int,
    val sentFeedInstancesCount: Int,
    val receivedFeedInstancesCount: Int,
    val receivedLikesCount: Int,
    val followedByCurrentUser: Boolean,
    val registered: Boolean,
    val solterex: Solterex?,
    val oneTimeGiftAvailable: Boolean,
) : IdentifiableItem<Int>, Parcelable {
    /**
     * イニシャル
     *
     * 名と姓の頭文字を大文字で返します。例 - TS
     */

    val initials: String
        get() = "${firstName?.firstOrNull() ?: ""}${lastName?.firstOrNull() ?: ""
        }".uppercase(Locale.getDefault())

    /**
     * Mysteryユーザー名
     *
     * "Mystery User" を返す。
     */
    val mysteryName: String
        get() = "Mystery User"

    /**
     * 未知のユーザーかどうかを確認します
     *
     * @return 名と姓がともに空の場合 true
     */
    val isMysteryUser: Boolean
        get() = firstName.isNullOrEmpty() && lastName.isNullOrEmpty()

    // Parcelable実装

    override fun describeContents(): Int = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them, with no names or tags,
     * so adding, removing or reordering a field here must be mirrored there or every later field
     * is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeString(city)
        dest.writeString(country)
        // A Parcel double cannot hold null, so a 1/0 presence flag comes first and the value is
        // written only when the flag is 1. The reader checks the flag before reading the double.
        if (longitude != null) {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        } else {
            dest.writeInt(0)
        }
        if (latitude != null) {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(username)
        dest.writeString(bio)
        dest.writeString(profilePhotoUrl)
        dest.writeString(profileVideoUrl)
        dest.writeInt(followersCount)
        dest.writeInt(followingsCount)
        dest.writeInt(sentFeedInstancesCount)
        dest.writeInt(receivedFeedInstancesCount)
        dest.writeInt(receivedLikesCount)
        // Booleans travel as ints. The reader treats any nonzero int as true.
        dest.writeInt(if (followedByCurrentUser) 1 else 0)
        dest.writeInt(if (registered) 1 else 0)
        // Same presence-flag scheme as the coordinates. A null solterex writes only the 0.
        if (solterex != null) {
            dest.writeInt(1)
            // Solterex writes its own fields inline, and Solterex.CREATOR must read back exactly
            // what it writes here.
            solterex.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // This is the last field, so it must also be the last value read in createFromParcel.
        dest.writeInt(if (oneTimeGiftAvailable) 1 else 0)
    }

    class UserParcelCreator : Parcelable.Creator<User> {
        /**
         * Each argument consumes the next value from the parcel in order, and the trailing
         * comments name the field each one fills.
         */
        override fun createFromParcel(source: Parcel): User = User(
            source.readInt(), // id
            source.readString(), // email
            source.readString(), // phone
            source.readString(), // firstName
            source.readString(), // lastName
            source.readString(), // fullName
            source.readString(), // city
            source.readString(), // country
            if (source.readInt() != 0) source.readDouble() else null, // longitude
            if (source.readInt() != 0) source.readDouble() else null, // latitude
            source.readString(), // username
            source.readString(), // bio
            source.readString(), // profilePhotoUrl
            source.readString(), // profileVideoUrl
            source.readInt(), // followersCount
            source.readInt(), // followingsCount
            source.readInt(), // sentFeedInstancesCount
            source.readInt(), // receivedFeedInstancesCount
            source.readInt(), // receivedLikesCount
            source.readInt() != 0, // followedByCurrentUser
            source.readInt() != 0, // registered
            if (source.readInt() != 0) Solterex.CREATOR.createFromParcel(source) else null, // solterex
            source.readInt() != 0 // oneTimeGiftAvailable
        )

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> =
            UserParcelCreator()
    }
}
