package com.quaralio.consumer.ui.profile

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.followers.FollowersItem
import app.model.request.FavoriteSongRequestBody
import app.net.api.AccountApi
import app.net.api.FavoriteMusicApi
import app.net.api.FollowApi
import app.net.api.MainApi
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.quaralio.R
import com.quaralio.ScheduledJobs
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.edit.EditProfileActivity
import com.quaralio.consumer.ui.profile.solterex.SolterexActivity
import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.ui.profile.surprises.SurpriseListFragment
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.view_surprise.peel.PeelFragment
import com.quaralio.consumer.ui.view_surprise.sent.ViewSurpriseFragment
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.untilDone
import com.quaralio.consumer.watch.waitFor
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.hold
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * From the screen: the profile tab shows the user with the videos sent and
 * received (its menu's log-out: VideoActivityScreenTest); its "add bio" opens the bio editor, which saves it; its edit screen opens the avatar
 * editor, which saves an avatar and closes on the edit screen, which shows it; a profile's followers count opens
 * its followers, one of whom is followed from there; the favourites button opens the favourite videos,
 * where one (another's surprise, played as any video) is taken off the favourites from its page, and the favourite sounds.
 * The own followers screen, left with Back as soon as its list shows, leaves the profile showing.
 * A finger dragging the grid up scrolls the header away, so that a cell shows whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ProfileScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private lateinit var activity: VideoActivity

    /**
     * VideoActivity as the launcher opens it, past its tutorial: the profile that [button] opens (the bottom bar's
     * profile tab unless given), once it shows the user.
     */
    private fun openProfile(button: VideoActivity.() -> View = { findViewById(R.id.ivMe) }): Fragment {
        activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        tapAsSeen(activity.button())
        fun profile() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        waitFor("the profile") { profile()?.view?.findViewById<TextView>(R.id.fullNameTv)?.text?.isNotEmpty() == true }
        return profile()!!
    }

    /** Taps the profile's [button]; gives the list [list] of the screen it opens, once that shows an item. */
    private fun listOpenedBy(profile: Fragment, button: Int, list: Int): ListAdapter<*, *> {
        tapAsSeen(profile.requireView().findViewById(button))
        fun adapter() = activity.findViewById<RecyclerView>(list)?.adapter as ListAdapter<*, *>?
        untilDone { (adapter()?.itemCount ?: 0) > 0 }
        return adapter()!!
    }

    @Test
    // drawn as on a device: the header, which now keeps its height above the grid, measures its words as the device does
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProfileTabShowsTheUserWithTheVideosHeSentAndReceivedAndSwitchesToTheWorkApp() {
        ConsumerBackend().preferences.saveUserId(4)
        val profile = openProfile()
        fun lists() = profile.childFragmentManager.fragments.filterIsInstance<SurpriseListFragment>()
            .map { page -> (page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as SurpriseAdapter?)?.currentList.orEmpty().map { it.id } }
        untilDone { lists().size == 2 && lists().all { it.isNotEmpty() } }

        assertEquals("Dario Brandt", profile.requireView().findViewById<TextView>(R.id.fullNameTv).text.toString())
        // His own feed video, and the surprise Ava sent him.
        assertTrue(1 in lists()[0])
        assertTrue(2 in lists()[1])

        // its switch to the work app opens the work app in its place
        tapAsSeen(profile.requireView().findViewById(R.id.switchToWorkBtn))
        assertEquals(LiteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerDraggingTheGridUpScrollsTheHeaderAwayAndShowsACellWhole() {
        ConsumerBackend().preferences.saveUserId(4)
        val profile = openProfile()
        fun sent() = profile.childFragmentManager.fragments.filterIsInstance<SurpriseListFragment>()
            .firstOrNull { it.type == ProfileVideoListType.SENT }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        untilDone { sent()?.findViewHolderForAdapterPosition(0) != null }
        val grid = sent()!!

        // a finger on the grid's strip under the header, dragged up across the screen
        val rect = Rect().also { grid.getGlobalVisibleRect(it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = grid.rootView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(),
            action, rect.exactCenterX(), rect.exactCenterY() - dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); touch(MotionEvent.ACTION_MOVE, step * 32f) }
        touch(MotionEvent.ACTION_UP, 640f)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        untilDone { !profile.requireView().findViewById<View>(R.id.profileView).getGlobalVisibleRect(rect) }

        assertFalse("the header still shows", profile.requireView().findViewById<View>(R.id.profileView).getGlobalVisibleRect(rect))
        assertTrue(cell.getGlobalVisibleRect(rect))
        assertEquals("the cell's height shown", cell.height, rect.height())
    }

    @Test
    fun aFollowerOfAnotherProfileIsFollowedThenUnfollowedFromItsFollowersScreen() {
        val me = newMember()
        // Ava's profile, from the name on her video
        val profile = openProfile { feedActions(2).requireView().findViewById(R.id.tvUser) }
        val followers = listOpenedBy(profile, R.id.followersCountTv, R.id.followersRv)
        // Ben follows Ava.
        val ben = followers.currentList.indexOfFirst { (it as FollowersItem).userName == "ben" }
        val rows = activity.findViewById<RecyclerView>(R.id.followersRv)
        rows.scrollToPosition(ben)
        untilDone { rows.findViewHolderForAdapterPosition(ben) != null }

        tapAsSeen(rows.findViewHolderForAdapterPosition(ben)!!.itemView.findViewById(R.id.followButton))
        fun followings() = onMain { me.api<FollowApi>().getFollowings(me.preferences.getUserId(), "", 1) }.body()!!.map { it.username }
        untilDone { "ben" in followings() }

        assertEquals(listOf("ben"), followings())

        // the same button, now "unfollow", unfollows him
        fun button() = rows.findViewHolderForAdapterPosition(ben)!!.itemView.findViewById<TextView>(R.id.followButton)
        untilDone { button().text.toString() == activity.getString(R.string.unfollow) }
        tapAsSeen(button())
        untilDone { "ben" !in followings() && button().text.toString() == activity.getString(R.string.follow) }

        assertEquals(emptyList<String>(), followings())
        assertEquals(activity.getString(R.string.follow), button().text.toString())

        // the top bar's back arrow leads back to Ava's profile
        tapAsSeen(activity.findViewById(R.id.tvLeftAction))
        untilDone { activity.findViewById<TextView>(R.id.fullNameTv)?.text?.toString() == "Ava Lindqvist" }
        assertEquals("Ava Lindqvist", activity.findViewById<TextView>(R.id.fullNameTv).text.toString())
    }

    @Test
    fun theOwnFollowersScreenLeftAsSoonAsItsListShowsLeavesTheProfileShowing() {
        ConsumerBackend().preferences.saveUserId(4)
        val profile = openProfile()
        // what the main thread throws, which would close the app on a phone
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val thrown = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> thrown += e }
        // the screen's refetch of the own profile waits on the server while the screen is left
        hold("GET /users/4")
        try {
            listOpenedBy(profile, R.id.followersCountTv, R.id.followersRv)
            waitFor("the refetch of the profile") { "GET /users/4" in hold("GET /users/4") }
            activity.onBackPressed()
            untilDone { activity.findViewById<View>(R.id.followersRv) == null }
            hold()
            untilDone { activity.findViewById<TextView>(R.id.fullNameTv)?.text?.toString() == "Dario Brandt" }
        } finally {
            hold()
            main.uncaughtExceptionHandler = handler
        }

        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals("Dario Brandt", activity.findViewById<TextView>(R.id.fullNameTv).text.toString())
    }

    @Test
    fun aBioAddedFromTheProfileIsSavedOnItsEditScreen() {
        val me = newMember()
        tapAsSeen(openProfile().requireView().findViewById(R.id.addBioAction))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        untilDone { edit.findViewById<EditText>(R.id.inputEt) != null }

        edit.findViewById<EditText>(R.id.inputEt).setText("Collects sunsets")
        tapAsSeen(edit.findViewById(R.id.tvRightAction))
        fun bio() = onMain { me.api<AccountApi>().getUser(me.preferences.getUserId()) }.bio
        untilDone { bio() == "Collects sunsets" }

        assertEquals("Collects sunsets", bio())
    }

    @Test
    fun aUsernameAndAPlacePickedFromTheEditScreenAreSaved() {
        val me = newMember()
        tapAsSeen(openProfile().requireView().findViewById(R.id.editProfileBtn))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        untilDone { edit.findViewById<View>(R.id.usernameEIV) != null }
        edit.findViewById<View>(R.id.usernameEIV).performClick()
        fun user() = onMain { me.api<AccountApi>().getUser(me.preferences.getUserId()) }
        // typed once the field shows the loaded username, which the loaded profile writes over the field
        val loaded = user().username
        waitFor("the loaded username") { edit.findViewById<EditText>(R.id.inputEt)?.text?.toString() == loaded }
        edit.findViewById<EditText>(R.id.inputEt).setText("nia_hale")
        tapAsSeen(edit.findViewById(R.id.tvRightAction))
        untilDone { user().username == "nia_hale" && edit.findViewById<View>(R.id.locationEIV) != null }
        assertEquals("nia_hale", user().username)

        // the location row, its place search (the Places stand-in), and the place picked there
        edit.findViewById<View>(R.id.locationEIV).performClick()
        untilDone { edit.findViewById<View>(R.id.profileLocationTv) != null }
        edit.findViewById<View>(R.id.profileLocationTv).performClick()
        val search = shadowOf(edit).nextStartedActivity
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search).setup().get()
        fun field(group: ViewGroup) = (group.getChildAt(0) as EditText) to (group.getChildAt(1) as ListView)
        val (query, found) = field(places.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        query.setText("Dunmere")
        untilDone { found.adapter.count > 0 }
        found.performItemClick(null, 0, 0)
        untilDone { places.isFinishing }
        shadowOf(edit).receiveResult(search, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        assertEquals("Dunmere, Southmere", edit.findViewById<TextView>(R.id.profileLocationTv).text.toString())
        tapAsSeen(edit.findViewById(R.id.tvRightAction))
        untilDone { user().city == "Dunmere" }

        assertEquals("Southmere", user().country)
    }

    @Test
    fun theLocationScreenAskedForTheCurrentPlaceIsLeftWithItsBackArrowBeforeAFix() {
        newMember()
        val profile = openProfile()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tapAsSeen(profile.requireView().findViewById(R.id.editProfileBtn))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        untilDone { edit.findViewById<View>(R.id.locationEIV) != null }
        edit.findViewById<View>(R.id.locationEIV).performClick()
        // the current place asked for, then the screen left before any fix came
        untilDone { edit.findViewById<View>(R.id.getCurrentLocationBtn) != null }
        tapAsSeen(edit.findViewById(R.id.getCurrentLocationBtn))
        tapAsSeen((edit.findViewById<View>(R.id.getCurrentLocationBtn).parent as View).findViewById<View>(R.id.topBar).findViewById(R.id.tvLeftAction))
        untilDone { edit.findViewById<View>(R.id.getCurrentLocationBtn) == null }

        assertTrue(edit.findViewById<View>(R.id.locationEIV).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAvatarMadeFromTheEditScreenIsSavedThenRemoved() {
        val me = newMember()
        tapAsSeen(openProfile().requireView().findViewById(R.id.editProfileBtn))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        fun row() = edit.findViewById<View>(R.id.solterexEIV)?.findViewById<TextView>(R.id.editValueTv)?.text?.toString()
        waitFor("the avatar row's Create") { row() == edit.getString(R.string.crete) }
        fun editor() = tapAsSeen(edit.findViewById(R.id.solterexEIV)).let {
            Robolectric.buildActivity(SolterexActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        }
        // the gender screen's arrow leaves the avatar editor, which the edit screen's avatar row opens again
        val left = editor()
        untilDone { left.findViewById<View>(R.id.topBar) != null }
        tapAsSeen(left.findViewById<View>(R.id.topBar).findViewById(R.id.tvLeftAction))
        waitFor("the editor left") { left.isFinishing }
        val avatar = editor()

        // the gender screen's male default, saved as it is from the editor: its picture goes up (the upload job run as
        // the system runs it) and the editor closes on the edit screen, which shows that picture
        untilDone { avatar.findViewById<View>(R.id.defaultMaleSolterexIv)?.hasOnClickListeners() == true }
        tapAsSeen(avatar.findViewById(R.id.defaultMaleSolterexIv))
        fun centre(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            .run { getPixel(width / 2, height / 2) }
        untilDone { avatar.findViewById<ImageView>(R.id.previewSolterexIv)?.drawable != null }
        val made = centre(avatar.findViewById(R.id.previewSolterexIv))
        tapAsSeen(avatar.findViewById(R.id.saveBtn))
        waitFor("the editor closed") { ScheduledJobs.runPending(); avatar.isFinishing }
        fun user() = onMain { me.api<AccountApi>().getUser(me.preferences.getUserId()) }
        assertTrue(user().hasSolterex)
        waitFor("the avatar on the edit screen") { centre(edit.findViewById(R.id.editProfileIv)) == made && row() == edit.getString(R.string.edit) }

        // its avatar row now opens the avatar screen, whose "remove" unlinks it
        val nav = edit.findNavController(R.id.nav_host)
        tapAsSeen(edit.findViewById(R.id.solterexEIV))
        untilDone { edit.findViewById<View>(R.id.unlinkSolterexBtn) != null }
        tapAsSeen(edit.findViewById(R.id.unlinkSolterexBtn))
        untilDone { !user().hasSolterex && nav.currentDestination?.id == R.id.editProfileFragment }

        assertFalse(user().hasSolterex)
        assertEquals(R.id.editProfileFragment, nav.currentDestination?.id)
    }

    @Test
    fun theFavouritesButtonListsTheFavouriteVideosAndOneIsUnfavouritedFromItsPage() {
        val me = newMember()
        // Ava's surprise to Dario
        onMain { me.api<FavoriteMusicApi>().favoriteFeedInstance(2) }

        val videos = listOpenedBy(openProfile(), R.id.favoritesBtn, R.id.favoriteVideosRv)
        assertEquals(listOf(2), videos.currentList.map { (it as FeedInstance).id })

        // the video's page, its share sheet, and the sheet's favourite row
        val grid = activity.findViewById<RecyclerView>(R.id.favoriteVideosRv)
        untilDone { grid.findViewHolderForAdapterPosition(0) != null }
        tapAsSeen(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        // played as any video: not Dario's peel, no thank-you note for Ava
        fun page() = activity.supportFragmentManager.fragments.flatMap { it.withChildren() }.firstOrNull { (it is ViewSurpriseFragment || it is PeelFragment) && it.view != null }
        untilDone { page() != null }
        assertTrue(page() is ViewSurpriseFragment)
        assertEquals(activity.getString(R.string.add_comment), page()!!.requireView().findViewById<View>(R.id.noteView).findViewById<TextView>(R.id.input).hint.toString())
        fun actions() = activity.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<VideoActionFragment>().firstOrNull { it.view != null }
        untilDone { actions() != null }
        tapAsSeen(actions()!!.requireView().findViewById(R.id.shareButton))
        fun rows() = actions()!!.childFragmentManager.findFragmentByTag("dialog_ShareFragment")?.view?.findViewById<RecyclerView>(R.id.videoActionsRv)
        untilDone { rows()?.findViewHolderForAdapterPosition(2) != null }
        tapAsSeen(rows()!!.findViewHolderForAdapterPosition(2)!!.itemView)
        fun favourite() = onMain { me.api<MainApi>().getFeed() }.single { it.id == 2 }.isFavoriteForCurrentUser
        untilDone { !favourite() }

        assertFalse(favourite())
    }

    @Test
    fun aFavouriteSoundShowsOnTheFavouritesSoundsPage() {
        val me = newMember()
        onMain { me.api<FavoriteMusicApi>().updateFavoriteMusic(FavoriteSongRequestBody("1002")) }
        val profile = openProfile()
        // once VideoActivity's start has kept the catalog's token (VideoViewModel)
        untilDone { me.preferences.preferences.getString("APPLE_MUSIC_TOKEN", null) != null }
        tapAsSeen(profile.requireView().findViewById(R.id.favoritesBtn))
        // the sounds page, as a swipe shows it
        untilDone { activity.findViewById<ViewPager2>(R.id.viewPager2)?.adapter?.itemCount == 2 }
        activity.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(1, false)
        fun row() = activity.findViewById<RecyclerView>(R.id.favoriteSoundsRv)?.findViewHolderForAdapterPosition(0)?.itemView
        untilDone { row()?.findViewById<TextView>(R.id.soundName)?.text?.isNotEmpty() == true }

        assertEquals("Harbor Lights", row()!!.findViewById<TextView>(R.id.soundName).text.toString())
        assertEquals("Mira Sol", row()!!.findViewById<TextView>(R.id.soundAuthor).text.toString())
    }
}
