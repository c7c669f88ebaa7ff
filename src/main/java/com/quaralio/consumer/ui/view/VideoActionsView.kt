/*
 * Binds one FeedInstance to the overlay shown over a video: sender avatar and name, message, like,
 * comment, share, follow, ZenroFen and music controls, and the surprise receiver strip. Clicks are
 * not handled here; each is forwarded to a nullable callback field the host assigns, so an unset
 * callback makes the click do nothing. setData stores senderId, which isOwnPost, setFollowData and
 * the ZenroFen visibility compare with the user id from preferences, so setData must run first.
 * Like and follow clicks go through VideoLikeClickListener and FollowAnimationCallback, which
 * receive this view, instead of reaching their callbacks directly.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.view.music.MusicLabelView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReadMoreClickedEvent
import app.common.Styleables
import app.common.applyAvatarWithPlaceholder
import app.common.isDirectShare
import app.media.gone
import app.media.setVisibility
import app.media.visible
import app.prefs2.SurprisePreferences
import app.ui.widgets.FollowAnimationCallback
import app.ui.widgets.RefreshCallback
import app.ui.widgets.VideoLikeClickListener
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements RefreshCallback so the embedded SurpriseForView can report back; onRefresh routes
 * that to the receiver profile callback.
 */
class VideoActionsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), RefreshCallback {
    private val preferenceProvider: SurprisePreferences by inject(SurprisePreferences::class.java)

    var onCommentClickCallback: (() -> Unit)? = null
    var onLikeClickCallback: (() -> Unit)? = null
    var onFollowClickCallback: (() -> Unit)? = null
    var onShareClickCallback: (() -> Unit)? = null
    var onZenroFenClickCallback: (() -> Unit)? = null
    var onSenderClickCallback: (() -> Unit)? = null
    var onReceiverProfileClickCallback: (() -> Unit)? = null
    var onMusicLabelViewClickCallback: (() -> Unit)? = null

    /**
     * Null until setData runs, so isOwnPost can only match a stored sender after binding.
     */
    private var senderId: Int? = null

    init {
        inflate(context, R.layout.view_video_actions, this)

        // With null attrs the lookup finds nothing and index 0 falls back to white.
        val array = context.theme.obtainStyledAttributes(attrs, Styleables.VIDEO_ACTIONS_VIEW, 0, 0)
        try {
            val color = array.getColor(0, context.getColor(R.color.white))
            setTitlesColor(color)
        } finally {
            // Recycling in finally returns the TypedArray even if setTitlesColor throws.
            array.recycle()
        }

        findViewById<SurpriseForView>(R.id.surpriseForView).listener = this
    }

    override fun onRefresh() {
        onReceiverProfileClickCallback?.invoke()
    }

