package app.lite.core

import app.preview.stickers.GiphyListItem
import app.preview.stickers.GiphyResponse

/**
 * The stickers of a Giphy answer as list items: each takes its fixed-width image, else its
 * fixed-height one, and one with neither is dropped. The string id becomes an int through
 * hashCode.
 */
fun GiphyResponse.toListItems(): List<GiphyListItem> = data.orEmpty().mapNotNull { sticker ->
    val image = sticker.images?.fixedWidth ?: sticker.images?.fixedHeight
    image?.let { GiphyListItem(sticker.id.hashCode(), it.url.orEmpty(), it.width, it.height) }
}
