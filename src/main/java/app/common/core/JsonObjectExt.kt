package app.common.core

import com.google.gson.JsonObject

/**
 * The object under [key], or null when this object is null or holds no object there.
 */
fun JsonObject?.getJsonObject(key: String): JsonObject? =
    this?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
