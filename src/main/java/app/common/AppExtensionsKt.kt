/*
 * Top-level helpers shared across the app's screens: coroutine dispatch, video player bookkeeping
 * through the shared PlayerRegistry, geometry for placing, scaling and rotating sticker layers and
 * turning them into FFmpeg draw commands, text styling spans, Room upserts, Coil image loading,
 * toasts, keyboard control, LiveData observation and list-state mappers. The layer helpers share
 * state: each change to a MotionEntity's view is copied into its Layer, and toLayerPosition and
 * the two fraction functions read that Layer back when addLayerDraw builds the export command. The
 * player helpers keep PlayerRegistry's map in step with play, pause and release, keyed by each
 * player's hash code. The list mappers return new lists and leave their receiver untouched. The
 * Room helpers try an insert first and make a second DAO call when the insert reports -1. The
 * block near the end maps alternative names and Java call forms onto the helpers above it.
 */
@file:JvmName("AppExtensionsKt")

package app.common

import VideoHandle.EpDraw
import VideoHandle.EpVideo
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.transition.Fade
import android.util.Patterns
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.request.ImageRequest
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.base.viewmodel.SyncLiveData
import app.BindingAdapters
import app.BindingAdapters.textChanges
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.SurpriseStatus
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.profile.solterex.model.Solterex
import com.quaralio.consumer.ui.video.comments.Comment
import com.quaralio.consumer.ui.video.preview.text_edit.TextAlign
import com.quaralio.consumer.ui.video.preview.text_edit.TextBackground
import com.quaralio.consumer.ui.video.preview.view.MotionView
import com.quaralio.consumer.ui.video.send.models.ReceiverType
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.view.AvatarDrawable
import com.quaralio.consumer.utils.error_parser.ErrorParserObject
import app.analytics.events.AnalyticsTracker
import app.analytics.events.WorkClickedEvent
import app.analytics.events.ScreenNameProvider
import app.analytics.events.ScreenViewEvent
import app.common.adapter.Item
import app.common.adapter.Countable
import app.provider.ValueProvider
import app.database.dao.CommentDao
import app.database.dao.DeleteKeyCallable
import app.database.dao.DraftDaoImpl
import app.database.dao.DraftSessionDao
import app.database.dao.GoldBalanceDao
import app.database.dao.GoldBalanceDaoImpl
import app.database.dao.InsertBalanceCallable
import app.database.dao.InsertDraftCallable
import app.database.dao.InsertItemCallable
import app.database.dao.InsertSessionCallable
import app.database.dao.InsertUserCallable
import app.database.dao.ItemDao
import app.database.dao.ProfileDao
import app.database.dao.SurpriseDraftDaoImpl
import app.database.dao.UserDao
import app.database.dao.UserProfileDao
import app.database.dao.VideoDraftDaoImpl
import app.draft.Draft
import app.draft.RecordVideoDraft
import app.draft.SurpriseDraft
import app.media.AnimationStarter
import app.media.AnimatorEndListener
import app.media.CallbackObserver
import app.media.ImeVisibilityGlobalListener
import app.media.ImeVisibilityLayoutListener
import app.media.KeyboardVisibilityListener
import app.media.LinkSpan
import app.media.ObserverDetacher
import app.media.OneShotObserver
import app.media.ResultObserver
import app.media.RoundedOutlineProvider
import app.media.StringObserver
import app.media.VideoSizeAdapter
import app.media.ViewHolderClickListener
import app.media.ViewHolderLongClickListener
import app.media.getDrawable
import app.net.api.StreakService
import app.catalog.remote.model.GoldBalance
import app.chartlist.model.ChartItem
import app.zenrofen.callbacks.ZenroFenPageState
import app.zenrofen.callbacks.ZenroFenCallbacks
import app.feed.state.FeedStateSource
import app.followers.FollowersItem
import d.a.b.a.a.comments.CommentActions
import d.a.b.a.a.comments.CommentListeners
import d.a.b.a.a.comments.FeedInstanceWithComment
import app.video.preview.StickerMetaData
import app.preview.layer.Layer
import app.preview.layer.MotionEntity
import app.giphy.model.GiphyListItem
import app.giphy.model.GiphyResponse
import app.textedit.widgets.EditableStyles
import app.surprise.price.ReceiverData
import app.ui.widgets.RoundedBackgroundSpan
import app.feature.common.AnimationCallbacks
import app.feature.common.ComparatorDiffCallback
import app.feature.common.DispatcherHolder
import app.feature.common.LoggingExceptionHandler
import app.feature.common.PlayerRegistry
import app.feature.common.Result2
import app.feature.common.TextViewTextProperty
import app.feature.common.TypefaceSpan2
import app.media.cache.UrlCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.properties.ReadWriteProperty
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each call builds a new SimpleDateFormat in the device's default locale, so month and day names
 * follow that locale while the time zone comes from the argument. No formatter instance is shared
 * between calls. An invalid pattern makes the constructor throw IllegalArgumentException.
 */
fun Date.format(pattern: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    sdf.timeZone = timeZone
    return sdf.format(this)
}

/**
 * Switches to DispatcherHolder's main dispatcher for the block, then resumes the caller on its own
 * dispatcher with the block's result. An exception thrown by the block propagates to the caller.
 */
suspend fun <T : Any?> runOnMain(calls: suspend CoroutineScope.() -> T): T =
    withContext(DispatcherHolder.mainDispatcher, calls)

/**
 * Uses DispatcherHolder's default dispatcher, so it follows whatever dispatcher that holder
 * supplies, unlike runOnDefault below, which always uses Dispatchers.Default.
 */
suspend fun <T : Any?> runInBackground(calls: suspend CoroutineScope.() -> T): T =
    withContext(DispatcherHolder.defaultDispatcher, calls)

/**
 * Bound straight to Dispatchers.Default, independent of DispatcherHolder.
 */
suspend fun <T : Any?> runOnDefault(calls: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default, calls)

/**
 * The job makes every coroutine launched in this context a child of it, so cancelling the job
 * cancels them. The handler added last receives uncaught exceptions from launched coroutines.
 * backgroundContext below differs only in its dispatcher.
 */
fun mainContext(job: Job): CoroutineContext =
    DispatcherHolder.mainDispatcher + job + LoggingExceptionHandler(CoroutineExceptionHandler)

fun backgroundContext(job: Job): CoroutineContext =
    DispatcherHolder.defaultDispatcher + job + LoggingExceptionHandler(CoroutineExceptionHandler)

/**
 * A player that is not playing is left alone, so a paused or idle player keeps any registry entry
 * it has.
 */
fun SimpleExoPlayer.pausePlayer() {
    if (isPlaying) {
        playWhenReady = false
        // The registry is keyed by hashCode(), so this removes the entry that startPlayer added
        // for the same instance.
        PlayerRegistry.players.remove(hashCode())
    }
}

/**
 * Registers the player under its hashCode() behind a weak reference, so the registry alone does
 * not keep the player in memory. A player that is already playing is neither touched nor
 * registered again.
 */
fun SimpleExoPlayer.startPlayer() {
    if (!isPlaying) {
        playWhenReady = true
        PlayerRegistry.players[this.hashCode()] = WeakReference(this)
        // When the registry is in its paused state, starting any one player also calls resumeAll
        // on it.
        if (PlayerRegistry.paused) PlayerRegistry.resumeAll()
    }
}

/**
 * Mutates the receiver: the calendar itself moves back one day and stays there, so two calls on
 * one Calendar give the date two days earlier. Calendar.add on DAY_OF_WEEK carries across week,
 * month and year boundaries.
 */
