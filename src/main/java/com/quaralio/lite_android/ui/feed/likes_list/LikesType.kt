/*
 * The two kinds of liked content a likes list loads users for.
 */
package com.quaralio.lite_android.ui.feed.likes_list

enum class LikesType {
    COMMENT,
    EVENT
}
