/*
 * Two modes for a comment input: a new comment or a reply.
 */
package com.quaralio.lite_android.ui.feed

enum class CommentEditTextMode {
    COMMENT,
    REPLY
}
