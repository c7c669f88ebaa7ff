/*
 * Three share scopes with no serialization names, so Gson matches the constant names as written.
 */
package com.quaralio.lite_android.io.enums

enum class ShareType {
    DIRECT, ALL, FRIENDS
}
