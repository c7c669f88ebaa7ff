/*
 * Holds receiver input views and a receiver tab bar, and forwards dismissal and tab navigation
 * callbacks to a listener set from outside. The user state and action callbacks do nothing here.
 * Child views are found by id through a small cache, and setReceiverData selects the tab that
 * matches the receiver's value type.
 */
package app.ui.widgets

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.surprise.price.ReceiverData
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.view.ReceiverTabBarView

class ReceiverInputLayout : ConstraintLayout, UserStateListener, UserActionListener, TrimmerMarker, BottomNavigationHost {

    protected constructor() : super(null, null)

    private var viewCache : HashMap<Int, View?>? = null

    /**
     * Returns Unit when no listener has been set.
     */
    override fun onDismiss() = listener?.onDismiss() ?: Unit

    override fun onUserAction(email : String, isValid : Boolean) = Unit

    override fun onUserUpdated(number : String, isValid : Boolean) = Unit

    var defaultSelectedId : Int = 0

    fun setListener(listener: BottomNavigationHost) {
        this.listener = listener
    }

    /**
     * Memoizes findViewById by id. A null result is stored but gets looked up again on the next
     * call, because a null entry looks the same as a missing one.
     */
    fun findViewCached(id : Int) : View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }

    private val inputs : List<View>
        get() {
            throw NullPointerException()
        }

    override fun notifyPreviousTab() {
        listener?.notifyPreviousTab()
    }

    override fun notifyNextTab() {
        listener?.notifyNextTab()
    }

    fun setReceiverData(receiverData : ReceiverData) {
        inputs.forEach { it.let { it as? InputView }?.setData(receiverData) }
        (findViewCached(R.id.receiverTabView) as ReceiverTabBarView).setSelectedItem(receiverData.receiverValueType?.let {
            return@let when (it) {
                ReceiverValueType.EMAIL -> R.id.action_email
                ReceiverValueType.PHONE -> R.id.action_phone
                ReceiverValueType.USERNAME -> R.id.action_user
            }
        } ?: defaultSelectedId)
    }
    
    private var listener : BottomNavigationHost? = null

}
