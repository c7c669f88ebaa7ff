/*
 * Holds only an internal enum of three feed-related qualifiers.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

class ShareableModelAdapterRegistry {

    internal enum class Qualifiers {
        FeedInstance,
        FeedEvent,
        FeedAttachment
    }
}
