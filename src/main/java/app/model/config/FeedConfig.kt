/*
 * Feed paging settings from AppConfig: starting offset and page size.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

data class FeedConfig(@SerializedName("offset")
                       val offset: Int,
                       @SerializedName("page_size")
                       val pageSize: Int)
