package app

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.animation.HoverElevationScrollListener2
import app.animation.Result2
import app.cache.gif.GifCache
import app.common.pausePlayer
import app.common.setSoundEnabled
import app.data.dto.TeamMemberEntity
import app.data.response.PagedList
import app.data.response.ProfileResponse
import app.model2.PageInfo
import app.ui.bindings.AvatarColors
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import com.quaralio.lite_android.ui.view.GradientView
import com.quaralio.lite_android.utils.ScrollPosition

/*
 * Helpers that files of several parts import from package app in these forms and that stand
 * nowhere else under these names. Where app.BindingAdapters or app.common holds the work, they
 * hand on to it.
 */

// Resources

fun colorOf(fragment: Fragment, @ColorRes id: Int): Int = BindingAdapters.resolveColor(fragment.requireContext(), id)

fun drawableOf(context: Context, @DrawableRes id: Int): Drawable? = BindingAdapters.resolveDrawable(context, id)

@JvmName("contextDrawableOf")
fun Context.drawableOf(@DrawableRes id: Int): Drawable? = drawableOf(this, id)

/** A copy of the drawable of its own: corner radii or colours set on it reach no other user. */
fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? = drawableOf(context, id)?.mutate()

/** The dimension in pixels, unrounded. */
fun Fragment.dimension(@DimenRes id: Int): Float = resources.getDimension(id)

// Fragments

/**
 * The enclosing fragment; with [skipNavHost] the NavHostFragments between are passed over, so a
 * destination gets the screen that holds its host. Null without one.
 */
fun Fragment.findParentFragment(skipNavHost: Boolean): Fragment? {
    var parent = parentFragment
    while (skipNavHost && parent is NavHostFragment) parent = parent.parentFragment
    return parent
}

fun <T : Fragment> Fragment.findParentFragmentOfType(type: Class<T>): T = BindingAdapters.findParentFragment(this, type)

/** The destination the host shows now. */
val NavHostFragment.navigationFragment: Fragment?
    get() = BindingAdapters.currentFragment(this)

// Views

/** A listener that lifts [view] while this scroll view is away from its top; attach() starts it. */
fun ScrollView.createHoverElevationListener(view: View): HoverElevationScrollListener2 =
    HoverElevationScrollListener2(view, this, ScrollPosition.OnTop, 0, 8)

/**
 * Corner radii from the start and end corners (left to right). The drawable's own corner
 * radii give way to these.
 */
fun GradientDrawable.setCornerRadiiByCorners(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f
) {
    setCornerRadii(floatArrayOf(topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart))
}

fun GradientDrawable.setCornerRadii(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
    setCornerRadiiByCorners(topStart, topEnd, bottomEnd, bottomStart)

/** A gradient from clear to [color] ("#RRGGBB"); a colour that does not parse leaves the view as it is. */
fun GradientView.setGradientBackground(color: String) = BindingAdapters.setGradientColor(this, color)

/**
 * The list scrolls inside [container] (a bottom sheet's content): while it can still scroll up, the
 * sheet does not take the drag.
 */
fun RecyclerView.setupNestedScroll(container: ViewGroup) {
    isNestedScrollingEnabled = true
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN || e.actionMasked == MotionEvent.ACTION_MOVE) {
                container.requestDisallowInterceptTouchEvent(rv.canScrollVertically(-1))
            }
            return false
        }
    })
}

// Players

/** Stops the player, takes it out of the playing players and frees it. */
fun SimpleExoPlayer.releasePlayer() {
    pausePlayer()
    stop()
    release()
}

fun SimpleExoPlayer.setVolumeEnabled(enabled: Boolean) = setSoundEnabled(enabled)

// Live data

fun <T> MutableLiveData<T>.setLiveValue(value: T) {
    this.value = value
}

// Cached files

/** The url's file stands in the cache and is not empty. */
fun GifCache.isCached(context: Context, url: String): Boolean = getFile(context, url).let { it.isFile && it.length() > 0 }

/** Downloads the url into the cache unless it stands there; blocks, so it runs off the main thread. */
fun GifCache.downloadGif(context: Context, url: String, listener: ((Long) -> Unit)? = null): Boolean =
    BindingAdapters.downloadGif(this, context, url, listener)

// Paged results and lite models

fun <T, R> PagedList<T>.mapPagedList(transform: (T) -> R): PagedList<R> =
    PagedList(data.map(transform), hasMorePage, totalCount)

fun pageInfoOf(page: PagedList<*>): PageInfo = PageInfo(page.hasMorePage, page.totalCount)

/** The data of a success, null for an error. */
@Suppress("UNCHECKED_CAST")
fun <T> Result2<T>.unwrapResult(): T? = if (this is Result2.Success<*>) data as T else null

/**
 * The team member a profile stands for, stored with the page it came in; null for a profile
 * without an id. Owners and admins count as managers.
 */
fun ProfileResponse.takeOrNull(pageInfo: PageInfo): TeamMemberEntity? = if (id == 0L) null else TeamMemberEntity(
    id, teamId, fullName, email, coverImage, position, profileImageUrl,
    role == Role.OWNER.key || role == Role.ADMIN.key, city, null, address,
    AvatarColors.initials(fullName), slug, solterexData, pageInfo
)

/** A member's team id; none is 0. */
fun Long?.teamIdToLong(): Long = orZero()

/** The avatar options by their names, e.g. "eye" to 3. */
fun Solterex.solterexToMap(): Map<String, Int> = BindingAdapters.toOptionsMap(this)

// Numbers: null counts as zero

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

/** Loads the image at [url], showing [placeholder] until it arrives and where none loads. */
fun ImageView.setImageUrl(url: String?, @DrawableRes placeholder: Int) = BindingAdapters.loadImage(this, url, placeholder)

/** A profile of the employee search as a nominee: owners and admins count as managers. */
fun ProfileResponse.toNominationTeamMember(): NominationTeamMember = NominationTeamMember(
    id, teamId.orZero(), fullName.orEmpty(), email.orEmpty(), coverImage.orEmpty(), position.orEmpty(),
    profileImageUrl.orEmpty(), role == Role.OWNER.key || role == Role.ADMIN.key, city.orEmpty(), "",
    address.orEmpty(), AvatarColors.initials(fullName), solterexData, false, slug.orEmpty()
)
