/*
 * Mention suggestion that Gson can map by field name, that can be parceled, and that acts as a
 * LongSpanBase keyed by its id. fromMention builds one from a feed Mention, and
 * toMentionDummyModel turns it back into a Mention at a given position.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.feed.MentionableType
import app.ui.bindings.AvatarColors
import text.mention.LongSpanBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MentionSuggest(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("initials")
    val initials: String
) : LongSpanBase(null), Parcelable {

	companion object {
		/**
		 * A missing full name or slug becomes an empty string, and avatarUrl is always null here.
		 */
		fun fromMention(model: Mention) = MentionSuggest(
			id = model.userId,
			fullName = model.userFullName ?: "",
			username = model.userSlug ?: "",
			avatarUrl = null,
			initials = AvatarColors.toInitials(model.userFullName)
		)
	}

	/**
	 * The mention's own id and userId are -1, and this object's id is carried as mentionableId.
	 */
	fun toMentionDummyModel(position: Int) = Mention(
		mentionableId = id.toInt(),
		id = -1,
		mentionableType = MentionableType.NOMINATION,
		position = position,
		userFullName = fullName,
		userId = -1L,
		userSlug = ""
	)
}
