/*
 * Posts errors to an ErrorSource's errors holder through postValueThenClear inside runOnIo; the
 * extension forms pass their receiver to the top-level functions, which do the posting.
 */
package com.quaralio.consumer.utils

import app.common.postValueThenClear
import app.common.runOnIo
import app.feature.common.ErrorSource

suspend fun postError(source:ErrorSource,exception:Exception){
    runOnIo{
      source.errors.postValueThenClear(exception)
    }
}

suspend fun postError(source:ErrorSource, message:String){
   runOnIo{
       // A plain message is wrapped so it posts as an exception, like the other overload.
       source.errors.postValueThenClear(IllegalStateException(message))
   }
}

/**
 * The forms an ErrorSource calls on itself.
 */
@JvmName("postErrorOf")
suspend fun ErrorSource.postError(exception: Exception) = postError(this, exception)

suspend fun ErrorSource.postErrorMessage(message: String) = postError(this, message)
