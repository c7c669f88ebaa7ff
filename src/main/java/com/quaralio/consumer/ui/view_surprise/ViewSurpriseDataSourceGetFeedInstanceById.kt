/*
 * Fetches a single feed instance by its id through the holder's service.
 */
package com.quaralio.consumer.ui.view_surprise

import app.surprise2.ServiceHolder

suspend fun ServiceHolder.getFeedInstanceById(feedInstanceId: Int) =
    service.getFeedInstance(feedInstanceId)
