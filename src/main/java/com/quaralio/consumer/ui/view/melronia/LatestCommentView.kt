/*
 * Renders one latest comment as an avatar, author name and message with styled mentions and
 * hashtags, drawn over a pill-shaped light grey background. bindComment fills the child views. The
 * message first goes through the hashtag transform, then the mention spanner with the comment's
 * mention list. Both stylers are lazily injected with the nav controller of
 * video_activity_nav_host, so the context must be an Activity hosting that nav host when
 * bindComment first runs. onSizeChanged keeps bounds equal to the view's size, and onDraw fills it
 * with a rounded rectangle.
 */
package com.quaralio.consumer.ui.view.melronia

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import app.common.applyAvatarWithPlaceholder
import app.hashtag.span.MentionSpanner
import app.hashtag.span.SpannableTransform
import app.media.dpToPx
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LatestComment
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 *
 * LatestCommentView class
 *
 * <p>
 * Custom view for latest comment	<br>
 * </p>
 *
 */
class LatestCommentView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), KoinComponent {

    /**
     * The named qualifier selects the to_full_name binding. The parameter lambda, including the
     * cast to Activity, runs on first access rather than at construction.
     */
    private val mentionStyler: MentionSpanner by inject(named("to_full_name")) {
        parametersOf(
            (context as Activity).findNavController(R.id.video_activity_nav_host),
            R.color.hot_pink
        )
    }

    private val hashtagStyler: SpannableTransform by inject {
        parametersOf(
            (context as Activity).findNavController(R.id.video_activity_nav_host),
            R.color.hot_pink
        )
    }


    init {
        inflate(context, R.layout.view_latest_comment, this)
        // ViewGroups skip onDraw by default, and clearing this flag lets the rounded background
        // below be painted.
        setWillNotDraw(false)
        // This gives 4 dp on the left, top and bottom, and 16 dp on the right.
        dpToPx(4f).let {
            setPadding(
                it,
                it,
                dpToPx(16f),
                it
            )
        }
    }

    /**
     * Bind latest comment data to view
     *
     * @param comment latest comment data
     */
    fun bindComment(comment: LatestComment) {
        val author = comment.author
        findViewById<CircleOutlineImageView>(R.id.userAvatarIv).applyAvatarWithPlaceholder(
            author.profileUrl ?: "",
            author.initials,
            14f
        )
        findViewById<AppCompatTextView>(R.id.receiverNameTv).also { tv ->
            tv.text = author.fullName
        }

        val message = comment.message
        val mentions = comment.mentions
        val s =
            SpannableString.valueOf(message)
        // Hashtag spans are applied to the plain message first, then mention spans are added to
        // that result.
        mentionStyler.applyMentionSpans(hashtagStyler.transform(s), mentions).also { formated ->
            val textView = findViewById<AppCompatTextView>(R.id.commentText)
            textView.text = formated
        }
    }

    /**
     * bounds is reused across draws and set only in onSizeChanged, so it stays empty until the
     * first layout.
     */
    private val bounds = RectF()
    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#F7F7F7")
            style = Paint.Style.FILL
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw, so the rounded rectangle sits behind the inflated
        // content.
        super.onDraw(canvas)
        // A corner radius of half the height gives fully round ends. For example, a 40 px tall
        // view gets 20 px radii, which form a semicircle at each side.
        canvas.drawRoundRect(
            bounds,
            height / 2f,
            height / 2f,
            bgPaint
        )
    }
}
