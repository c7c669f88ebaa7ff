/*
 * Models feed message text that can be passed through Android Parcels, either as plain text or as
 * text with a list of mentions. Each subclass writes its fields to a Parcel in a fixed order, and
 * its nested creator reads them back in that same order, so changing one side without the other
 * breaks every later read. The text goes through TextUtils, which can keep span styling on the
 * CharSequence. Mentions are written by calling each Mention's own writer and read back through
 * Mention.CREATOR.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class FeedMessage(open val message: CharSequence) : Parcelable {
    data class Message(override val message: CharSequence) : FeedMessage(message) {
        // region Parcelable
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(this.message, parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = MessageCreator()
        }

        class MessageCreator : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                return Message(message)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }

        // endregion
    }

    data class MentionableMessage(
        override val message: CharSequence,
        val mentions: List<Mention>
    ) : FeedMessage(message) {
        //region Parcelable
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(this.message, parcel, 0)
            // list size first, then each mention
            parcel.writeInt(this.mentions.size)
            for (mention in this.mentions) {
                mention.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = MentionableMessageCreator()
        }

        class MentionableMessageCreator : Parcelable.Creator<MentionableMessage> {
            override fun createFromParcel(parcel: Parcel): MentionableMessage {
                val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                // Reads the count written before the mentions, so that exactly that many Mention
                // records are consumed; a count of 0 gives an empty list and the loop never runs.
                val size = parcel.readInt()
                // Presized to the count, so for a size of 3 the list never has to grow while the
                // three mentions are added.
                val mentions = ArrayList<Mention>(size)
                for (i in 0 until size) {
                    mentions.add(Mention.CREATOR.createFromParcel(parcel))
                }
                return MentionableMessage(message, mentions)
            }

            override fun newArray(size: Int): Array<MentionableMessage?> {
                return arrayOfNulls(size)
            }
        }
        // endregion
    }
}
