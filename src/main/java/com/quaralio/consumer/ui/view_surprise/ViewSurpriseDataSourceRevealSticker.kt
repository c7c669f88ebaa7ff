/*
 * Asks the holder's service to reveal the surprise for one feed instance.
 */
package com.quaralio.consumer.ui.view_surprise

import app.surprise2.ServiceHolder

suspend fun ServiceHolder.revealSticker(feedInstanceId: Int) =
    service.revealSurprise(feedInstanceId)
