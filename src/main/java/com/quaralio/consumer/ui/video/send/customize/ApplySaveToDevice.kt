/*
 * Records the save-to-device choice in the customization state.
 */
package com.quaralio.consumer.ui.video.send.customize

fun CustomizeSurpriseViewModel.applySaveToDevice(saveToDevice: Boolean) {
    applyChange {
        it.copy(
            saveToDevice = saveToDevice
        )
    }
}