fun Calendar.previousDay(): Date {
    this.add(Calendar.DAY_OF_WEEK, -1)
    return time
}

/**
 * With the defaults, the view scales from 0 to 1 about its own centre (pivot 0.5 relative to
 * itself). duration has no default and comes last, so Kotlin callers that rely on the other
 * defaults pass it by name.
 */
fun getScaleAnimation(
    fromX: Float = 0f,
    toX: Float = 1f,
    fromY: Float = 0f,
    toY: Float = 1f,
    pivotXType: Int = Animation.RELATIVE_TO_SELF,
    pivotX: Float = 0.5f,
    pivotYType: Int = Animation.RELATIVE_TO_SELF,
    pivotY: Float = 0.5f,
    startOffset: Long = 0,
    fillAfter: Boolean = false,
    onAnimationStart: () -> Unit = { },
    onAnimationEnd: () -> Unit = { },
    duration: Long
): ScaleAnimation =
    ScaleAnimation(
        fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType, pivotY
    ).apply {
        this.duration = duration
        this.fillAfter = fillAfter
        this.startOffset = startOffset
        // AnimationCallbacks receives the same duration, fillAfter and offset as the animation.
        // onAnimationEnd is passed before onAnimationStart, the reverse of this function's
        // parameter order.
        setAnimationListener(
            AnimationCallbacks(
                duration,
                fillAfter,
                startOffset,
                onAnimationEnd,
                onAnimationStart
            )
        )
    }

/**
 * Uses the child fragment manager, so frameId must be a container inside this fragment's own view,
 * not the activity's. commit() schedules the transaction rather than running it at once.
 */
fun Fragment.replaceFragment(
    fragment: Fragment, frameId: Int, tag: String? = null,
    addToBackStack: Boolean = true, anim: Int = com.quaralio.R.anim.fragment_fade_in,
    popAnim: Int = com.quaralio.R.anim.fragment_fade_out
) {
    childFragmentManager.beginTransaction().apply {
        setCustomAnimations(anim, popAnim)
        replace(frameId, fragment, tag)
        // The tag doubles as the back stack entry name. With a null tag, the entry has no name.
        if (addToBackStack) addToBackStack(tag)
    }.commit()
}

/**
 * Gives the layer's height in the target frame's pixels. The layer height is grown by its scale
 * and by sqrt(2), then stretched by the ratio of target height to parent height. Example: scale 1,
 * layer height 100, parent height 540, target 1080 gives 1 × 1.414 × 2 × 100 ≈ 283. A parent
 * height of 0 makes the ratio infinite.
 */
fun MotionEntity.layerHeightFraction(targetHeight: Int): Float {
    val ratio = targetHeight.toFloat() / parentHeight
    return layer.scale * sqrt(2f) * ratio * layer.height
}

/**
 * Same computation as the height version, along the horizontal axis with parentWidth and
 * layer.width.
 */
fun MotionEntity.layerWidthFraction(targetWidth: Int): Float {
    val ratio = targetWidth.toFloat() / parentWidth
    return layer.scale * sqrt(2f) * ratio * layer.width
}

/**
 * Updates the view and the stored layer together, so the angle exported later matches the one on
 * screen.
 */
fun MotionEntity.rotateLayerBy(angle: Float) {
    // Kotlin's % keeps the sign of the dividend, so the angle stays strictly between -360 and 360.
    // For example, 350 + 20 gives 10, and -350 - 20 gives -10.
    val _angle = (view.rotation + angle) % 360f
    view.rotation = _angle
    layer.rotation = _angle
}

/**
 * Converts the layer's on-screen position into the target frame's coordinates. x and y are the
 * target frame's width and height, not a point, so fractionX and fractionY are scale factors from
 * the parent view to the target.
 */
fun MotionEntity.toLayerPosition(x: Int, y: Int): Point {
    val fractionX = x.toFloat() / parentWidth
    val fractionY = y.toFloat() / parentHeight
    // shift by half of the extra size the scaled diagonal adds around the layer
    val xv = (layer.positionX - (layer.scale * sqrt(2.0).toFloat() - 1f) * (layer.width * 0.5f)) * fractionX
    val yv = (layer.positionY - (layer.scale * sqrt(2.0).toFloat() - 1f) * (layer.height * 0.5f)) * fractionY
    // Example: positionX 100, scale 1, width 200, parent width 540, target 1080. The shift is
    // 0.414 × 100 ≈ 41.4, so the result is 58.6 × 2 = 117.2, which toInt truncates to 117.
    return Point(xv.toInt(), yv.toInt())
}

/**
 * Moves the view by the delta, then copies its resulting position into the layer. The layer
 * therefore holds the view's absolute x and y, not an accumulated delta.
 */
fun MotionEntity.moveLayerBy(dx: Float, dy: Float) {
    view.x = view.x + dx
    view.y = view.y + dy
    layer.positionX = view.x
    layer.positionY = view.y
}

/**
 * Only ACTION_DOWN selects the entity, and only when its view sits directly in a MotionView.
 * Because every event returns false, the touch is never reported as consumed here.
 */
fun MotionEntity.handleTouch(event: MotionEvent): Boolean {
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        (view.parent as? MotionView)?.selectEntity(this)
    }
    return false
}

/**
 * Returns 0 when the view has no ViewGroup parent, for example before it is added. The layer math
 * that divides by these sizes then divides by zero.
 */
fun MotionEntity.computeParentHeight(): Int = (view.parent as? ViewGroup)?.height ?: 0

fun MotionEntity.computeParentWidth(): Int = (view.parent as? ViewGroup)?.width ?: 0

/**
 * Returns the view's bounds after its own transform. The drawing rectangle is mapped through
 * view.matrix, which carries the view's rotation, scale and translation properties about its
 * pivot.
 */
fun MotionEntity.transformedBounds(): Rect {
    val rect = Rect()
    view.getDrawingRect(rect)
    val rectF = RectF(rect)
    view.matrix.mapRect(rectF)
    val result = Rect()
    // roundOut floors left and top and ceils right and bottom, so the integer rectangle covers
    // every fractional edge. For example, 10.2..20.3 becomes 10..21.
    rectF.roundOut(result)
    return result
}

/** The thumbnail of the gallery video [id]. */
fun ContentResolver.getThumbnail(id: Long): Bitmap = loadVideoThumbnail(this, id)

/**
 * On Android 10 (Q) and later, the thumbnail comes from the video's content URI at a requested
 * 250×250 size, and loadThumbnail throws IOException when none can be produced. Older releases use
 * the deprecated MediaStore thumbnail call with the MINI_KIND constant, which the suppression
 * covers.
 */
@Suppress("DEPRECATION")
fun loadVideoThumbnail(contentResolver: ContentResolver, id: Long): Bitmap {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentResolver.loadThumbnail(
            ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id
            ), Size(250, 250), null
        )
    } else {
        MediaStore.Video.Thumbnails.getThumbnail(
            contentResolver,
            id,
            MediaStore.Images.Thumbnails.MINI_KIND,
            null
        )
    }
}

/**
 * The scale grows by addition, not multiplication: scaleX 1.0 with scaleBy 0.2 becomes 1.2, and
 * the next 0.2 gives 1.4. Both axes get the same value, so the aspect ratio is kept, and the
 * layer's scale follows the view.
 */
fun MotionEntity.scaleLayerBy(scaleBy: Float) {
    val newScale = view.scaleX + scaleBy
    view.scaleX = newScale
    view.scaleY = newScale
    layer.scale = newScale
}

