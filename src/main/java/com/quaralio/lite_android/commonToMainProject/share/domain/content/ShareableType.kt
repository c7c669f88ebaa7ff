/*
 * Kind of content a processor produces; feed instances report Text.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

enum class ShareableType {
    Text,
    Image,
    Video
}
