/*
 * Casts the input to a list and each element to FeedInstance, throwing on any mismatch.
 */
package app.feed.mapping

import androidx.arch.core.util.Function
import com.quaralio.consumer.io.model.FeedInstance

class FeedInstanceMapper<I, O> : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return (input as List<*>).map {
            (it as FeedInstance)
        }
    }
}