/**
 * Flips isFollowed on every item whose id equals userId, rebuilding it with the other fields in
 * constructor order. All other items keep their instances.
 */
fun List<FollowersItem>.setFollowedState(userId: Int): List<FollowersItem> {
    return this.map { item ->
        if (userId == item.id) FollowersItem(
            item.id, item.imageUrl, item.userName, item.userFullName, item.userInitials,
            !item.isFollowed, item.hideFollowButton
        ) else item
    }
}

/**
 * Pushes the stored layer onto its view. Call it after the parent has a size, because an unplaced
 * layer is centred using parentWidth and parentHeight.
 */
fun MotionEntity.applyLayerToView() {
    view.layoutParams = FrameLayout.LayoutParams(layer.width, layer.height)
    // Для перемещения, масштабирования и вращения от центра
    view.pivotX = layer.width * 0.5f
    view.pivotY = layer.height * 0.5f
    view.rotation = layer.rotation
    view.scaleX = layer.scale
    view.scaleY = layer.scale
    // A positionX of -1 marks a layer that was never placed. It is centred in the parent, and that
    // position is written back, so later calls take the else branch. Example: a 1080-wide parent
    // and a 200-wide layer give x = 540 - 100 = 440. Only positionX is tested, and positionY is
    // set in the same step.
    if (layer.positionX == -1f) {
        val defaultX = 0.5f * parentWidth - 0.5f * layer.width
        val defaultY = 0.5f * parentHeight - 0.5f * layer.height
        view.x = defaultX
        view.y = defaultY
        layer.positionX = defaultX
        layer.positionY = defaultY
    } else {
        view.x = layer.positionX
        view.y = layer.positionY
    }
}

/**
 * Styles the text view itself and returns a RoundedBackgroundSpan built from the same styles. The
 * span is not attached here; applyEditableStyles attaches it. Color.parseColor is applied to
 * styles.colorId, so a malformed color string throws IllegalArgumentException.
 */
fun TextView.createTextStyle(
    styles: EditableStyles,
    applyText: Boolean = true
): RoundedBackgroundSpan {
    // setTextSize with a bare float uses scaled pixels, so the view gets 26sp on every call,
    // whatever the styles.
    textSize = 26f
    val roundedBackgroundSpan = RoundedBackgroundSpan(
        resources.getDimensionPixelSize(com.quaralio.R.dimen.dim_8_dp),
        resources.getDimensionPixelSize(com.quaralio.R.dimen.dim_5_dp),
        Color.WHITE,
        TextAlign.CENTER,
        0
    )
    val paddingHor = resources.getDimensionPixelSize(com.quaralio.R.dimen.dim_8_dp)
    // A shadow with color 0 is fully transparent; its radius equals the horizontal padding.
    setShadowLayer(paddingHor.toFloat(), 0f, 0f, 0)
    setPadding(paddingHor, 0, paddingHor, 0)
    // With applyText false, the view keeps its current text and only its appearance changes.
    if (applyText) text = styles.text
    setFont(styles.fontId)

    roundedBackgroundSpan.alignment = styles.textAlign
    // The alignment is stored on the span and mapped to the view's gravity, so the text and its
    // background agree.
    gravity = when (styles.textAlign) {
        TextAlign.LEFT -> Gravity.START
        TextAlign.CENTER -> Gravity.CENTER
        TextAlign.RIGHT -> Gravity.END
    }
    // Without a background, the text takes the chosen color. With any background, the text is
    // black when the chosen color is exactly "#FFFFFF" and white otherwise. This is a plain string
    // match, so "#ffffff" gives white text.
    when (styles.textBackground) {
        TextBackground.WITHOUT -> {
            setTextColor(Color.parseColor(styles.colorId))
        }
        else -> {
            setTextColor(if (styles.colorId == "#FFFFFF") Color.BLACK else Color.WHITE)
            if (styles.textBackground == TextBackground.ALPHA) {
                roundedBackgroundSpan.setColorAndAlpha(Color.parseColor(styles.colorId), 0.7f)
            } else {
                roundedBackgroundSpan.setColorAndAlpha(Color.parseColor(styles.colorId), 1f)
            }
        }
    }
    // This second pass leaves the span's final background: transparent with zero alpha for
    // WITHOUT, the chosen color opaque for FILL, and the chosen color at 0.7 alpha for ALPHA.
    when (styles.textBackground) {
        TextBackground.WITHOUT -> roundedBackgroundSpan.setColorAndAlpha(0, 0f)
        TextBackground.FILL -> roundedBackgroundSpan.setColorAndAlpha(
            Color.parseColor(styles.colorId),
            1f
        )
        TextBackground.ALPHA -> roundedBackgroundSpan.setColorAndAlpha(
            Color.parseColor(styles.colorId),
            0.7f
        )
    }
    return roundedBackgroundSpan
}

/**
 * Only -1 is told apart from other ids: it yields the system sans-serif normal face. Every other
 * id loads the same bundled bold typewriter font. A load that returns null also falls back to
 * sans-serif.
 */
fun TextView.setFont(fontId: Int) {
    val tf: Typeface = when (fontId) {
        -1 -> null
        else -> ResourcesCompat.getFont(context, com.quaralio.R.font.typewriter_bold)
    } ?: Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    typeface = tf
}

/**
 * The span from createTextStyle is attached over the whole current text only when styles.text is
 * non-empty. Otherwise the view is styled but gets no background span.
 */
