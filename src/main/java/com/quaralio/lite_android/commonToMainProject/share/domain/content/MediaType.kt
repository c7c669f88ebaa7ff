/*
 * Distinguishes image from video media, with no properties or behaviour.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

enum class MediaType {
    Image,
    Video
}