    fun setData(data: FeedInstance) {
        // Throws NullPointerException when the sender has no id, before any view is touched.
        senderId = data.sender.id!!
        val showPrivate = data.isDirectShare()
        findViewById<View>(R.id.labelPrivate).setVisibility(showPrivate)

        findViewById<CircleOutlineImageView>(R.id.ivUser).apply {
            applyAvatarWithPlaceholder(
                data.sender.profilePhotoUrl ?: "", data.sender.initials, 23f
            )
            setOnClickListener { onSenderClickCallback?.invoke() }
        }

        findViewById<ImageWithText>(R.id.ivComment).apply {
            if (data.allowComments) visible() else gone()
        }
        setCommentsCount(data.commentsCount)

        findViewById<ImageWithText>(R.id.ivLike).apply {
            val isLiked = data.likedByCurrentUser
            val count = data.likesCount

            // The listener gets the state and count as bound now, for example not liked with 12
            // likes, and onLikeAnimationEnd later sets the icon from the liked value it is given.
            icon = if (isLiked) R.drawable.heart_47 else R.drawable.heart_0
            text = count.toString()
            setOnClickListener(VideoLikeClickListener(this@VideoActionsView, isLiked, count))
        }

        findViewById<AppCompatTextView>(R.id.tvUser).apply {
            text = data.sender.getFullNameWithBage(context) ?: ""
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { onSenderClickCallback?.invoke() }
        }

        findViewById<VideoMessageView>(R.id.tvMessage).apply {
            visibility = if (data.message.isNotEmpty()) View.VISIBLE else View.GONE
            setStyledText(data.message, data.mentionModels)
            onMoreClickListener = {
                AnalyticsTracker.trackEvent(ReadMoreClickedEvent(data.id))
            }
        }
        // The strip shows only when the surprise has a receiver; otherwise the outer elvis branch
        // hides it.
        data.surprise?.receiverUser?.let {
            findViewById<SurpriseForView>(R.id.surpriseForView).apply {
                this.visible()
                // takeIf yields null for a regular receiver, which sends it to the run block that
                // fills avatar and name instead of the mystery binding.
                it.takeIf { it.isMysteryUser }?.let {
                    bindMysteryUser()
                } ?: kotlin.run {

                    findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).apply {
                        // The receiver avatar uses size 14f against 23f for the sender.
                        applyAvatarWithPlaceholder(
                            it.profilePhotoUrl ?: "", it.initials, 14f
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.receiverNameTv).apply {
                        text = it.getFullNameWithBage(context)
                    }
                }
            }
        } ?: kotlin.run {
            findViewById<SurpriseForView>(R.id.surpriseForView).gone()
        }

        findViewById<ImageWithText>(R.id.ivComment).setOnClickListener { onCommentClickCallback?.invoke() }
        findViewById<ImageWithText>(R.id.shareButton).setOnClickListener { onShareClickCallback?.invoke() }
        findViewById<ImageWithText>(R.id.ivZenroFen).apply {
            // Depends on senderId having been set earlier in this same call, so own posts never
            // show this button.
            setVisibility(!isOwnPost() && data.allowZenroFen)
            setOnClickListener { onZenroFenClickCallback?.invoke() }
        }

        findViewById<AppCompatImageView>(R.id.ivFollow)
            .setOnClickListener {
                when {
                    // Without a stored consumer token the follow action is left to the callback
                    isPreferenceEmpty() -> {
                        onFollowClickCallback?.invoke()
                    }
                    else -> {
                        // The drawable is read when clicked; only an AnimatedVectorDrawable, such
                        // as one set by setFollowData, is animated, and any other drawable makes
                        // the click do nothing.
                        findViewById<AppCompatImageView>(R.id.ivFollow).drawable.takeIf {
                            it is AnimatedVectorDrawable
                        }?.let {
                            (it as AnimatedVectorDrawable).apply {
                                registerAnimationCallback(FollowAnimationCallback(this@VideoActionsView))
                                start()
                            }
                        }
                    }
                }
            }

        findViewById<MusicLabelView>(R.id.musicLabelView).apply {
            // Visibility needs a non-null id, yet setSongData runs whenever data.data exists, even
            // with a null id.
            visibility = if (data.data?.id == null) View.GONE
            else View.VISIBLE
            data.data?.let {
                this.setSongData(it)
            }
            this.setOnClickListener { onMusicLabelViewClickCallback?.invoke() }
        }
    }

    /**
     * Hides the follow button on own posts and on senders already followed; call after setData so
     * senderId is set.
     */
    fun setFollowData(data: FeedInstance) {
        val isFollow = data.sender.followedByCurrentUser
        if (isOwnPost())
            findViewById<AppCompatImageView>(R.id.ivFollow).gone()
        else
            findViewById<AppCompatImageView>(R.id.ivFollow).apply {
                setImageResource(R.drawable.animation_follow)
                if (isFollow) gone() else visible()
            }
    }

    /**
     * What the like button does once its animation has played: it shows the new state and hands
     * the like to the screen.
     */
    fun onLikeAnimationEnd(liked: Boolean): () -> Unit = {
        findViewById<ImageWithText>(R.id.ivLike).icon = if (liked) R.drawable.heart_47 else R.drawable.heart_0
        onLikeClickCallback?.invoke()
    }

    /**
     * Writes the count as plain text, so 0 shows as "0".
     */
    private fun setCommentsCount(count: Int) {
        findViewById<ImageWithText>(R.id.ivComment).apply {
            text = count.toString()
        }
    }

    fun isOwnPost() = preferenceProvider.getUserId() == senderId

    /**
     * An empty token means no signed-in consumer, which sends follow clicks to the callback.
     */
    fun isPreferenceEmpty(): Boolean {
        return preferenceProvider.getConsumerToken().isEmpty()
    }

    /**
     * Runs from init after inflate, so both views already exist then.
     */
    fun setTitlesColor(color: Int) {
        findViewById<AppCompatTextView>(R.id.tvUser).setTextColor(color)
        findViewById<VideoMessageView>(R.id.tvMessage).setTextColor(color)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
