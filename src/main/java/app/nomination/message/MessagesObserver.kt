package app.nomination.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * LiveData 로 받은 목록을 [result]에 반영하고(null 이면 빈 목록) [fragment] 콜백을 호출해 화면을 갱신한다.
 */
class MessagesObserver<T>(
    private val result: Ref.ObjectRef<List<Any?>>,
    private val fragment: () -> Unit,
) : Observer<T> {

    override fun onChanged(t: T?) {
        // t must be a List or null; any other type throws ClassCastException at this cast. Null is
        // stored as an empty list.
        result.element = t as List<*>? ?: emptyList<Any>()
        // Runs only after result has been written, so the callback always reads the new list.
        fragment()
    }
}
