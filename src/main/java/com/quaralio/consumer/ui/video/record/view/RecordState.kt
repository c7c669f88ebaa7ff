/*
 * Recording phases that the record views switch their controls on.
 */
package com.quaralio.consumer.ui.video.record.view

enum class RecordState {
    INITIAL,
    RECORDING,
    PAUSE,
}
