package app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.gif.GifCache
import app.data.dto.Review
import app.model2.GeoPoint
import app.navigation.core.ui.Countable
import app.sticker.response.PrizeResponse
import app.ui.bindings.AvatarColors
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.quaralio.R
import com.quaralio.lite_android.binding.BindingNominationViewListener
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.MediaType
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.io.model.sticker_chest.PrizeMedia
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import com.quaralio.lite_android.ui.view.AvatarView
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView
import com.quaralio.lite_android.ui.view.GradientView
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView
import com.quaralio.lite_android.ui.view.SimpleIconListView
import com.quaralio.lite_android.ui.view.SimpleTagView
import com.quaralio.lite_android.ui.view.StrategyCoolDownView
import com.quaralio.lite_android.ui.view.core.AvatarDrawable
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView
import com.quaralio.lite_android.ui.view.feed.FeedItemPrizeView
import com.quaralio.lite_android.ui.view.feed.FeedUploadActionsView
import com.quaralio.lite_android.ui.view.feed.ImagesGridView
import d.a.a.r.y.a.mention.MentionSpanHost
import d.a.a.z.e.surprise.SurpriseBoxResponse
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import java.io.File
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The binding adapters that the generated binding classes call statically, and the small helpers
 * that files of both halves call through this class. Where a helper is a library function under
 * another name, it hands on to that function.
 */
object BindingAdapters {

