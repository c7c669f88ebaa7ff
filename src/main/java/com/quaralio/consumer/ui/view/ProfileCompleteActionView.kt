package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import unnamed.ProfileCompleteClickListener

class ProfileCompleteActionView : ConstraintLayout {

    /**
     * Null until assigned; a view holding it receives the four action callbacks.
     */
    var listener: ProfileCompleteActionListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.profile_complete_action_view, this)

        // Each action gets its own index, 0 to 3, with this view passed to its click listener.
        findCachedView<AppCompatTextView>(R.id.uploadPhotoAction)
            .setOnClickListener(ProfileCompleteClickListener(0, this))
        findCachedView<AppCompatTextView>(R.id.addBioAction)
            .setOnClickListener(ProfileCompleteClickListener(1, this))
        findCachedView<AppCompatTextView>(R.id.addLocationAction)
            .setOnClickListener(ProfileCompleteClickListener(2, this))
        findCachedView<AppCompatTextView>(R.id.addUsernameAction)
            .setOnClickListener(ProfileCompleteClickListener(3, this))
    }

    /**
     * One callback for each of the four action views wired in the constructor.
     */
    interface ProfileCompleteActionListener {
        fun onUploadPhotoClicked()

        fun onAddBioClicked()

        fun onAddLocationClicked()

        fun onAddUsernameClicked()
    }

    private var viewsById: HashMap<Int, View?>? = null
    /**
     * Look for a child view with the given id.  If this view has the given
     * id, return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(@IdRes id: Int): T {
        // The cache is made on first lookup; a null result is stored but looked up again on the
        // next call.
        if(viewsById == null) viewsById = HashMap()
        var view: View? = viewsById!![id]
        if (view == null) {
            view = findViewById(id)
            viewsById!![id] = view
        }
        return view as T
    }
}
