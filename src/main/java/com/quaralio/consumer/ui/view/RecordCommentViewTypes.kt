package com.quaralio.consumer.ui.view

/**
 * What the note bar under a received surprise offers: record or write a thank-you, watch the
 * reaction, add a comment, nothing (GONE), or the layout as inflated (DEFAULT).
 */
enum class RecordCommentViewTypes {
    DEFAULT,
    RECORD_THANK_NOTE,
    TAP_TO_VIEW_REACTION,
    WRITE_THANK_NOTE,
    ADD_COMMENT,
    GONE
}