fun EditText.applyEditableStyles(styles: EditableStyles, applyText: Boolean = true) {
    val span = this.createTextStyle(styles, applyText)
    if (styles.text.isNotEmpty()) {
        // SPAN_EXCLUSIVE_EXCLUSIVE means characters typed later at either end of the text fall
        // outside the span.
        this.text.setSpan(
            span,
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}

/**
 * The dao must be a DraftDaoImpl; any other ItemDao makes the cast throw ClassCastException. The
 * delete runs through Room's coroutine executor with its transaction flag set. The two DAO calls
 * that follow run only after it completes.
 */
suspend fun deleteDraft(dao: ItemDao, draft: String) {
    dao as DraftDaoImpl
    CoroutinesRoom.execute(dao.database, true, DeleteKeyCallable(dao, draft))
    dao.touchByKey(draft)
    dao.removeByName(draft)
}

/**
 * Requires a DraftDaoImpl, as above. The id from the insert callable decides the next step: -1
 * leads to a second call, insertItem, with the same draft, and any other id ends here.
 */
suspend fun insertOrUpdate(dao: ItemDao, draft: Draft) {
    dao as DraftDaoImpl
    val id: Long = CoroutinesRoom.execute(dao.database, true, InsertItemCallable(dao, draft))
    if (id == -1L) {
        dao.insertItem(draft)
    }
}

/**
 * Java callers see this overload as upsertGoldBalance. It requires a GoldBalanceDaoImpl, and an
 * insert that returns -1 falls back to update with the same item.
 */
@JvmName("upsertGoldBalance")
suspend fun insertOrUpdate(dao: GoldBalanceDao, item: GoldBalance) {
    dao as GoldBalanceDaoImpl
    val id: Long = CoroutinesRoom.execute(dao.database, true, InsertBalanceCallable(dao, item))
    if (id == -1L) {
        dao.update(item)
    }
}

/**
 * Each call adds another listener, so calling it twice on one player attaches two VideoSizeAdapter
 * listeners.
 */
fun SimpleExoPlayer.setPlayerViewResizeMode(playerView: PlayerView) {
    addVideoListener(VideoSizeAdapter(playerView))
}

/**
 * Requires a UserProfileDao, or the cast throws. A -1 from the insert triggers updateUser with the
 * same user.
 */
suspend fun insertOrUpdate(dao: UserDao, item: User) {
    dao as UserProfileDao
    val id: Long = CoroutinesRoom.execute(dao.db, true, InsertUserCallable(dao, item))
    if (id == -1L) {
        dao.updateUser(item)
    }
}

/**
 * There are three outcomes. The main prize shows a bundled drawable. Otherwise, a non-null
 * imageUrl is loaded asynchronously by Coil into this view. A null imageUrl clears the image.
 */
fun AppCompatImageView.setPrizeImage(item: DailyDrawingStickers) {
    val drawable = if (item.isMainPrize) {
        getDrawable(com.quaralio.R.drawable.main_prize)
    } else {
        item.imageUrl?.let { imageUrl ->
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            // Returns from setPrizeImage itself, because let is inline. setImageDrawable is
            // skipped, and Coil alone sets the image when the request completes.
            return
        }
        null
    }
    setImageDrawable(drawable)
}

/**
 * Requires a VideoDraftDaoImpl. A -1 from the insert leads to updateProfile with the draft.
 */
suspend fun insertOrUpdate(dao: ProfileDao, item: RecordVideoDraft) {
    dao as VideoDraftDaoImpl
    val id: Long = CoroutinesRoom.execute(dao.database, true, InsertDraftCallable(dao, item))
    if (id == -1L) {
        dao.updateProfile(item)
    }
}

/**
 * Passing null for the other three positions also removes any left, top or bottom compound
 * drawable. A null id clears the right one as well.
 */
fun TextView.setRightDrawable(drawableId: Int?) {
    val drawableRight = drawableId?.let {
        context.getDrawable(it)
    }
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
}

/**
 * Requires a SurpriseDraftDaoImpl. A -1 from the insert leads to updateSession with the draft.
 */
suspend fun insertOrUpdate(dao: DraftSessionDao, item: SurpriseDraft) {
    dao as SurpriseDraftDaoImpl
    val id: Long = CoroutinesRoom.execute(dao.db, true, InsertSessionCallable(dao, item))
    if (id == -1L) {
        dao.updateSession(item)
    }
}

/**
 * Sets, rather than toggles, each SoundItem's bookmark from its membership in favoriteSongIds;
 * items of other types pass through unchanged. Each lookup scans the id list, so the cost grows
 * with both sizes.
 */
fun List<ChartItem>.setSongBookmarkInChartItem(favoriteSongIds: List<String>): List<ChartItem> {
    return this.map { item ->
        item.copy(contentList = item.contentList.map { listItem ->
            if (listItem is SoundItem) listItem.copy(isBookmarked = favoriteSongIds.contains(listItem.id))
            else listItem
        })
    }
}

/**
 * Builds one FFmpeg draw overlay for the layer in a w×h output, with position from toLayerPosition
 * and size from the two fraction helpers. The layer's view must already be in a laid-out parent,
 * because all three read parentWidth and parentHeight.
 */
fun addLayerDraw(action: EpVideo, entity: MotionEntity, w: Int, h: Int, path: String?, isReNamed: Boolean) {
    val px1 = entity.toLayerPosition(w, h)
    val draw = EpDraw(path, px1.x, px1.y, entity.layerWidthFraction(w), entity.layerHeightFraction(h), isReNamed)
    // The rotate filter takes radians, hence degrees × PI/180. c=none leaves the uncovered corners
    // transparent, and ow and oh of hypot(iw,ih) make the output as large as the image's diagonal.
    // For a square layer, that diagonal is sqrt(2) times the side, the factor the size and
    // position helpers apply. setsar=1 sets square pixels.
    draw.setPicFilter("setsar=1,rotate='" + entity.layer.rotation + "*PI/180:c=none:ow=hypot(iw,ih):oh=hypot(iw,ih)'")
    action.addDraw(draw)
}

/**
 * Chooses a listener by API level and layout state; the listener itself decides when to call
 * keyboardCallback.
 */
fun observeKeyboardVisibility(window: Window, view: View, keyboardCallback: (visible: Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On Android 11 (R) and later, a view that is already laid out with no pending layout can
        // read its root insets now. Otherwise, a layout-change listener is registered instead.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // start from the current IME visibility of the window insets
            val isKeyboardVisible = Ref.BooleanRef()
            val rootWindowInsets = view.rootWindowInsets
            // rootWindowInsets is null while the view is detached, which counts as hidden. The
            // BooleanRef is a mutable holder handed to the listener, which can read and change the
            // stored state.
            isKeyboardVisible.element =
                rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsets.Type.ime())
            view.viewTreeObserver.addOnGlobalLayoutListener(
                ImeVisibilityGlobalListener(isKeyboardVisible, view, keyboardCallback)
            )
        } else {
            view.addOnLayoutChangeListener(ImeVisibilityLayoutListener(view, keyboardCallback))
        }
    } else {
        // Before Android 11, the decor view's global layout is watched instead, and 150 is passed
        // through as the listener's second argument.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(window, 150, keyboardCallback)
        )
    }
}

/**
 * start and end must satisfy 0 ≤ start ≤ end ≤ text.length, or setSpan throws
 * IndexOutOfBoundsException. The color and font apply only to that range.
 */
fun TextView.setTextWithEmphasis(
    text: String,
    @ColorRes colorResource: Int,
    @FontRes fontResource: Int,
    start: Int,
    end: Int
) {
    val emphasisText = SpannableString(text)

    val textColor = context.getColor(colorResource)
    // With INCLUSIVE_EXCLUSIVE, text inserted at start joins the emphasis and text inserted at end
    // does not. This matters only if the text is edited later.
    emphasisText.setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    val typeface: Typeface? = ResourcesCompat.getFont(context, fontResource)

    val typefaceSpan = TypefaceSpan2(typeface)
    emphasisText.setSpan(typefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    setText(emphasisText)
}

/**
 * Looks up a drawable named "ic_" plus the key, and an unknown key gives 0. The placeholder shows
 * while Coil resolves the request.
 */
fun ImageView.showEffectIcon(effectKey: String) {
    val resId = context.getDrawableId("ic_${effectKey}") ?: 0
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(resId)
        .target(this)
        .placeholder(com.quaralio.R.drawable.ic_effect_default)
        .build()
    imageLoader.enqueue(request)
}

/**
 * Must be called on the main thread, because observeForever requires it. The listener added at the
 * end receives the live data and the observer, tying them to the view's attach state.
 */
fun EditText.afterTextChanged(
    debounce: Long = 0L,
    action: (text: String) -> Unit
) {
    val observer = StringObserver<String>(action)
    val liveData = textChanges(this)
        .let {
            if (debounce > 0)
                // A debounce of 0 or less passes every change straight through. A positive value
                // drops any change followed by another within that many milliseconds, so only the
                // last one is delivered.
                it.debounce(debounce)
            else
                it
        }
        .asLiveData()
    liveData.observeForever(observer)
    addOnAttachStateChangeListener(ObserverDetacher(this, liveData, observer))
}

/**
 * The same AvatarDrawable serves as placeholder and error drawable, so the initials stay visible
 * while loading and when loading fails. crossfade blends the loaded image in.
 */
fun ImageView.applyAvatarWithPlaceholder(
    imageUrl: String?,
    initials: String,
    textSizeSp: Float = 48f
) {
    val url = imageUrl ?: ""
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            val placeholderDrawable = AvatarDrawable(context, true, textSizeSp, initials)
            crossfade(true)
            placeholder(placeholderDrawable)
            error(placeholderDrawable)
        }
        .build()
    imageLoader.enqueue(request)
}


