/*
 * One page of items of type D, with a flag for further pages and the count across all pages.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class PagedList<D>(@SerializedName("data") val data: List<D>,
                        @SerializedName("has_more_page") val hasMorePage: Boolean,
                        @SerializedName("total_count") val totalCount: Int)
