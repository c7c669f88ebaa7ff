/*
 * Lists the four kinds of action that a video action row can stand for.
 */
package com.quaralio.consumer.ui.video.share.video_actions

enum class VideoActionItemType {
    REPORT,
    SAVE,
    FAVORITE,
    DELETE
}
