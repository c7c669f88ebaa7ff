/*
 * Shows the nominator of a feed prize in an inflated layout. If the nominator came from a
 * surprise, the avatar is hidden. Otherwise it is bound with the nominator URL, a color taken from
 * the full name through colorFor, and 12f. findCachedView stores the results of findViewById by
 * id, so repeated binds skip the view-tree search.
 */
package app.model.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import app.feed.model.FeedPriseNominator
import app.media.hide
import app.ui.bindings.toInitials as colorFor
import com.quaralio.lite_android.ui.view.AvatarView
import java.util.HashMap

class NominatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Keyed by view id.
     */
    private val viewCache: MutableMap<Int, View?> = HashMap()

    init {
        inflate(context, R.layout.lite_view_feed_surprise, this)
    }

    fun setNominator(feedPriseNominator: FeedPriseNominator) {
        if (feedPriseNominator.fromSurprise) {
            val nominatorView: AvatarView = findCachedView(R.id.vNominator) as AvatarView
            nominatorView.hide()
        } else {
            val nominatorView: AvatarView = findCachedView(R.id.vNominator) as AvatarView
            // The color depends only on fullName, so the same name always gives the same color.
            val color = feedPriseNominator.fullName.colorFor()
            nominatorView.bindAvatar(
                feedPriseNominator.nominatorUrl,
                color,
                12f
            )
        }
    }

    // Child views are looked up once and then kept by id
    fun findCachedView(@IdRes id: Int): View? {
        var view = viewCache[id]
        // A cached null counts as a miss, so an id missing from the layout is searched for again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }
}