/**
 * Each call builds a fresh ImageLoader that has video frame fetchers for file and URI data. It
 * does not use the app-wide loader that Coil.imageLoader returns elsewhere in this file.
 */
fun ImageView.loadFrame(url: String) {
    val context = this.context
    val components = ComponentRegistry.Builder()
        .add(VideoFrameFileFetcher(context))
        .add(VideoFrameUriFetcher(context))
        .build()
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry(components)
        .build()

    val request = ImageRequest.Builder(this.context)
        .data(url)
        .target(this)
        .build()
    imageLoader.enqueue(request)
}


/**
 * Removes the registry entry unconditionally, whereas pausePlayer removes it only from a playing
 * player. The player must not be used after release.
 */
fun SimpleExoPlayer.stopAndRelease() {
    // stop(false) stops playback without resetting the player's position and media before release.
    stop(false)
    release()
    PlayerRegistry.players.remove(hashCode())
}

fun ImageView.loadGif(
    gifUrl: String,
    placeholderRes: Int? = null
) {
    // Uses the platform ImageDecoder-based decoder on Android 9 (P) and later, and Coil's
    // GifDecoder before that.
    val decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoderDecoder()
    } else {
        GifDecoder()
    }
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry(
            ComponentRegistry.Builder()
                .add(decoder)
                .build()
        )
        .apply {
            // The placeholder is a default of this one-off loader, so it applies to the request
            // built below.
            if (placeholderRes != null) {
                placeholder(placeholderRes)
            }
        }
        .build()
    val request = ImageRequest.Builder(context)
        .data(gifUrl)
        .target(this)
        .build()
    imageLoader.enqueue(request)
}

/**
 * A LinkedHashMap keeps insertion order: music fields first, then effects. Example: with music on
 * and no effects, the map holds id, name ("author - song") and image.
 */
fun SurpriseDraft.toAdditionalData(): Map<String, Any?>? {
    val map = LinkedHashMap<String, Any?>()
    if (applyMusic) {
        val selectedSound = songData
        map["id"] = selectedSound.songId
        map["name"] = "${selectedSound.author} - ${selectedSound.songName}"
        map["image"] = selectedSound.imageUrl
    }
    if (effectData.isNotEmpty()) {
        map["effects"] = effectData
    }
    // Returns null rather than an empty map when neither music nor effects apply.
    return if (map.isEmpty()) null else map
}

/**
 * The adapter's backing list must already hold new when the updates are dispatched, because the
 * notifications describe the change from old to new. compare decides item identity for the diff,
 * and payload is handed to ComparatorDiffCallback.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(
    old: List<T>,
    new: List<T>,
    payload: Any? = null,
    compare: (T, T) -> Boolean
) {
    // calculateDiff runs on the calling thread with move detection on (true), so large lists cost
    // time on whatever thread calls this.
    DiffUtil.calculateDiff(ComparatorDiffCallback(compare, old, new, payload), true)
        .dispatchUpdatesTo(AdapterListUpdateCallback(this))
}

fun <T> Response<T>.toResponse(): Result2<Response<T>> {
    // Success also requires a non-null body. The parser reads the server's error body from the
    // response, as it does for a thrown HttpException.
    return if (isSuccessful && body() != null) {
        Result2.Success(this)
    } else {
        Result2.Failure(ErrorParserObject.parse(HttpException(this))) as Result2<Response<T>>
    }
}

/**
 * Shows the custom top-aligned layout from showToast, not a plain system toast.
 */
fun Activity.makeToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    showToast(this, message, duration)
}

fun Fragment.showFragmentToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A fragment without a context returns here without showing anything.
    showToast(context ?: return, message, duration)
}

/**
 * Inserts each comment and updates it when the insert returns -1. Items are handled one by one,
 * and no transaction wraps the loop in this function.
 */
suspend fun insertOrUpdate(dao: CommentDao, items: List<Comment>) {
    for (item in items) {
        if (dao.insertCommentReturningId(item) == -1L) {
            dao.updateComment(item)
        }
    }
}

/**
 * Links only the first occurrence of text. text must occur in the receiver; otherwise indexOf
 * returns -1 and setSpan throws for the negative start.
 */
