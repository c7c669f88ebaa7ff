/*
 * Lists the three recording phases that drive CameraRecordingView's button visibility.
 */
package com.quaralio.lite_android.ui.video.record.view

enum class RecordState {
    INITIAL, RECORDING, PAUSE
}
