/*
 * Holds a hashtag read by Gson from the JSON fields id, name and feed_instances_count, with
 * equality, hashing and a readable string all built from those three fields.
 */
package app.hashtag

import com.google.gson.annotations.SerializedName

class Hashtag2 : MentionBase() {
    @SerializedName("id")
    override val id: Int? = 0

    @SerializedName("name")
    val name: String? = null

    /**
     * The number of times the hashtag has been used
     */
    @SerializedName("feed_instances_count")
    val viewCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Hashtag2
                && id == other.id
                && name == other.name
                && viewCount == other.viewCount
    }

    /**
     * A null id or name hashes as 0, so id null, name null and viewCount 5 give (0*31+0)*31+5 = 5.
     */
    override fun hashCode(): Int {
        return (id.hashCode() * 31 + name.hashCode()) * 31 + viewCount.hashCode()
    }

    override fun toString(): String {
        val buf = StringBuilder()
        buf.append("Hashtag(")
            .append("id=").append(id)
            .append(", name=").append(name)
            .append(", viewCount=").append(viewCount)
            .append(")")
        return buf.toString()
    }
}