fun SpannableString.setLinkSpanWithAction(context: Context, text: String, url: String, action: () -> Unit) {
    val userNameStartIndex = this.indexOf(text)
    setSpan(
        LinkSpan(
            action,
            url,
            context
        ),
        userNameStartIndex,
        userNameStartIndex + text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Handles each item on its own: a -1 from insertVoteReturningId leads to a call to insertVote with
 * the same item.
 */
suspend fun insertOrUpdateSurpriseRef(dao: CommentDao, items: List<FeedInstanceWithComment>) {
    for (item in items) {
        if (dao.insertVoteReturningId(item) == -1L) {
            dao.insertVote(item)
        }
    }
}

/**
 * Toggles the bookmark on every item with songId; the other items keep their instances.
 */
fun List<SoundItem>.setSongItemBookmarkState(songId: String): List<SoundItem> {
    return map { item ->
        if (item.id == songId) {
            item.copy(isBookmarked = !item.isBookmarked)
        } else item
    }
}

/**
 * Returns true only if the cached file opens for reading. A missing file, or any exception,
 * including one thrown by action, gives false. action receives the file size in bytes, read from
 * the stream's channel.
 */
fun UrlCache.isCachedFile(
    context: Context,
    url: String,
    action: ((sizeOfFile: Long) -> Unit)? = null
): Boolean {
    return try {
        val inputStream = FileInputStream(getCacheFile(context, url))
        action?.invoke(inputStream.channel.size())
        inputStream.close()
        true
    } catch (ex: Exception) {
        false
    }
}

/**
 * Does blocking network and disk work, so it must run off the main thread. The whole body is
 * copied to the cache path, and action receives the number of bytes copied.
 */
fun UrlCache.downloadToCache(
    context: Context,
    cachingUrl: String,
    action: ((sizeOfFile: Long) -> Unit)? = null
) {
    val path = getCachePath(context, cachingUrl)
    try {
        URL(cachingUrl).openStream().use { input ->
            FileOutputStream(File(path)).use { output ->
                val size = input.copyTo(output)
                action?.invoke(size)
            }
        }
    } catch (e: Exception) {
        // A failed download deletes the partial file, so isCachedFile won't report it, then
        // rethrows the original exception.
        File(path).delete()
        throw e
    }
}

/**
 * Sets the bookmark from membership for every item, so items missing from the list are cleared.
 */
fun List<SoundItem>.setSongItemBookmarkStateByIds(favoriteSongIds: List<String>): List<SoundItem> {
    return map { item ->
        item.copy(isBookmarked = favoriteSongIds.contains(item.id))
    }
}

/**
 * Only the matching item can end up playing: it flips its state, and every other item is set to
 * not playing. Example: with a playing and b stopped, passing "b" gives a false and b true.
 * Passing "b" again gives both false.
 */
fun List<SoundItem>.setSongItemPlayingState(songId: String): List<SoundItem> {
    return map { item ->
        item.copy(isPlaying = if (item.id == songId) !item.isPlaying else false)
    }
}

/**
 * Clears the playing flag on every item.
 */
fun List<SoundItem>.disableSongItemPlayingState(): List<SoundItem> {
    return map { item ->
        item.copy(isPlaying = false)
    }
}

/**
 * A DIRECT share type counts as private; isDirectShare below returns the same value.
 */
val FeedInstance.isPrivate: Boolean
    get() = shareType == ShareType.DIRECT

/**
 * True when the surprise exists and carries a sticker, and false for a null surprise.
 * hasSurpriseSticker at the end makes the same check.
 */
fun FeedInstance.forCurrentUser(): Boolean = surprise?.sticker != null

/**
 * Mutes with volume 0 instead of pausing, so playback continues silently.
 */
fun SimpleExoPlayer.setSoundEnabled(enabled: Boolean) {
    volume = if (enabled) 1f else 0f
}

val FeedInstance.isReactionExist: Boolean
    get() = surprise?.reaction != null

fun Surprise.hasPrize(): Boolean = stickersStreak?.prizeInstance != null

fun AppCompatImageView.addRoundedCorners(cornerRadius: Float) {
    outlineProvider = RoundedOutlineProvider(this, cornerRadius)
    clipToOutline = true
}

/**
 * The sticker shows for every status except REVEALED and CLAIMED.
 */
val Surprise.isStickerVisible: Boolean
    get() {
        return status != SurpriseStatus.REVEALED && status != SurpriseStatus.CLAIMED
    }

/**
 * The empty check runs first. matches() requires the pattern to cover the whole sequence, not a
 * substring.
 */
fun CharSequence.isValidEmail(): Boolean =
    isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The fragment must be attached: with a null context, the cast to InputMethodManager throws. Focus
 * is requested first so the keyboard has a focused view to serve.
 */
fun Fragment.showKeyboard(view: View) {
    view.requestFocus()
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

/**
 * Focuses the view and raises the keyboard for it.
 */
fun View.showKeyboardWithFocus() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

/**
 * Does nothing when the fragment has no activity. A fragment without a view passes a null token.
 */
fun Fragment.hideKeyboard() {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * The click event is tracked before the launch, so it is recorded even when the launch fails. The
 * activity class is looked up by name at run time. If it is absent, the exception is printed and
 * the current activity stays open, because finish() runs only after startActivity returns.
 */
fun Activity.startLiteActivity() {
    AnalyticsTracker.trackEvent(WorkClickedEvent())
    try {
        startActivity(Intent(this, Class.forName("com.quaralio.lite_android.ui.LiteActivity")))
        finish()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T, R> LiveData<T>.toSyncLiveData(syncBlock: suspend (T) -> R): SyncLiveData<T, R> {
    return SyncLiveData(this, syncBlock)
}

/**
 * The same Fade serves as enter and exit transition. The action bar container and both system bar
 * backgrounds are excluded, so they are not faded.
 */
fun Activity.applyFade() {
   window?.let { activityWindow ->
       activityWindow.decorView?.let { root ->
           val fade = Fade().apply {
               excludeTarget(
                   root.findViewById<View>(
                       com.quaralio.R.id.action_bar_container
                   ), true
               )
               excludeTarget(android.R.id.statusBarBackground, true)
               excludeTarget(android.R.id.navigationBarBackground, true)
           }
           activityWindow.enterTransition = fade
           activityWindow.exitTransition = fade
       }
   }
}

fun sendAnalyticsEvent(screenNameProvider: ScreenNameProvider) {
    AnalyticsTracker.trackScreenView(ScreenViewEvent(screenNameProvider.screenName))
}

/**
 * hideFollowButton is true only when this user's id equals userId, so the entry for that user gets
 * its button hidden.
 */
fun User.toFollowersItem(userId: Int): FollowersItem {
    return FollowersItem(
        id,
        profilePhotoUrl,
        username,
        fullName,
        initials,
        followedByCurrentUser,
        this.id == userId
    )
}

fun sendScreenView(screenName: ScreenName) {
    AnalyticsTracker.trackScreenView(ScreenViewEvent(screenName))
}

/**
 * Skips null entries, entries without images and entries with neither rendition. The fixed-width
 * rendition wins, and fixed-height is used only when fixed-width is null.
 */
fun GiphyResponse.toGiphyListItems(): List<GiphyListItem> {
    val result = mutableListOf<GiphyListItem>()
    getData()?.forEach { gif ->
        gif?.run {
            getImages()?.run {
                val item = getFixedWidth()?.let { image ->
                    with(image) {
                        // The list id is the hash of the gif's id, so two distinct ids can map to
                        // the same number. A missing URL becomes an empty string, and the item is
                        // still added.
                        GiphyListItem(gif.getId().hashCode(), getUrl().orEmpty(), getWidth(), getHeight(), gif.getUsername())
                    }
                } ?: getFixedHeight()?.let { image ->
                    with(image) {
                        GiphyListItem(gif.getId().hashCode(), getUrl().orEmpty(), getWidth(), getHeight(), gif.getUsername())
                    }
                }
                item?.let {
                    result.add(it)
                }
            }
        }
    }
    return result
}

/**
 * Arguments follow Layer's constructor order: canvas width and height, scale, rotation, then x and
 * y.
 */
fun StickerMetaData.toInitialLayer(): Layer {
    return Layer(
        this.canvasWidth,
        this.canvasHeight,
        this.scale,
        this.rotation,
        this.x,
        this.y
    )
}

/**
 * Differs from showToast only in its layout and text view id. It is shown at the top, stretched
 * across the width.
 */
fun showInfoToast(context: Context, message: String?, duration: Int) {
    val toast = Toast(context)
    val view =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            com.quaralio.R.layout.info_toast_view,
            null
        )
    view.findViewById<AppCompatTextView>(com.quaralio.R.id.toastMessage).text = message
    toast.view = view
    toast.duration = duration
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    toast.show()
}

/**
 * Every attribute whose value is 0 is left out, so the map holds only attributes that are set. The
 * beard pair is included only when gender equals 1. style and scale are always present with fixed
 * values. Example: gender 1, beard 3 and everything else 0 gives gender, beard, style, scale, in
 * that order.
 */
fun Solterex.toParamMap(): Map<String, Int> {
    val map = LinkedHashMap<String, Int>()
    fun putNonZero(key: String, value: Int) {
        if (value != 0) map[key] = value
    }
    putNonZero("gender", gender)
    putNonZero("skin_tone", skinTone)
    putNonZero("hair_tone", hairTone)
    putNonZero("hair", hair)
    putNonZero("hair_treatment_tone", hairTreatmentTone)
    putNonZero("eye", eye)
    putNonZero("eyelash", eyelash)
    putNonZero("eye_size", eyeSize)
    putNonZero("eye_spacing", eyeSpacing)
    putNonZero("pupil_tone", pupilTone)
    putNonZero("brow", brow)
    putNonZero("brow_tone", browTone)
    putNonZero("nose", nose)
    putNonZero("glasses", glasses)
    putNonZero("jaw", jaw)
    putNonZero("face_proportion", faceProportion)
    putNonZero("mouth", mouth)
    putNonZero("ear", ear)
    putNonZero("cheek_details", cheekDetails)
    putNonZero("face_lines", faceLines)
    putNonZero("eye_details", eyeDetails)
    putNonZero("eyeshadow_tone", eyeshadowTone)
    putNonZero("blush_tone", blushTone)
    putNonZero("lipstick_tone", lipstickTone)
    putNonZero("hat", hat)
    putNonZero("body", body)
    putNonZero("outfit", outfit)
    if (gender == 1) {
        putNonZero("beard", beard)
        putNonZero("beard_tone", beardTone)
    }
    map["style"] = 5
    map["scale"] = 1
    return map
}

/**
 * A null message leaves the text view empty. The toast appears at the top edge, full width.
 */
fun showToast(context: Context, message: String?, duration: Int) {
    val toast = Toast(context)
    val view =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            com.quaralio.R.layout.toast_view,
            null
        )
    view.findViewById<AppCompatTextView>(com.quaralio.R.id.toastTv).text = message
    toast.view = view
    toast.duration = duration
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    toast.show()
}

/**
 * Hours are not wrapped, so 100 hours prints as 100:00:00. Example: 3,725,000 ms is 1 h, 2 min, 5
 * s and gives "01:02:05". 65,000 ms gives "01:05", or "00:01:05" with includeHours. String.format
 * uses the default locale for the digits.
 */
fun Long.formatDuration(includeHours: Boolean = false): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return if (hours == 0L && !includeHours)
        String.format("%02d:%02d", minutes, seconds)
    else
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

@JvmName("decodeSampledBitmap")
fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
    return BitmapFactory.Options().run {
        // The first decode only reads the size into outWidth and outHeight; no bitmap is
        // allocated.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)
        // largest power of two that keeps both sides at least as big as requested
        val (height, width) = outHeight to outWidth
        var sampleSize = 1
        // Example: a 4000×3000 image with a 500×500 request has halves of 2000 and 1500.
        // sampleSize goes 1 → 2 → 4 and stops, because 1500 / 4 = 375 < 500, so the bitmap decodes
        // at 1000×750. A source no larger than the request keeps sampleSize 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2
            }
        }
        inSampleSize = sampleSize
        inJustDecodeBounds = false
        // The second pass decodes for real with the sample size. inJustDecodeBounds must be reset
        // before it, or this call would again return no bitmap.
        BitmapFactory.decodeResource(res, resId, this)
    }
}

fun textViewText(viewProvider: () -> TextView): ReadWriteProperty<Any?, CharSequence> {
    return TextViewTextProperty(viewProvider)
}

// Delivers the value once and clears it so it is not delivered again
fun <T> MutableLiveData<T?>.callAndNullify(value: T) {
    // setValue must run on the main thread. Active observers receive value synchronously in this
    // first assignment, then are called again with null, so they must ignore null. An observer
    // that becomes active later sees only null.
    this.value = value
    this.value = null
}

/**
 * Delivers the value, then clears it, on the main thread, from any thread: the observers get the
 * event once and a later observer gets null, not the old event.
 */
fun <T> MutableLiveData<T>.postValueThenClear(value: T) {
    // A new Handler is made per call. Both assignments run in the same posted task, so no other
    // main-thread work runs between them.
    Handler(Looper.getMainLooper()).post {
        this.value = value
        @Suppress("UNCHECKED_CAST")
        (this as MutableLiveData<T?>).value = null
    }
}

/**
 * Goes through callAndNullify, so it must be called on the main thread.
 */
fun <T : Item> ValueProvider<T>.postNavigation(navigation: T) {
    source.callAndNullify(navigation)
}

/**
 * Replaces every occurrence of each marker. Example: "img_{w}x{h}" with 300 and 200 gives
 * "img_300x200".
 */
fun fillImageSizeUrl(imageUrl: String, width: Int, height: Int): String {
    return imageUrl.replace("{w}", width.toString())
        .replace("{h}", height.toString())
}

/**
 * Closes outputStream as well as the input when done, so the caller gives up the stream it passes
 * in. Copies in 1 KiB chunks.
 */
fun File.copy(outputStream: FileOutputStream) {
    FileInputStream(this).use { input ->
        outputStream.use { out ->
            val buffer = ByteArray(1024)
            while (true) {
                val readLength = input.read(buffer)
                // read returns -1 at end of file; 0 is also treated as the end.
                if (readLength <= 0) {
                    break
                }
                out.write(buffer, 0, readLength)
            }
        }
    }
}

/**
 * A Fragment owner ties the observation to its view lifecycle rather than to the fragment itself.
 * viewLifecycleOwner throws IllegalStateException when the fragment has no view.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    val lifecycleOwner = (owner as? Fragment)?.viewLifecycleOwner ?: owner
    observe(lifecycleOwner, OneShotObserver(this, observer))
}

/**
 * Same steps as showKeyboardWithFocus, applied to this EditText.
 */
fun EditText.withOpenedKeyBoard() {
    requestFocus()
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun createPhoneReceiver(phone: String) =
    ReceiverData(
        receiverType = ReceiverType.USER_RECEIVER_TYPE,
        receiverValue = phone,
        receiverValueType = ReceiverValueType.PHONE_RECEIVER_VALUE_TYPE
    )

/**
 * Bound to the fragment's view lifecycle, so delivery stops when the view is destroyed. The
 * fragment's view must exist when this is called.
 */
fun <T> LiveData<Result2<T>>.observeResponse(
    fragment: Fragment,
    error: ((String) -> Unit)? = null,
    success: (T) -> Unit
) {
    observe(fragment.viewLifecycleOwner, ResultObserver<T>(success, error, fragment))
}

suspend fun <T> createResult(call: suspend () -> T): Result2<T> {
    return try {
        // Every Throwable thrown by call but a cancellation becomes a Failure built by ErrorParserObject.
        val result = call()
        Result2.Success(result)
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation reach the caller instead of turning it into a Failure.
        throw e
    } catch (throwable: Throwable) {
        Result2.Failure(ErrorParserObject.parse(throwable)) as Result2<T>
    }
}

fun <T> LiveData<T>.observeX(
    fragment: Fragment,
    observer: ((T) -> Unit)
) {
    observe(fragment.viewLifecycleOwner, CallbackObserver(observer))
}

/**
 * Depth first: each fragment receives the result before the fragments it hosts, and every level of
 * nesting is visited.
 */
fun Activity.deliverResultRecursively(fm: FragmentManager, requestCode: Int, resultCode: Int, intent: Intent?) {
    fm.fragments.forEach { fragment ->
        fragment.onActivityResult(requestCode, resultCode, intent)
        deliverResultRecursively(fragment.childFragmentManager, requestCode, resultCode, intent)
    }
}

fun RecyclerView.ViewHolder.onClick(view: View, perform: (position: Int) -> Unit) {
    view.setOnClickListener(ViewHolderClickListener(this, perform))
}

fun RecyclerView.ViewHolder.onLongClick(view: View, perform: (position: Int) -> Unit) {
    view.setOnLongClickListener(ViewHolderLongClickListener(this, perform))
}

/**
 * Java callers reach this getter as itemContext(holder).
 */
val RecyclerView.ViewHolder.context: Context
    @JvmName("itemContext")
    get() = itemView.context

/**
 * This setter and the two after it take effect only when the receiver is a CommentListeners; for
 * any other CommentActions they do nothing.
 */
fun CommentActions.onCommentClicked(function: (Comment, Int) -> Unit) {
    (this as? CommentListeners)?.commentClickListener = function
}

fun CommentActions.onCommentLiked(function: (Comment) -> Unit) {
    (this as? CommentListeners)?.deleteListener = function
}

fun CommentActions.onCommentLongClicked(function: (Comment, Comment) -> Unit) {
    (this as? CommentListeners)?.replyListener = function
}

/**
 * The UUID's 36-character form minus its four dashes leaves 32 hex digits.
 */
fun randomUuidNoDashes(): String = UUID.randomUUID().toString().replace("-", "")

fun Context.getDrawableId(name: String): Int? {
    // null for a name that names no drawable, as its callers test (getIdentifier gives 0)
    return resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }
}

/**
 * A null value leaves the key unset rather than storing null.
 */
@JvmName("putAnyExtra")
fun Bundle.put(key: String, value: Any?) {
    if (value == null) return
    // Int and Long keep their types. A list becomes a string list through each element's
    // toString(). Anything else, Boolean included, is stored as its string, so true becomes
    // "true".
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is List<*> -> putStringArrayList(key, ArrayList(value.map { it.toString() }))
        else -> putString(key, value.toString())
    }
}