    // Visibility: true shows the view, false or null removes it from the layout.

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic fun setVisibleFlag(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun bindVisible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun bindVisibility(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setVisibleOrGone(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setViewVisible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setShown(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setVisibleIf(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setVisibleWhen(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setVisibility(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setGone(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setDisplayed(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setTextVisible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun bindVisibleOrGone(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setDescriptionVisible(view: View, visible: Boolean?) = setVisible(view, visible)
    @JvmStatic fun setParentVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    /** An unset (null) value leaves the visibility the layout gave the view. */
    @JvmStatic
    @BindingAdapter("optionalVisible")
    fun bindOptionalVisibility(view: View, visible: Boolean?) {
        if (visible != null) setVisible(view, visible)
    }

    // Clicks: a null runnable removes the listener.

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, onClick: Runnable?) {
        view.setOnClickListener(onClick?.let { action -> View.OnClickListener { action.run() } })
    }

    @JvmStatic fun bindOnClick(view: View, onClick: Runnable?) = setOnClick(view, onClick)
    @JvmStatic fun bindClick(view: View, onClick: Runnable?) = setOnClick(view, onClick)
    @JvmStatic fun bindClickRunnable(view: View, onClick: Runnable?) = setOnClick(view, onClick)
    @JvmStatic fun setOnClickRunnable(view: View, onClick: Runnable?) = setOnClick(view, onClick)

    // Text

    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic fun bindText(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun bindTitle(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun bindTitleText(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun bindDetailText(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun setBodyText(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun setTitle(view: TextView, text: CharSequence?) = setText(view, text)
    @JvmStatic fun setInitials(view: TextView, text: CharSequence?) = setText(view, text)

    /**
     * [time] is in epoch seconds, as the server sends it. With a [pattern] the time is written in
     * that date format; without one it is written relative to now, e.g. "5 minutes ago".
     */
    @JvmStatic
    @BindingAdapter("time", "timePattern", requireAll = false)
    fun bindTimestamp(view: TextView, time: Long, pattern: String?) {
        val millis = time * 1000
        view.text = if (pattern != null) {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
        } else {
            DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        }
    }

    @JvmStatic fun setCreatedAt(view: TextView, time: Long, pattern: String?) = bindTimestamp(view, time, pattern)
    @JvmStatic fun setRelativeTime(view: TextView, time: Long, pattern: String?) = bindTimestamp(view, time, pattern)
    @JvmStatic fun setTimeAgo(view: TextView, time: Long, pattern: String?) = bindTimestamp(view, time, pattern)

    @JvmStatic
    @BindingAdapter("fontRes")
    fun applyFont(view: TextView, fontId: Int) {
        // -1 is the text editor's "classic" entry: the default typeface
        view.typeface = if (fontId == -1) null else ResourcesCompat.getFont(view.context, fontId)
    }

    // Window insets. The seventeen flags are, in order: consume the system window insets; pad
    // left, top, right, bottom by the system window insets; pad by the system gesture insets; add
    // the system window insets to the margins; add the system gesture insets to the margins.

    @JvmStatic
    @BindingAdapter(
        value = [
            "consumeSystemWindowInsets",
            "paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets",
            "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets",
            "paddingLeftSystemGestureInsets", "paddingTopSystemGestureInsets",
            "paddingRightSystemGestureInsets", "paddingBottomSystemGestureInsets",
            "layout_marginLeftSystemWindowInsets", "layout_marginTopSystemWindowInsets",
            "layout_marginRightSystemWindowInsets", "layout_marginBottomSystemWindowInsets",
            "layout_marginLeftSystemGestureInsets", "layout_marginTopSystemGestureInsets",
            "layout_marginRightSystemGestureInsets", "layout_marginBottomSystemGestureInsets"
        ],
        requireAll = false
    )
    fun applyInsets(view: View, vararg flags: Boolean) {
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.create(flags[1], flags[2], flags[3], flags[4]))
            .applySystemGestureInsetsToPadding(Side.create(flags[5], flags[6], flags[7], flags[8]))
            .applySystemWindowInsetsToMargin(Side.create(flags[9], flags[10], flags[11], flags[12]))
            .applySystemGestureInsetsToMargin(Side.create(flags[13], flags[14], flags[15], flags[16]))
            .consumeSystemWindowInsets(flags[0])
            .applyToView(view)
    }

    @JvmStatic fun applyLayoutFlags(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun applySolterexState(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun applySystemWindowInsets(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun applyVisibility(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun applyWindowInsets(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun bindAppBar(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun configureScrollView(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun setContentWindowRoot(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun setFrameFlags(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun setPaddingFlags(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun setViewFlags(view: View, vararg flags: Boolean) = applyInsets(view, *flags)
    @JvmStatic fun setViewState(view: View, vararg flags: Boolean) = applyInsets(view, *flags)

    // Images. A url, a content uri string or a local file path is loaded the same way; a local
    // video gives its first frame.

    /**
     * [placeholder] shows while loading, [error] when the load fails and [fallback] when there is
     * no url; the flags crop to the view's centre, fade the image in and cut it to a circle.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "placeholder", "error", "fallback", "centerCrop", "crossfade", "circleCrop"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        error: Drawable?,
        fallback: Drawable?,
        centerCrop: Boolean?,
        crossfade: Boolean?,
        circleCrop: Boolean
    ) {
        var options = RequestOptions().placeholder(placeholder).error(error).fallback(fallback)
        if (centerCrop == true) options = options.centerCrop()
        if (circleCrop) options = options.circleCrop()
        val request = Glide.with(view).load(url).apply(options)
        if (crossfade == true) request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
        Glide.with(view).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(view)
    }

    /** The form that leaves out the arguments after [placeholder]: [defaults] names them. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, defaults: Int) =
        loadImage(view, url, placeholder, null, null, null, null, false)

    /** The form that leaves out the arguments after [error]: [defaults] names them. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, defaults: Int) =
        loadImage(view, url, placeholder, error, null, null, null, false)

    @JvmStatic
    @JvmName("loadImage\$default")
    fun loadImageWithDefaults(view: ImageView, url: String?, placeholder: Drawable?, defaults: Int) =
        loadImage(view, url, placeholder, defaults)

    @JvmStatic
    fun loadFromUrl(
        view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, fallback: Drawable?,
        centerCrop: Boolean?, crossfade: Boolean?, circleCrop: Boolean
    ) = loadImage(view, url, placeholder, error, fallback, centerCrop, crossfade, circleCrop)

    @JvmStatic
    fun bindImage(
        view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, fallback: Drawable?,
        centerCrop: Boolean?, crossfade: Boolean?, circleCrop: Boolean
    ) = loadImage(view, url, placeholder, error, fallback, centerCrop, crossfade, circleCrop)

    @JvmStatic
    fun setImageUrl(
        view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, fallback: Drawable?,
        centerCrop: Boolean?, crossfade: Boolean?, circleCrop: Boolean
    ) = loadImage(view, url, placeholder, error, fallback, centerCrop, crossfade, circleCrop)

    @JvmStatic
    @JvmName("loadImageRes")
    fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) = loadImage(this, url, placeholder)

    /** [options] add a transformation (such as a circle crop) to the load. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, options: RequestOptions?) {
        Glide.with(view).load(url).apply((options ?: RequestOptions()).placeholder(placeholder)).into(view)
    }

    /** The initials on a coloured disc stand in for the picture while it loads and when there is none. */
    @JvmStatic
    fun createAvatarDrawable(view: View, initials: String, circular: Boolean, textSizeDp: Float): Drawable =
        AvatarDrawable(view.context, circular, textSizeDp, initials)

    @JvmStatic
    fun ImageView.loadAvatar(url: String?, initials: String, textSizeDp: Float = 32f) {
        val initialsDrawable = createAvatarDrawable(this, initials, true, textSizeDp)
        Glide.with(this).load(url).apply(
            RequestOptions.circleCropTransform().placeholder(initialsDrawable).error(initialsDrawable).fallback(initialsDrawable)
        ).into(this)
    }

    @JvmStatic fun loadIcon(view: ImageView, url: String?, @DrawableRes placeholder: Int) = loadImage(view, url, placeholder)
    @JvmStatic fun setImageWithPlaceholder(view: ImageView, url: String?, @DrawableRes placeholder: Int) = loadImage(view, url, placeholder)
    @JvmStatic fun loadImageWithPlaceholder(view: ImageView, url: String?, @DrawableRes placeholder: Int) = loadImage(view, url, placeholder)

    @JvmStatic
    @BindingAdapter("imageUri")
    fun setImageUri(view: ImageView, uri: String?) {
        Glide.with(view).load(uri?.let { Uri.parse(it) }).centerCrop().into(view)
    }

    @JvmStatic fun bindImageUri(view: ImageView, uri: String?) = setImageUri(view, uri)
    @JvmStatic fun setThumbnailUri(view: ImageView, uri: String?) = setImageUri(view, uri)

    /** A gallery video tile's selection order, as its binding hands it over: its mark shows it picked, as a photo's does. */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, order: Int?) = bindPosition(view, order)

    /** A selected gallery cell carries its order in the selection; an unselected one has none. */
    @JvmStatic
    @BindingAdapter("selectionOrder")
    fun bindPosition(view: ImageView, order: Int?) {
        view.isSelected = order != null
    }

    /** The chosen thumb keeps its colours; the other one is drawn in grey. */
    @JvmStatic
    fun markSelected(view: ImageView) {
        view.clearColorFilter()
    }

    @JvmStatic
    fun markUnselected(view: ImageView) {
        view.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    /** A thumb that has just loaded starts out unchosen. */
    @JvmStatic
    fun applyLoadedState(view: ImageView) = markUnselected(view)

    /** Colours the view with a gradient that runs from transparent at the top to [color]. */
    @JvmStatic
    fun setGradientColor(view: GradientView, color: String?) {
        val parsed = color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return
        view.setGradient(GradientView.GradientModel(90.0, intArrayOf(Color.TRANSPARENT, parsed), floatArrayOf(0f, 1f)))
    }

    // Frame animations: the image's AnimationDrawable plays once, then onEnd runs.

    @JvmStatic
    fun runOnView(view: ImageView, onEnd: (() -> Unit)?) {
        view.post {
            val animation = view.drawable as? AnimationDrawable ?: return@post
            animation.isOneShot = true
            animation.stop()
            animation.start()
            if (onEnd != null) {
                val duration = (0 until animation.numberOfFrames).sumOf { animation.getDuration(it).toLong() }
                view.postDelayed({ onEnd() }, duration)
            }
        }
    }

    @JvmStatic fun runWithView(view: ImageView, onEnd: (() -> Unit)?) = runOnView(view, onEnd)
    @JvmStatic fun startDrawableAnimation(view: ImageView, onEnd: (() -> Unit)?) = runOnView(view, onEnd)

    /** The form that may leave out [onEnd]: [defaults] names it. */
    @JvmStatic fun startAnimation(view: ImageView, onEnd: (() -> Unit)?, defaults: Int) = runOnView(view, onEnd)

    /** The lite loader shows and animates while [loading], and is gone otherwise. */
    @JvmStatic fun setLoading(loader: SurpriseLoader, loading: Boolean) = if (loading) loader.startAnimation() else loader.stopAnimation()

    // Sizes. Without a context the system's display density is used.

    @JvmStatic fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    @JvmStatic fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    @JvmStatic fun dpToPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic fun convertDpToPx(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpToPxF(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic fun Context.toPixelF(dp: Float): Float = dpToPxF(this, dp)
    @JvmStatic @JvmName("intDpToPx") fun Int.dpToPx(): Int = dpToPx(this)

    @JvmStatic fun roundToPixels(px: Float): Int = px.roundToInt()

    @JvmStatic fun dimenPx(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimenPixels(context: Context, @DimenRes id: Int): Int = dimenPx(context, id)
    @JvmStatic fun getDimenPx(context: Context, @DimenRes id: Int): Int = dimenPx(context, id)
    @JvmStatic @JvmName("contextDimenPx") fun Context.getDimenPx(@DimenRes id: Int): Int = dimenPx(this, id)
    @JvmStatic fun View.dimenToPx(@DimenRes id: Int): Int = dimenPx(context, id)

    @JvmStatic fun resolveColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun getColorCompat(context: Context, @ColorRes id: Int): Int = resolveColor(context, id)
    @JvmStatic fun resolveDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    // Layouts: the Countable's count() is the row's layout resource.

    @JvmStatic
    fun inflate(layout: Countable, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout.count(), parent, false)

    @JvmStatic fun inflateItem(layout: Countable, parent: ViewGroup): View = inflate(layout, parent)
    @JvmStatic fun inflateItemView(layout: Countable, parent: ViewGroup): View = inflate(layout, parent)
    @JvmStatic fun inflateLayout(layout: Countable, parent: ViewGroup): View = inflate(layout, parent)

    // Lists and app bars

    /** The bar is drawn lifted while the list is scrolled away from its top. */
    @JvmStatic
    fun RecyclerView.attachScrollingAppBar(appBar: AppBarLayout) {
        appBar.isLiftOnScroll = true
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                appBar.setLifted(recyclerView.canScrollVertically(-1))
            }
        })
    }

    /** The change payload that names the parts of a row to rebind, e.g. listOf("liked"). */
    @JvmStatic fun payload(vararg changes: String): List<String> = listOf(*changes)

    // Keyboard

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    @JvmStatic
    fun Fragment.hideKeyboard() {
        activity?.let { hideKeyboard(it) }
    }

    @JvmStatic
    fun Activity.showKeyboard(view: View) {
        view.requestFocus()
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Emits the field's text on every change, from the first change after collection starts. */
    @JvmStatic
    fun textChanges(view: EditText): Flow<CharSequence> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                trySend(s?.toString() ?: "")
            }
        }
        view.addTextChangedListener(watcher)
        awaitClose { view.removeTextChangedListener(watcher) }
    }

    @JvmStatic
    @JvmName("textChangesOf")
    fun EditText.textChanges(): Flow<CharSequence> = textChanges(this)

    // LiveData: a fragment observes for as long as its view lives, or itself while it has none.

    @JvmStatic
    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) {
        val owner: LifecycleOwner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        liveData.observe(owner, Observer { onChanged(it) })
    }

    @JvmStatic
    @JvmName("observeIn")
    fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) = observe(this, liveData, onChanged)

    @JvmStatic
    fun <T> observeErrorText(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
        observe(fragment, liveData, onChanged)

    /** Null values are skipped. */
    @JvmStatic
    fun <T> observeNotNull(fragment: Fragment, liveData: LiveData<T?>, onChanged: (T) -> Unit) =
        observe(fragment, liveData) { value -> if (value != null) onChanged(value) }

    // Fragments

    /** The nearest enclosing fragment of the given class; it must exist. */
    @JvmStatic
    fun <T : Fragment> findParentFragment(fragment: Fragment, type: Class<T>): T {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)!!
            parent = parent.parentFragment
        }
        throw IllegalStateException("${fragment.javaClass.simpleName} is not inside a ${type.simpleName}")
    }

    /** The fragment the host shows now. */
    @JvmStatic
    fun currentFragment(host: NavHostFragment): Fragment? =
        host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.firstOrNull()

    // Cached files: a cache names the file of a url; the download blocks, so it runs off the main
    // thread. The listener gets the file's size in bytes.

    /** Downloads [url] into [cache]'s file for it unless that file stands there already. */
    @JvmStatic
    fun downloadGif(cache: GifCache, context: Context, url: String, listener: ((Long) -> Unit)?): Boolean {
        val file = cache.getFile(context, url)
        if (file.isFile && file.length() > 0) {
            listener?.invoke(file.length())
            return true
        }
        return downloadFile(cache, context, url, listener)
    }

    /** Downloads [url] into [cache]'s file for it, replacing what stood there; false when it fails. */
    @JvmStatic
    fun downloadFile(cache: GifCache, context: Context, url: String, listener: ((Long) -> Unit)?): Boolean {
        val file = cache.getFile(context, url)
        val part = File(file.path + ".part")
        return try {
            val size = URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            file.delete()
            val moved = part.renameTo(file)
            if (moved) listener?.invoke(size)
            moved
        } catch (e: IOException) {
            part.delete()
            false
        }
    }

    // Lite feed rows: the like/comment/share row, the upload counters, the loader and the image grid.

    /** The row's like state and counts, and what each of its buttons does; a null action does nothing. */
    @JvmStatic
    fun bindActionButtons(
        view: FeedActionButtonsView, liked: Boolean, likesCount: Int?, commentsCount: Int?,
        onLikeClicked: Runnable?, onCommentClicked: Runnable?, onShareClicked: Runnable?,
        onLikesCountClicked: Runnable?, onPrepareAnimation: Runnable?
    ) {
        view.setLiked(liked)
        view.setLikesCount(likesCount ?: 0)
        view.commentsCount = commentsCount ?: 0
        view.onLikeClicked = onLikeClicked?.let { action -> { action.run() } }
        view.onCommentClicked = onCommentClicked?.let { action -> { action.run() } }
        view.onShareClicked = onShareClicked?.let { action -> { action.run() } }
        view.onLikesCountClicked = onLikesCountClicked?.let { action -> { action.run() } }
        view.onPrepareAnimation = onPrepareAnimation?.let { action -> { action.run() } }
    }

    @JvmStatic
    fun setReactionState(
        view: FeedActionButtonsView, liked: Boolean, likesCount: Int?, commentsCount: Int?,
        onLikeClicked: Runnable?, onCommentClicked: Runnable?, onShareClicked: Runnable?,
        onLikesCountClicked: Runnable?, onPrepareAnimation: Runnable?
    ) = bindActionButtons(view, liked, likesCount, commentsCount, onLikeClicked, onCommentClicked, onShareClicked, onLikesCountClicked, onPrepareAnimation)

    /** The counters row of a post being uploaded. */
    @JvmStatic
    fun bindUploadActions(view: FeedUploadActionsView, onLike: Runnable?, onComment: Runnable?, count: Int, showBadge: Boolean) {
        view.binding.setOnLike(onLike)
        view.binding.setOnComment(onComment)
        view.binding.setCount(count)
        view.binding.setShowBadge(showBadge)
    }

    /**
     * The feed text: plain, or with its mentions as spans that [mentionListener] hears; with
     * [withAtSymbol] a mention reads "@name". [expanded] shows the whole text. [createdAt] only
     * marks the row the text belongs to.
     */
    @JvmStatic
    fun bindFeedMessage(
        view: FeedStyleableExpandTextView, message: FeedMessage?, mentionListener: MentionSpanHost.OnMentionClickListener?,
        onClick: Runnable?, withAtSymbol: Boolean, expanded: Boolean, createdAt: Long?
    ) {
        view.withAtSymbol = withAtSymbol
        view.expanded = expanded
        view.mentionClickCallback = mentionListener
        setOnClick(view, onClick)
        if (message != null) view.setFeedMessage(message)
    }

    @JvmStatic
    fun bindMessage(
        view: FeedStyleableExpandTextView, message: FeedMessage?, mentionListener: MentionSpanHost.OnMentionClickListener?,
        onClick: Runnable?, withAtSymbol: Boolean, expanded: Boolean, createdAt: Long?
    ) = bindFeedMessage(view, message, mentionListener, onClick, withAtSymbol, expanded, createdAt)

    @JvmStatic
    fun setFeedText(
        view: FeedStyleableExpandTextView, message: FeedMessage?, mentionListener: MentionSpanHost.OnMentionClickListener?,
        onClick: Runnable?, withAtSymbol: Boolean, expanded: Boolean, createdAt: Long?
    ) = bindFeedMessage(view, message, mentionListener, onClick, withAtSymbol, expanded, createdAt)

    /**
     * The row shows the images at [urls], then the drawables [icons], side by side, each [width] by
     * [height] pixels (wrapped when null) with [padding] pixels inside.
     */
    @JvmStatic
    fun setIcons(view: SimpleIconListView, urls: List<String>?, icons: List<Int>?, width: Float, height: Float?, padding: Float?) {
        SimpleIconListView.addImages(view, urls.orEmpty(), width.roundToInt(), height?.roundToInt(), null, 1f, padding?.roundToInt())
        icons.orEmpty().forEach { res ->
            val icon = ImageView(view.context)
            padding?.roundToInt()?.let { icon.setPadding(it, it, it, it) }
            icon.setImageResource(res)
            view.addView(icon)
            view.positionView(icon, width.roundToInt(), height?.roundToInt(), 1f)
        }
    }

    /** The row shows one tag per hashtag; null leaves it empty. */
    @JvmStatic
    fun bindTags(view: SimpleTagView, hashtags: List<String>?) = view.setHashtags(hashtags)

    @JvmStatic fun setHashtags(view: SimpleTagView, hashtags: List<String>?) = bindTags(view, hashtags)
    @JvmStatic fun setTagList(view: SimpleTagView, hashtags: List<String>?) = bindTags(view, hashtags)

    /** The grid shows the picked photos and videos of a post. */
    @JvmStatic
    fun bindImages(view: ImagesGridView, items: List<MediaItem>?) = view.setItems(items.orEmpty().map {
        ImagesGridView.GridItem(it.id, it.uri, if (it.type == MediaType.PHOTO) GridContentType.PHOTO else GridContentType.VIDEO)
    })

    @JvmStatic fun bindGalleryItems(view: ImagesGridView, items: List<MediaItem>?) = bindImages(view, items)
    @JvmStatic fun setImages(view: ImagesGridView, items: List<MediaItem>?) = bindImages(view, items)

    /** The grid shows a feed event's attachments, each with its file. */
    @JvmStatic
    fun bindAttachments(view: ImagesGridView, attachments: List<FeedAttachment>?) = view.setItems(attachments.orEmpty().map {
        // a video shows its thumbnail picture
        ImagesGridView.GridItem(it.id, if (it.resourceType == GridContentType.VIDEO) it.attachment.thumbnailUrl else it.attachment.fileUrl, it.resourceType, it.attachment)
    })

    @JvmStatic fun setAttachments(view: ImagesGridView, attachments: List<FeedAttachment>?) = bindAttachments(view, attachments)
    @JvmStatic fun setImageAttachments(view: ImagesGridView, attachments: List<FeedAttachment>?) = bindAttachments(view, attachments)

    /** What a tap on one of the grid's items does; null makes them plain. */
    @JvmStatic
    fun bindImageClickListener(view: ImagesGridView, listener: ImagesGridView.OnItemClickListener?) {
        view.onItemClicked = listener
    }

    @JvmStatic fun setImageClickListener(view: ImagesGridView, listener: ImagesGridView.OnItemClickListener?) = bindImageClickListener(view, listener)
    @JvmStatic fun setImageItemListener(view: ImagesGridView, listener: ImagesGridView.OnItemClickListener?) = bindImageClickListener(view, listener)
    @JvmStatic fun setImageListener(view: ImagesGridView, listener: ImagesGridView.OnItemClickListener?) = bindImageClickListener(view, listener)

    // Text with links

    @JvmStatic
    fun clickableSpan(onClick: () -> Unit): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }

    /**
     * Fills the %s places of [format] with the first of each pair, and sets the pair's span over
     * the text it put there.
     */
    @JvmStatic
    fun formatWithSpans(format: String, vararg spans: Pair<String, Any>): CharSequence {
        val text = SpannableString(String.format(format, *spans.map { it.first }.toTypedArray()))
        var from = 0
        for ((part, span) in spans) {
            val start = text.indexOf(part, from)
            if (start < 0) continue
            text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = start + part.length
        }
        return text
    }

    /** Opens the legal agreement that the terms of use and the privacy policy both link to. */
    @JvmStatic
    fun openLegalDocument(activity: Activity) {
        val link = Uri.parse(activity.getString(R.string.partner_agreement_link))
        activity.startActivity(Intent(Intent.ACTION_VIEW, link))
    }

    /** Opens the map app at [point], with [label] naming its pin. */
    @JvmStatic
    fun openMap(activity: Activity, point: GeoPoint, label: String?) {
        val place = "${point.latitude},${point.longitude}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=$place(${Uri.encode(label.orEmpty())})")))
    }

    @JvmStatic fun openLocation(activity: Activity, point: GeoPoint, label: String?) = openMap(activity, point, label)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    // Media

    /** The video's length in milliseconds, 0 when it can't be read. */
    @JvmStatic
    fun getVideoDuration(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
    }

    /** The extension that belongs to the content's MIME type, e.g. "jpg" for image/jpeg; a file's is its name's. */
    @JvmStatic
    fun getFileExtension(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.lastPathSegment?.substringAfterLast('.', "")
        else MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    @JvmStatic @JvmName("contextFileExtension") fun Context.getFileExtension(uri: Uri): String? = getFileExtension(this, uri)
    @JvmStatic @JvmName("contextVideoDuration") fun Context.getVideoDuration(uri: Uri): Long = getVideoDuration(this, uri)

    @JvmStatic fun mapVideos(videos: Array<VideoItem>): List<VideoItem> = videos.toList()

    // Dates

    /** The week that holds [date], from its [firstDay] to the sixth day after it. */
    @JvmStatic
    fun weekRangeFrom(date: LocalDate, firstDay: DayOfWeek): Pair<LocalDate, LocalDate> {
        val start = date.with(TemporalAdjusters.previousOrSame(firstDay))
        return start to start.plusDays(6)
    }

    /**
     * The name of a goal's frequency, as its card shows it (GoalCardBinding): a one-off goal reads
     * as weekly; IN_A_ROW has none.
     */
    @JvmStatic
    fun titleRes(frequency: GoalFrequency): Int = when (frequency) {
        GoalFrequency.DAILY -> R.string.lite_daily_habit
        GoalFrequency.WEEKLY, GoalFrequency.ONCE -> R.string.lite_weekly_habit
        GoalFrequency.MONTHLY -> R.string.lite_monthly_habit
        GoalFrequency.QUARTERLY -> R.string.lite_quarterly_habit
        GoalFrequency.BOUNDLESS -> R.string.lite_boundless_habit
        GoalFrequency.IN_A_ROW -> throw NoWhenBranchMatchedException()
    }

    @JvmStatic fun getFrequencyLabel(frequency: GoalFrequency): Int = titleRes(frequency)
    @JvmStatic fun frequencyToText(frequency: GoalFrequency): Int = titleRes(frequency)

    /** The week that holds [date], with weeks starting as the goals calendar shows them. */
    @JvmStatic
    fun weekRange(date: LocalDate): Pair<LocalDate, LocalDate> =
        weekRangeFrom(date, WeekFields.of(Locale.ENGLISH).firstDayOfWeek)

    /** The form that may leave out [firstDay]: [defaults] names it. */
    @JvmStatic
    fun weekBounds(date: LocalDate, firstDay: DayOfWeek?, defaults: Int): Pair<LocalDate, LocalDate> =
        if (firstDay != null) weekRangeFrom(date, firstDay) else weekRange(date)

    @JvmStatic fun toEpochSeconds(seconds: Long?): Long = seconds ?: 0L

    /** A surprise box of the server's answer, as the surprise day and the sticker chest show it. */
    @JvmStatic
    fun SurpriseBoxResponse.toSurpriseBox(): SurpriseBox =
        SurpriseBox(id, createdAt, nominatorFullName, nominatorId, nominatorProfileImageUrl, subCategoryName)

    /** A prize's media file as the sticker chest keeps it; an entry without its file has empty links. */
    @JvmStatic
    fun toPrizeMedia(media: PrizeResponse.PrizesMedia): PrizeMedia = media.attachment.let {
        PrizeMedia(media.id, Attachment(it?.id ?: 0, it?.fileUrl.orEmpty(), it?.fileThumbnailUrl.orEmpty(), it?.streamUrl, it?.optimizedUrl, it?.gifUrl), media.position)
    }

    // Values

    @JvmStatic fun intOrZero(value: Int?): Int = value ?: 0

    @JvmStatic fun compareInts(a: Int, b: Int): Int = a.compareTo(b)
    @JvmStatic fun compareIds(a: Int, b: Int): Int = a.compareTo(b)
    @JvmStatic fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()

    /** Two mention sets are equal when they hold the same mentions, in any order. */
    @JvmStatic
    fun areMentionSuggestsEqual(first: Collection<*>, second: Collection<*>): Boolean =
        first.size == second.size && first.containsAll(second)

    /** The avatar options by their JSON names, in declaration order, e.g. "eye" to 3. */
    @JvmStatic
    fun toOptionsMap(solterex: Solterex): Map<String, Int> =
        Gson().toJsonTree(solterex).asJsonObject.entrySet().associate { (key, value) -> key to value.asInt }

    // Lite custom views

    /** The initials given win over those of [fullName]; null size and elevation keep the view's defaults. */
    @JvmStatic
    fun bindAvatar(view: AvatarView, url: String?, initials: String?, initialsSize: Float?, fullName: String?, elevation: Float?) {
        view.bindAvatar(url, initials ?: AvatarColors.initials(fullName), initialsSize, elevation)
    }

    @JvmStatic fun bindAvatarDetails(view: AvatarView, url: String?, initials: String?, initialsSize: Float?, fullName: String?, elevation: Float?) =
        bindAvatar(view, url, initials, initialsSize, fullName, elevation)
    @JvmStatic fun bindAvatarImage(view: AvatarView, url: String?, initials: String?, initialsSize: Float?, fullName: String?, elevation: Float?) =
        bindAvatar(view, url, initials, initialsSize, fullName, elevation)
    @JvmStatic fun setAvatar(view: AvatarView, url: String?, initials: String?, initialsSize: Float?, fullName: String?, elevation: Float?) =
        bindAvatar(view, url, initials, initialsSize, fullName, elevation)

    /** The avatar keeps its place but shows nothing: no picture, disc or shadow. */
    @JvmStatic
    fun hideAvatar(view: AvatarView) {
        view.setImageDrawable(null)
        view.elevation = 0f
        view.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * The author's avatar and [title], the time ([time] in seconds) and, when [editable], the more
     * button; the avatar runs [onAvatarClick] and the more button [onMoreClick].
     */
    @JvmStatic
    fun bindHeader(
        view: FeedItemHeaderView, url: String?, initials: String?, initialsSize: Float?, fullName: String?,
        onAvatarClick: Runnable?, title: String?, time: Long, editable: Boolean, onMoreClick: Runnable?
    ) {
        view.findViewById<AvatarView>(R.id.ivAvatar)?.let {
            bindAvatar(it, url, initials, initialsSize, fullName, null)
            setOnClick(it, onAvatarClick)
        }
        // the author's name opens what the picture opens; with nothing to open, a tap on it passes to the row
        view.findViewById<View>(R.id.tvHeader).apply { setOnClick(this, onAvatarClick); isClickable = onAvatarClick != null }
        title?.let { view.setTitle(it) }
        view.setTime(time)
        view.setEditable(editable)
        view.setMoreClick { onMoreClick?.run() }
    }

    @JvmStatic fun bindFeedHeader(
        view: FeedItemHeaderView, url: String?, initials: String?, initialsSize: Float?, fullName: String?,
        onAvatarClick: Runnable?, title: String?, time: Long, editable: Boolean, onMoreClick: Runnable?
    ) = bindHeader(view, url, initials, initialsSize, fullName, onAvatarClick, title, time, editable, onMoreClick)
    @JvmStatic fun setHeader(
        view: FeedItemHeaderView, url: String?, initials: String?, initialsSize: Float?, fullName: String?,
        onAvatarClick: Runnable?, title: String?, time: Long, editable: Boolean, onMoreClick: Runnable?
    ) = bindHeader(view, url, initials, initialsSize, fullName, onAvatarClick, title, time, editable, onMoreClick)

    /** The event's author names the header; the avatar and time come through [bindHeader]. */
    @JvmStatic
    fun bindFeedEvent(view: FeedItemHeaderView, event: FeedEvent?) {
        event?.let { view.setTitle(it.author.fullName) }
    }

    @JvmStatic fun setFeedEvent(view: FeedItemHeaderView, event: FeedEvent?) = bindFeedEvent(view, event)
    @JvmStatic fun bindHeaderAuthor(view: FeedItemHeaderView, event: FeedEvent?) = bindFeedEvent(view, event)
    @JvmStatic fun bindNominationHeader(view: FeedItemHeaderView, event: FeedEvent?) = bindFeedEvent(view, event)

    /** A nomination with several people or awards; a null nomination leaves the view as it was. */
    @JvmStatic
    fun bindMultiple(
        view: FeedItemNominationMultipleView, nomination: FeedEventNomination?, onNominationClick: (() -> Unit)?,
        onAttachmentClick: FeedItemNominationMultipleView.AttachmentClickListener?, onProfileClick: FeedItemNominationView.ProfileClickListener?
    ) {
        nomination ?: return
        view.onAttachmentClick = onAttachmentClick
        view.onProfileClick = BindingNominationViewListener(onProfileClick)
        view.onNominationClick = onNominationClick
        view.setData(nomination)
    }

    @JvmStatic fun bindNomination(
        view: FeedItemNominationMultipleView, nomination: FeedEventNomination?, onNominationClick: (() -> Unit)?,
        onAttachmentClick: FeedItemNominationMultipleView.AttachmentClickListener?, onProfileClick: FeedItemNominationView.ProfileClickListener?
    ) = bindMultiple(view, nomination, onNominationClick, onAttachmentClick, onProfileClick)

    /** The header of a member's review shows while there is a review to head; its layout holds no views. */
    @JvmStatic
    fun bindReviewHeader(view: MemberReviewHeaderView, review: Review?) = setVisible(view, review != null)

    /** The prize's [text] (its name); the view shows no image for [imageUrl] and [imageRequest]. */
    @JvmStatic
    fun bindPrize(view: FeedItemPrizeView, text: String?, imageUrl: String?, imageRequest: RequestListener<Drawable>?) {
        text?.let { view.setTitle(it) }
    }

    @JvmStatic fun setPrizeTexts(view: FeedItemPrizeView, subtitle: String?, title: String?, imageRequest: RequestListener<Drawable>?) =
        bindPrize(view, subtitle, title, imageRequest)

    /** [nextFulfillAt] in seconds, [maxDuration] in seconds; null sizes keep the view's defaults. */
    @JvmStatic
    fun setCoolDown(view: StrategyCoolDownView, nextFulfillAt: Long, maxDuration: Long, fontSize: Float?, strokeWidth: Float?) {
        fontSize?.let { view.fontSize = it }
        strokeWidth?.let { view.strokeWidth = it }
        view.setTime(nextFulfillAt, maxDuration)
    }

    @JvmStatic fun bindCoolDown(view: StrategyCoolDownView, nextFulfillAt: Long, maxDuration: Long, fontSize: Float?, strokeWidth: Float?) =
        setCoolDown(view, nextFulfillAt, maxDuration, fontSize, strokeWidth)

    // Kotlin library functions under the names the callers use

    @JvmStatic fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    @JvmStatic fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    @JvmStatic fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
    @JvmStatic fun <R> filterByClass(items: Iterable<*>, type: Class<R>): List<R> = items.filterIsInstance(type)
    @JvmStatic fun annotationClass(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass
    @JvmStatic fun format(receiver: String.Companion, format: String, vararg args: Any?): String = receiver.format(format, *args)

    /** The failed Result that a continuation resumes with. */
    @JvmStatic
    @JvmName("createFailure")
    fun createFailure(exception: Throwable): Result<Any?> = Result.failure(exception)

    /** The size of a collection, or [default] for an iterable of unknown size. */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** The initial capacity a hash map needs to hold [expectedSize] entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> expectedSize + expectedSize / 3
        else -> Int.MAX_VALUE
    }

    /** Puts a value of any type the bundle can hold; a map goes in as a bundle of its entries. */
    @JvmStatic
    fun putValue(bundle: Bundle, key: String, value: Any?) {
        val converted = if (value is Map<*, *>) bundleOf(*value.map { (k, v) -> k.toString() to v }.toTypedArray()) else value
        bundle.putAll(androidx.core.os.bundleOf(key to converted))
    }

    /**
     * Runs [block] until it succeeds, up to [maxTimes] tries, waiting between tries from
     * [startPeriodMillis] up by [factor] to at most [maxPeriodMillis]. The last failure is thrown.
     */
    @JvmStatic
    suspend fun <T> retry(
        maxTimes: Int,
        startPeriodMillis: Long,
        maxPeriodMillis: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        var period = startPeriodMillis
        repeat(maxTimes - 1) {
            try {
                return block()
            } catch (e: Exception) {
                delay(period)
                period = (period * factor).toLong().coerceAtMost(maxPeriodMillis)
            }
        }
        return block()
    }
}
