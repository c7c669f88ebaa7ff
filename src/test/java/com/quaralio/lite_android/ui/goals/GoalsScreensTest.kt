package com.quaralio.lite_android.ui.goals

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.data.dto.RecordVideoDraft
import app.db.dao.ItemDao
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.view.StrategyCoolDownView
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import app.network.api.ProfileApi
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.lite_android.ui.video.preview.text_edit.TextEditorDialog
import com.quaralio.lite_android.ui.video.preview.view.MotionView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import app.network.api.ReactionApi
import com.quaralio.ScheduledJobs
import com.quaralio.lite_android.ui.video.preview.PreviewFragment
import com.quaralio.lite_android.ui.video.record.RecordVideoFragment
import com.quaralio.lite_android.ui.video.record.VideoRecordBottomSheetFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import video.clip.VideoClip
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.BindingAdapters
import app.databinding.AllGoalsBinding
import app.databinding.DateRangeBinding
import app.databinding.FeedReactionItemBinding
import app.databinding.FeedUploadBinding
import app.feed.model.CreatedReaction
import app.network.api.FeedApi
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.commonToMainProject.share.ShareFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.call
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet
import com.quaralio.lite_android.ui.feed.likes_list.LikesListBottomSheet
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import app.databinding.GoalCardBinding
import app.databinding.GoalsDetailBinding
import app.databinding.SwitchListBinding
import app.goal.model.Goal
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem
import app.reaction.dialog.StartReactionDialog
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsFragment
import com.quaralio.lite_android.ui.goals.all_goals.FilterSelectorBottomSheet
import com.quaralio.lite_android.ui.goals.my_goals.CalendarBottomSheet
import com.quaralio.lite_android.ui.goals.my_goals.MyGoalsFragment
import com.quaralio.lite_android.ui.goals.my_goals.detailed_habit.DetailedHabitFragment
import com.quaralio.lite_android.ui.goals.my_goals.detailed_habit.PeriodSelectorBottomSheet
import com.quaralio.lite_android.ui.goals.my_goals.strategy_educate.StrategyEducateDialog
import com.quaralio.lite_android.ui.goals.my_tasks.MyTasksFragment
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From LiteActivity signed in, the goals tab opened by the drawer: my goals from the stand-in
 * server (the app's settings reaching the goal cards), a goal's tap opening its statistics, another period
 * picked there by its word, the statistics left by the system's back; a goal logged by its icon,
 * its privacy toggled by its eye; a strategic goal logged once before, logged again, showing its strategy
 * tips; all goals' habit categories, a category's tap opening it under its habits, and the title, which
 * names the filter, offering the others in the filter sheet.
 * On the tasks page: a task typed in the new-task field is sent as the keyboard closes,
 * completed by its box and deleted by a left swipe.
 * The reaction a logged goal offers, recorded, given a GIF and a text and posted from its preview,
 * whichever of the preview's merge and my goals' draft watcher ends first; on its feed row, the server's counts after
 * a pull, the likes list, a comment, an unlike and a share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp") // a phone's height: my goals' welcome card leaves the goal rows on screen
class GoalsScreensTest {

    private fun LiteActivity.rows() = findViewById<RecyclerView?>(R.id.rvHabits)?.children
        ?.map { (it.findViewById<TextView?>(R.id.tvCategoryTitle) ?: it.findViewById<TextView>(R.id.tvName)).text.toString() }
        ?.toList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun goalsTab(page: Int, email: String = "ben@northwind.example", vararg overrides: Module): LiteActivity {
        GoalsBackend.signIn(email)
        loadKoinModules(overrides.toList())
        val activity = LiteScreens.start().get()
        // the drawer's goals item
        activity.getViewModel().navigationHolder.event.value = R.id.goalsFragment
        LiteScreens.await { activity.findViewById<ViewPager?>(R.id.vpGoalsPager)?.adapter?.count == 3 }
        activity.findViewById<ViewPager>(R.id.vpGoalsPager).currentItem = page
        return activity
    }

    private fun <T> LiteActivity.find(type: Class<T>) = GoalsBackend.find(supportFragmentManager, type)

    /** Ben's own goal's row on my goals (a goal card: a system goal's card may name the same habit), once listed. */
    private fun LiteActivity.goalRow(name: String = "Helping hand"): View? =
        findViewById<RecyclerView?>(R.id.rvGoals)?.children?.firstOrNull { name in texts(it) && it.findViewById<View>(R.id.container) != null }

    private fun LiteActivity.logged() = goalRow()!!.findViewById<ViewGroup>(R.id.stats).childCount

    /** The feed's first event's position: a prize that waits for the user's rating has its row before the events. */
    private fun RecyclerView.firstEvent() = (adapter as FeedAdapter).currentList.indexOfFirst { it is FeedEvent }

    /** The feed dragged up slowly (no fling), as a finger does, until [view] shows whole: a prize row can push it off the screen. */
    private fun LiteActivity.dragUntilSeen(feed: RecyclerView, view: () -> View) {
        val rect = Rect()
        repeat(10) {
            if (view().getGlobalVisibleRect(rect) && rect.height() == view().height) return
            val at = IntArray(2).also { feed.getLocationInWindow(it) }
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, dy: Float) = dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, at[0] + 100f, at[1] + feed.height / 2f - dy, 0))
            touch(MotionEvent.ACTION_DOWN, 0f)
            for (step in 1..10) { LiteScreens.run(16); touch(MotionEvent.ACTION_MOVE, step * 15f) }
            repeat(10) { LiteScreens.run(16); touch(MotionEvent.ACTION_MOVE, 150f) }
            touch(MotionEvent.ACTION_UP, 150f)
            LiteScreens.await { !feed.isAnimating && feed.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        }
    }

    @Test
    fun aDayPickedInTheCalendarShowsItsWeek() {
        val activity = goalsTab(0)
        LiteScreens.await { activity.goalRow() != null }
        val model = activity.find(MyGoalsFragment::class.java)!!.viewModel
        val before = model.goals.value
        val header = { activity.findViewById<RecyclerView>(R.id.rvGoals).children.first { it.getTag(R.id.dataBinding) is DateRangeBinding } }
        header().performClick()
        LiteScreens.await { activity.find(CalendarBottomSheet::class.java)?.view != null }

        // the 15th of the month before
        val sheet = activity.find(CalendarBottomSheet::class.java)!!.requireView()
        sheet.findViewById<View>(R.id.previousMonth).performClick()
        val calendar = sheet.findViewById<ViewGroup>(R.id.calendarView)
        calendar.children.flatMap { (it as ViewGroup).children }.first { "15" in texts(it) }.performClick()
        val day = YearMonth.now().minusMonths(1).atDay(15)
        val week = BindingAdapters.weekRange(day).toList().joinToString(" – ") { it.format(DateTimeFormatter.ofPattern("MM/dd")) }
        // the header and the rows: the goals the server gives for that week
        LiteScreens.await { week in texts(header()) && model.goals.value !== before }
        val rows = (activity.findViewById<RecyclerView>(R.id.rvGoals).adapter as DelegationAdapter).getItems<ListItem>()
        assertTrue(model.goals.value!!.all { goal -> rows.any { it === goal } })
    }

    /** A tap as a user's: once the view shows, is enabled and has a size. */
    private fun tap(view: View) {
        LiteScreens.await { view.isShown && view.isEnabled && view.width > 0 && view.height > 0 }
        view.performClick()
    }

    /**
     * The record draft's store, the app's own, with the two ends of the preview's merge put in one order: the merge's
     * success (the update of the draft with its final video returning to the preview) and my goals' draft watcher
     * (that draft reaching it: it posts the reaction and deletes the draft). Both come on the main thread, from Room's
     * threads, in either order.
     */
    private class OrderedDrafts(private val dao: ItemDao, private val watcherFirst: Boolean) : ItemDao by dao {
        private val merged = CompletableDeferred<Unit>()
        private val watched = CompletableDeferred<Unit>()

        override suspend fun update(recordVideoDraft: RecordVideoDraft) {
            dao.update(recordVideoDraft)
            if (recordVideoDraft.finalVideoPath == null) return
            merged.complete(Unit)
            if (watcherFirst) withContext(Dispatchers.IO) { watched.await() }
        }

        override suspend fun deleteAll() {
            dao.deleteAll()
            if (merged.isCompleted) watched.complete(Unit)
        }

        override fun observeAll() = dao.observeAll().onEach { if (it?.finalVideoPath != null && !watcherFirst) merged.await() }
    }

    private fun drafts(watcherFirst: Boolean) =
        module(override = true) { single<ItemDao> { OrderedDrafts(get<LiteDatabase>().recordVideoDraftDao(), watcherFirst) } }

    /** Logs the goal by its icon, which offers a reaction. */
    private fun LiteActivity.log(habit: String) {
        LiteScreens.await { goalRow(habit) != null }
        tap((goalRow(habit)!!.findViewById<View>(R.id.container).getTag(R.id.dataBinding) as GoalCardBinding).startIcon)
        LiteScreens.await { find(StartReactionDialog::class.java)?.view != null }
    }

    /**
     * The reaction offered for the logged goal recorded, a GIF and a text laid on its preview, and posted: the server
     * has it under the goal's habit, the app goes on to the feed, which shows it first, with nothing thrown on the way
     * (a phone's app would close), and my goals come back without the record sheet. The reactions' habits.
     */
    private fun LiteActivity.postAReaction(habit: String): List<String?> {
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val thrown = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            tap(find(StartReactionDialog::class.java)!!.requireView().findViewById(R.id.tvShotVideo)) // "Record a reaction"
            // the record sheet's recording (the camera's clip), then a GIF and a text on its preview
            val step = { (find(VideoRecordBottomSheetFragment::class.java)?.childFragmentManager?.findFragmentById(R.id.record_video_nav_host) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment }
            LiteScreens.await { (step() as? RecordVideoFragment)?.viewModel?.recordDraftLiveData?.value != null }
            // a take (the record button held four seconds): Discard and Save show their words, close its cross
            val recorder = step()!!.requireView()
            val down = SystemClock.uptimeMillis()
            recorder.findViewById<View>(R.id.btnRecord).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            LiteScreens.run(4000)
            recorder.findViewById<View>(R.id.btnRecord).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
            LiteScreens.await { recorder.findViewById<View>(R.id.btnDiscard).isShown }
            fun word(text: String) = ArrayList<View>().also { recorder.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == text }
            assertTrue(word("Discard").isShown && word("Save").isShown)
            val close = recorder.findViewById<ImageView>(R.id.ivClose).drawable as BitmapDrawable
            assertTrue(close.bitmap.sameAs(BitmapFactory.decodeResource(resources, R.drawable.ic_consumer_close)))
            val clip = File(cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(7, 8, 9)) }
            (step() as RecordVideoFragment).onVideoRecorded(listOf(VideoClip(3000, clip.absolutePath)), 15_000, false)
            LiteScreens.await { step() is PreviewFragment }
            val preview = step()!!.requireView()
            tap(preview.findViewById(R.id.btnStickers))
            val gifs = { (step()!!.childFragmentManager.findFragmentByTag("stickers") as GiphyBottomSheetDialog?)?.view?.findViewById<RecyclerView>(R.id.rvStickers) }
            LiteScreens.await { gifs()?.childCount ?: 0 > 0 }
            tap(gifs()!!.getChildAt(0))
            tap(preview.findViewById(R.id.btnText))
            val editor = ShadowDialog.getLatestDialog() as TextEditorDialog
            LiteScreens.await { editor.findViewById<EditText>(R.id.etInput)!!.measuredWidth > 0 }
            editor.findViewById<EditText>(R.id.etInput)!!.setText("Well done")
            tap(editor.findViewById(R.id.btnDone)!!)
            LiteScreens.await { preview.findViewById<MotionView>(R.id.motionView).entities.size == 2 }
            tap(preview.findViewById(R.id.btnNext)) // "Post"

            // the app goes on to the feed, which shows it being sent while its video uploads: the author's name with
            // a width, then its video, then its buttons and progress
            val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
            val feed = { findViewById<RecyclerView>(R.id.rvFeed) }
            val sending = { feed()?.findViewHolderForAdapterPosition(1)?.itemView?.getTag(R.id.dataBinding) as? FeedUploadBinding }
            LiteScreens.await { LiteScreens.shown(this) is FeedFragment && sending()?.uploadActions?.isShown == true && !feed().isAnimating }
            sending()!!.run {
                assertTrue("the sending row's name has no width", headerView.findViewById<TextView>(R.id.tvHeader).width > 0)
                assertTrue("the sending row's header, video and progress overlap, or no video", top(headerView) + headerView.height <= top(imagesGridView) &&
                    imagesGridView.height > 0 && top(imagesGridView) + imagesGridView.height <= top(uploadActions))
            }
            // the server has it; the feed shows it first, in place of the sending row
            val reactions = { runBlocking { KoinContextHandler.get().get<ReactionApi>().getReactions() }.map { it.description } }
            LiteScreens.await { ScheduledJobs.runPending(); habit in reactions() }
            val name = runBlocking { KoinContextHandler.get().get<ProfileApi>().getProfile() }.fullName!!
            val posted = { feed().findViewHolderForAdapterPosition(feed().firstEvent())?.itemView?.getTag(R.id.dataBinding) as? FeedReactionItemBinding }
            val items = { (feed().adapter as FeedAdapter).currentList }
            LiteScreens.await { LiteScreens.shown(this) is FeedFragment && posted()?.let { name in texts(it.root) } == true && !feed().isAnimating }
            assertTrue("the sending row stayed", items().none { it is CreatedReaction })
            // its row as a user reads it: the author's name with a width, then its video, then its buttons
            val row = posted()!!
            assertTrue("the author's name has no width", row.headerView.findViewById<TextView>(R.id.tvHeader).width > 0)
            assertTrue("header, video and buttons overlap, or no video", top(row.headerView) + row.headerView.height <= top(row.imagesGrid) && row.imagesGrid.height > 0 &&
                top(row.imagesGrid) + row.imagesGrid.height <= top(row.actionButtons))
            // liked from its row: the server has the like, the row shows it, and no sending row comes back
            val event = { items()[feed().firstEvent()] as FeedEventReaction }
            val id = event().id
            dragUntilSeen(feed()) { row.actionButtons }
            touchAsSeen(row.actionButtons.findViewById(R.id.tvLike))
            LiteScreens.await { runBlocking { KoinContextHandler.get().get<FeedApi>().getEvent(id) }.liked == true && event().liked }
            LiteScreens.run(500)
            assertTrue("a sending row came back", items().none { it is CreatedReaction })
            assertEquals(emptyList<Throwable>(), thrown)
            tap(findViewById(BottomNavigationAction.GOALS.buttonId))
            LiteScreens.await { goalRow(habit)?.isShown == true && find(VideoRecordBottomSheetFragment::class.java) == null }
            assertEquals(emptyList<Throwable>(), thrown)
            return reactions()
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aGoalsIconLogsItOnTheServerAndItsReactionPostedBeforeThePreviewsMergeEndsGoesOnToTheFeed() {
        val activity = goalsTab(0, "ben@northwind.example", drafts(watcherFirst = true))
        LiteScreens.await { activity.goalRow() != null }
        val before = activity.logged()
        activity.log("Helping hand")
        // the week's fulfillments as the server keeps them
        LiteScreens.await { activity.logged() == before + 1 }
        activity.postAReaction("Helping hand")

        // Ava likes and comments on Ben's reaction; on the feed again (its row first, no sending row back), pulled down,
        // its row reads the server's counts
        tap(activity.findViewById(BottomNavigationAction.FEED.buttonId))
        val feed = { activity.findViewById<RecyclerView>(R.id.rvFeed) }
        val row = { (feed().findViewHolderForAdapterPosition(feed().firstEvent())?.itemView?.getTag(R.id.dataBinding) as? FeedReactionItemBinding)?.actionButtons }
        LiteScreens.await { row() != null && !feed().isAnimating }
        val id = ((feed().adapter as FeedAdapter).currentList[feed().firstEvent()] as FeedEventReaction).id
        val ava = OkHttpClient().newCall(Request.Builder().url("https://backend.example/login").post("""{"sign_in":{"email":"ava@northwind.example","password":"secret123"}}"""
            .toRequestBody("application/json".toMediaType())).build()).execute().use { it.header("Authorization")!! }
        call("POST", "api/v1/events/$id/likes", ava)
        call("POST", "api/v1/events/$id/comments", ava, """{"body":"Well deserved"}""")
        val at = IntArray(2).also { feed().getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, at[0] + 100f, at[1] + 40f + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) { LiteScreens.run(16); touch(MotionEvent.ACTION_MOVE, step * 20f) }
        touch(MotionEvent.ACTION_UP, 400f)
        LiteScreens.await { row()?.let { "2" in texts(it) && "1 comments" in texts(it) } == true && !feed().isAnimating }
        // the row once its updates' animations end
        val shown = { LiteScreens.await { row() != null && !feed().isAnimating }; row()!! }
        // its likes count lists both likers
        activity.dragUntilSeen(feed()) { shown() }
        touchAsSeen(shown().findViewById(R.id.llLikeCount))
        LiteScreens.await { activity.find(LikesListBottomSheet::class.java)?.view?.let { "Ava Lindqvist" in texts(it) && "Ben Okafor" in texts(it) } == true }
        activity.find(LikesListBottomSheet::class.java)!!.dismiss()
        // Comment opens its comments, where Ben's answer reaches the server
        touchAsSeen(shown().findViewById(R.id.tvComment))
        LiteScreens.await { activity.find(CommentsListBottomSheet::class.java)?.view?.let { texts(it).any { "Well deserved" in it } } == true }
        activity.find(CommentsListBottomSheet::class.java)!!.requireView().findViewById<TextView>(R.id.etComment)
            .apply { setText("Thank you") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val onServer = { runBlocking { KoinContextHandler.get().get<FeedApi>().getEvent(id) } }
        LiteScreens.await { onServer().commentsCount == 2 }
        activity.find(CommentsListBottomSheet::class.java)!!.dismiss()
        // unliked from its row; its Share's "More" counts a share
        activity.dragUntilSeen(feed()) { shown() }
        touchAsSeen(shown().findViewById(R.id.tvLike))
        LiteScreens.await { onServer().let { it.liked == false && it.likesCount == 1 } }
        activity.dragUntilSeen(feed()) { shown() }
        touchAsSeen(shown().findViewById(R.id.tvShare))
        val more = { arrayListOf<View>().also { activity.find(ShareFragment::class.java)?.view?.findViewsWithText(it, "More", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
        LiteScreens.await { more() != null }
        touchAsSeen(more()!!)
        LiteScreens.await { onServer().sharedCount == 1 }
    }

    @Test
    fun aReactionRecordedFromMyGoalsIsFiledUnderTheLoggedGoal() {
        // Cleo's daily goal (id 2, the id of another habit: "Clear feedback"); the preview's merge ends first
        val activity = goalsTab(0, "cleo@northwind.example", drafts(watcherFirst = false))
        activity.log("Daily learning")
        assertTrue("Clear feedback" !in activity.postAReaction("Daily learning"))
    }

    @Test
    fun loggingAStrategicGoalLoggedOnceShowsItsStrategyTips() {
        // Ava's boundless goal, logged once this week
        val activity = goalsTab(0, "ava@northwind.example")
        LiteScreens.await { activity.goalRow("Clear feedback") != null }

        (activity.goalRow("Clear feedback")!!.findViewById<View>(R.id.container).getTag(R.id.dataBinding) as GoalCardBinding).startIcon.performClick()
        LiteScreens.await { activity.find(StrategyEducateDialog::class.java)?.view != null }
        // the tips count down the goal's cool-down until "Got it" closes them, and then stop
        val tips = activity.find(StrategyEducateDialog::class.java)!!.requireView()
        val coolDown = tips.findViewById<StrategyCoolDownView>(R.id.coolDown)
        LiteScreens.await { coolDown.formattedTimeString.isNotEmpty() }
        tap(tips.findViewById(R.id.btnStrategyOk))
        LiteScreens.await { !coolDown.isAttachedToWindow }
        val left = coolDown.formattedTimeString
        LiteScreens.run(61_000)
        assertEquals(left, coolDown.formattedTimeString)
    }

    @Test
    fun aGoalsEyeTogglesItsPrivacyOnTheServer() {
        val activity = goalsTab(0)
        LiteScreens.await { activity.goalRow() != null }
        val model = activity.find(MyGoalsFragment::class.java)!!.viewModel
        val shared = model.goals.value!!.filterIsInstance<Goal>().single().share
        val goal = model.goals.value!!.filterIsInstance<Goal>().single()

        (activity.goalRow()!!.findViewById<ViewGroup>(R.id.right_buttons).getChildAt(0) as ImageView).performClick()
        // the server's answer, and the state the row's eye shows
        LiteScreens.await { model.events.goalEvent.value?.share == !shared && goal.shareState.value == !shared }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myGoalsGetTheSettingsAndAGoalsStatisticsForAnotherPeriodAreLeftByBack() {
        val activity = goalsTab(0)
        LiteScreens.await { activity.goalRow() != null }
        // the app's settings (the strategic goals' cool-down) reach the goal cards
        val card = activity.goalRow()!!.findViewById<View>(R.id.container).getTag(R.id.dataBinding) as GoalCardBinding
        LiteScreens.await { card.strategyItem?.selectedState?.value != null }
        LiteScreens.await { activity.goalRow() != null }

        activity.goalRow()!!.findViewById<View>(R.id.container).performClick()
        LiteScreens.await { activity.find(DetailedHabitFragment::class.java)?.viewModel?.statisticsLive?.value != null }
        val detail = activity.find(DetailedHabitFragment::class.java)!!
        val label = (detail.binding as GoalsDetailBinding).progressLabel
        LiteScreens.await { label.text.toString() == "Weekly habit" }
        // the bar's back arrow shows against the bar: its middle, on the arrow, against its corner
        val window = activity.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val back = activity.findViewById<View>(R.id.navigationIv).let { view -> IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
        assertTrue("the back arrow does not show", ColorUtils.calculateContrast(shot.getPixel(back.centerX(), back.centerY()), shot.getPixel(back.left + 1, back.top + 1)) >= 3)

        label.performClick()
        LiteScreens.await { activity.find(PeriodSelectorBottomSheet::class.java)?.view != null }
        // the sheet's choices by their words
        val sheet = activity.find(PeriodSelectorBottomSheet::class.java)!!.requireView() as ViewGroup
        assertTrue(listOf("Daily habit", "Weekly habit", "Monthly habit").all { it in texts(sheet) })
        sheet.children.first { it is TextView && it.text.toString() == "Monthly habit" }.performClick()
        // the server's statistics by month: periods longer than a week
        LiteScreens.await {
            activity.find(PeriodSelectorBottomSheet::class.java) == null && label.text.toString() == "Monthly habit" &&
                detail.viewModel.statisticsLive.value!!.first().let { it.expiresAt!! - it.id!! } > 7 * 86400
        }

        // the system's back leaves the statistics for my goals
        activity.onBackPressedDispatcher.onBackPressed()
        LiteScreens.await { activity.find(DetailedHabitFragment::class.java) == null && activity.goalRow()?.isShown == true }
    }

    @Test
    fun allGoalsListsTheCategoriesOpensOneAndFiltersFromTheTitle() {
        val activity = goalsTab(2)
        LiteScreens.await { activity.rows() == listOf("Teamwork", "Growth") }

        activity.findViewById<RecyclerView>(R.id.rvHabits).getChildAt(0).performClick()
        LiteScreens.await { activity.rows() == listOf("Teamwork", "Helping hand", "Clear feedback", "Growth") }

        val title = (GoalsBackend.find(activity.supportFragmentManager, AllGoalsFragment::class.java)!!.binding as AllGoalsBinding).titleView
        assertEquals("All goals", title.text.toString())
        title.performClick()
        LiteScreens.await { GoalsBackend.find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java)?.view != null }
        // the sheet's second choice: individual goals
        (GoalsBackend.find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java)!!.requireView() as ViewGroup).getChildAt(1).performClick()
        LiteScreens.await { GoalsBackend.find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java) == null }
        assertEquals("Individual goals", title.text.toString())
    }

    /** The keyboard opening or closing, as the window's insets tell the activity. */
    private fun LiteActivity.keyboard(height: Int) = ViewCompat.dispatchApplyWindowInsets(
        findViewById(R.id.navHost),
        WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, height)).build()
    )

    private fun swipeLeft(list: RecyclerView, row: View) {
        val time = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.width - 1f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, row.width * (1 - step / 10f), step * 20L)
        touch(MotionEvent.ACTION_UP, 0f, 220)
    }

    @Test
    fun myTasksCreatesCompletesAndDeletesATask() {
        val activity = goalsTab(1)
        val tasks = { GoalsBackend.find(activity.supportFragmentManager, MyTasksFragment::class.java)!! }
        LiteScreens.await { tasks().viewModel.loadingLiveData.value == false }
        val list = tasks().requireView().findViewById<RecyclerView>(R.id.itemsRv)
        val row = { list.children.firstOrNull { (it as? CheckBox)?.text == "Book the team lunch" } as CheckBox? }

        tasks().requireView().findViewById<View>(R.id.addTaskIv).performClick()
        LiteScreens.await { list.children.any { it is EditText } }
        val field = list.children.first { it is EditText } as EditText
        activity.keyboard(900)
        field.setText("Book the team lunch")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.keyboard(0)
        LiteScreens.await { row() != null }

        row()!!.performClick()
        LiteScreens.await { row() == null }
        // shown again with the completed ones, checked
        (tasks().binding as SwitchListBinding).toggleSwitch.performClick()
        LiteScreens.await { row()?.isChecked == true }

        swipeLeft(list, row()!!)
        LiteScreens.await { row() == null && tasks().viewModel.tasks.none { it.description == "Book the team lunch" } }
    }
}