fun ZenroFenPageState.syncNavigationHost(navigationHost: Any) {
    // Throws IllegalArgumentException when the host does not implement ZenroFenCallbacks. A page
    // without more to show hides the host's navigation, as a shown sheet does.
    if (navigationHost !is ZenroFenCallbacks) {
        throw IllegalArgumentException("$navigationHost must implement ZenroFenCallbacks")
    }
    if (hasMore()) {
        navigationHost.onSheetHidden()
    } else {
        navigationHost.onSheetShown()
    }
}

/**
 * By default no filter (null) and a limit of 1000.
 */
suspend fun StreakService.fetchStreaks(id: Int, filter: Boolean? = null, limit: Int = 1000) =
    getStreaks(id, filter, limit)

/**
 * The default offset is computed at each call from the current value of observeSurprises(): its
 * size, or 0 when it holds no value yet.
 */
suspend fun FeedStateSource.loadPage(offset: Int = observeSurprises().value?.size ?: 0) =
    markSeen(offset)

fun Countable.inflateView(parent: ViewGroup): View {
    // attachToRoot is false because the parent adds the view itself later. The count is the
    // layout resource id.
    return LayoutInflater.from(parent.context).inflate(count, parent, false)
}

/**
 * post defers the start to the view's message queue, so it runs later on the main thread once the
 * view is attached, not inside the caller.
 */
