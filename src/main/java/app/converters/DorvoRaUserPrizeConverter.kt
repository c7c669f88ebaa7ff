/*
 * Converts a Room column between a list of DorvoRaUserPrizeItem and a JSON array string, using the
 * gson instance inherited from GsonConverter. Each direction copies the fields one by one through
 * the nested DorvoRaUserPrizeJson class. That class's SerializedName keys fix the stored JSON
 * keys, whatever the item's own property names are. fromJson and toJson must stay symmetric: a
 * field added to one mapping but not the other is lost on a round trip.
 */
package app.converters

import androidx.room.TypeConverter
import app.dorvora.map.DorvoRaUserPrizeItem
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.quaralio.lite_android.database.converters.GsonConverter

class DorvoRaUserPrizeConverter : GsonConverter() {

    @TypeConverter
    fun fromJson(value: String): List<DorvoRaUserPrizeItem> {
        // The TypeToken keeps the generic element type, which Gson needs to build
        // DorvoRaUserPrizeJson objects rather than plain maps; an input of "[]" gives an empty
        // list.
        return gson.fromJson<List<DorvoRaUserPrizeJson>>(value, PrizeListReadToken().type).map {
            with(it) {
                // Arguments are positional, so their order must match the DorvoRaUserPrizeItem
                // constructor.
                DorvoRaUserPrizeItem(
                    id,
                    name,
                    nominatorFullName,
                    nominatorImageSrc,
                    nominatedFor,
                    imageUrl,
                    createdAt,
                    isSticker,
                    selected,
                )
            }
        }
    }

    @TypeConverter
    fun toJson(selector: List<DorvoRaUserPrizeItem>): String {
        return gson.toJson(selector.map {
            with(it) {
                DorvoRaUserPrizeJson(
                    id = id,
                    name = name,
                    nominatorFullName = nominatorFullName,
                    nominatorImageSrc = nominatorImageSrc,
                    nominatedFor = nominatedFor,
                    imageUrl = imageUrl,
                    createdAt = createdAt,
                    isSticker = isSticker,
                    selected = selected,
                )
            }
        }, PrizeListWriteToken().type)
    }

    class PrizeListReadToken : TypeToken<List<DorvoRaUserPrizeJson>>()
    class PrizeListWriteToken : TypeToken<List<DorvoRaUserPrizeJson>>()
    /**
     * Gson does not enforce Kotlin nullability, so a stored entry missing name or imageUrl can
     * still yield null in those non-null fields.
     */
    data class DorvoRaUserPrizeJson(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("nominatorFullName") val nominatorFullName: String?,
        @SerializedName("nominatorImageSrc") val nominatorImageSrc: String?,
        @SerializedName("nominatedFor") val nominatedFor: String?,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("createdAt") val createdAt: Long,
        @SerializedName("isSticker") val isSticker: Boolean,
        @SerializedName("selected") val selected: Boolean,
    )

}