fun ImageView.runAnimationDrawable(onEnd: (() -> Unit)? = null) {
    post(AnimationStarter(this, onEnd))
}

/**
 * Scales both axes together from from to to. AnimatorEndListener receives the same values and
 * onEnd.
 */
fun View.runScaleAnimation(duration: Long, from: Float, to: Float, onEnd: () -> Unit) {
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@runScaleAnimation, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(this@runScaleAnimation, View.SCALE_Y, from, to)
        )
        setDuration(duration)
        addListener(AnimatorEndListener(this@runScaleAnimation, from, to, duration, onEnd))
        start()
    }
}

/**
 * toInt truncates: at density 1.5, 10.5 dp is 15.75 px and becomes 15. dpToPxF keeps the fraction.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun Context.dpToPxF(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

// The names and call forms that the callers use for the helpers above.

fun SimpleExoPlayer.pause() = pausePlayer()

/**
 * Same guards as startPlayer: a player that is already playing is left alone.
 */
fun SimpleExoPlayer.play() = startPlayer()

@JvmName("syncNavigationHostOf")
fun syncNavigationHost(page: ZenroFenPageState, navigationHost: Any) = page.syncNavigationHost(navigationHost)

fun RecyclerView.ViewHolder.onItemClick(view: View, perform: (position: Int) -> Unit) = onClick(view, perform)

@JvmName("onItemClickOf")
fun onItemClick(holder: RecyclerView.ViewHolder, view: View, perform: (position: Int) -> Unit) = holder.onClick(view, perform)

@JvmName("inflateViewOf")
fun inflateView(layout: Countable, parent: ViewGroup): View = layout.inflateView(parent)

@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, message: String?) = fragment.showFragmentToast(message)

/** Java callers pass the default mask of the duration (2) as Kotlin's default arguments do. */
fun Fragment.showError(message: String?, duration: Int, defaults: Int) =
    showFragmentToast(message, if (defaults and 2 != 0) Toast.LENGTH_SHORT else duration)

fun Activity.hideKeyboard() = BindingAdapters.hideKeyboard(this)

fun Activity.closeKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Fragment) = context.hideKeyboard()

fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * false orders before true: compareBooleans(true, false) is 1, (false, true) is -1, and equal
 * values give 0.
 */
fun compareBooleans(first: Boolean, second: Boolean): Int = first.compareTo(second)

/**
 * Runs on DispatcherHolder's default dispatcher, as runInBackground does, and onBG below does the
 * same.
 */
suspend fun <T> runOnIo(calls: suspend CoroutineScope.() -> T): T = runInBackground(calls)

suspend fun <T> onBG(calls: suspend CoroutineScope.() -> T): T = runInBackground(calls)

// The views that take it as their scope (the surprise's MotionLayout steps, the drawing's result, the cover's
// player loop, the waveform's ticks) touch their views in it: it runs on the main thread.
fun ioCoroutineContext(job: Job): CoroutineContext = mainContext(job)

@JvmName("ioCoroutineContextOf")
fun Job.ioCoroutineContext(): CoroutineContext = mainContext(this)

val Job.ioCoroutineContext: CoroutineContext
    get() = mainContext(this)

val FeedInstance.isDirectShare: Boolean
    get() = isPrivate

@JvmName("isDirectShareOf")
fun FeedInstance.isDirectShare(): Boolean = isPrivate

fun ImageView.startDrawableAnimation(onEnd: (() -> Unit)? = null) = runAnimationDrawable(onEnd)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

fun dpToPxFloat(context: Context, dp: Float): Float = context.dpToPxF(dp)

fun View.dpToPxFloat(dp: Float): Float = context.dpToPxF(dp)

fun ImageView.loadImage(url: String?, placeholder: Int) = BindingAdapters.loadImage(this, url, placeholder)

fun Fragment.showToast(message: String?) = showFragmentToast(message)

fun <T> LiveData<T>.observeFragmentLiveData(fragment: Fragment, observer: (T) -> Unit) = observeX(fragment, observer)

@JvmName("observeFragmentLiveDataOf")
fun <T> observeFragmentLiveData(liveData: LiveData<T>, fragment: Fragment, observer: (T) -> Unit) = liveData.observeX(fragment, observer)

fun <T> LiveData<T>.observeLiveData(fragment: Fragment, observer: (T) -> Unit) = observeX(fragment, observer)

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, fragment: Fragment, observer: (T) -> Unit) = liveData.observeX(fragment, observer)

@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = liveData.observeOnce(owner, observer)

@JvmName("sendAnalyticsEventOf")
fun ScreenNameProvider.sendAnalyticsEvent() = sendAnalyticsEvent(this)

fun EditText.observeTextChanges(debounce: Long = 0L, action: (text: String) -> Unit) = afterTextChanged(debounce, action)

fun CommentActions.setCommentClickHandler(function: (Comment, Int) -> Unit) = onCommentClicked(function)

fun CommentActions.setCommentLikeHandler(function: (Comment) -> Unit) = onCommentLiked(function)

fun CommentActions.setCommentLongClickHandler(function: (Comment, Comment?) -> Unit) = onCommentLongClicked(function)

@JvmName("setSongItemPlayingStateOf")
fun setSongItemPlayingState(items: List<SoundItem>, songId: String): List<SoundItem> = items.setSongItemPlayingState(songId)

@JvmName("disableSongItemPlayingStateOf")
fun disableSongItemPlayingState(items: List<SoundItem>): List<SoundItem> = items.disableSongItemPlayingState()

/** Loads the feed's next page: the offset is the number of items already loaded. */
suspend fun fetchFeedPage(repository: FeedStateSource) = repository.loadPage()

/** The feed's surprise carries a sticker to peel. */
fun FeedInstance.hasSurpriseSticker(): Boolean = surprise?.sticker != null
