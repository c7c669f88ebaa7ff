/*
 * Tests CreatePostViewModelImpl apart from its screens, against a LiteFeedSession for one user and
 * the real post interactor, app-config source and lite_db store. openSheet builds the view model,
 * forwards each post its mentionHelper emits to a PostViewModelImpl as the sheet does, and waits
 * for its first load to finish. The tests then cover four paths: a written post handed to the feed
 * and stored, an empty post not sent, picking gallery media with a long video cropped, and a place
 * search setting the location. Gallery stands in for the device's media store for the tests that
 * read it.
 */
package com.quaralio.lite_android.ui.create_post

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.createpost.edit.CropVideoFragmentArgs
import app.createpost.edit.CropVideoViewModelImpl
import app.createpost.navargs.PhotoVideoToCropVideoAction
import app.dialog.confirm.NavigationCommand
import app.feed.usecase.MediaStoreGalleryDataSource
import com.quaralio.lite_android.io.model.gallery_items.MediaType
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.create_post.photo_video.PhotoVideoViewModelImpl
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import app.createpost.PostViewModelImpl
import com.google.android.libraries.places.api.Places
import com.quaralio.lite_android.interactors.PlacesInteractorImpl
import com.quaralio.lite_android.ui.create_post.check_in.CheckInViewModelImpl
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.feed.model.CreatedPost
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedPostsDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.CreatePostInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** Writing a post in the create-post sheet's view model, as CreatePostBottomSheet hands it to the feed. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    /**
     * Init blocks and property initializers run in the order written, so the modules are loaded
     * before session and the objects built from it at the lines below.
     */
    init {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
    }

    private val session = LiteFeedSession("ben@northwind.example")
    private val settings = AppConfigDataSourceImpl(session.api(), session.preferences)
    private val interactor =
        CreatePostInteractorImpl(settings, CreatedPostsDataSourceImpl(session.database.notificationDao()), session.profileRepository)
    /**
     * JUnit makes a new instance for each test, so this starts with no post in every test.
     */
    private val postViewModel = PostViewModelImpl()

    private fun openSheet(): CreatePostViewModelImpl {
        // The view model is started with "WRITE_POST" and a null second argument.
        val viewModel = CreatePostViewModelImpl("WRITE_POST", null, interactor, settings)
        val loading = mutableListOf<Boolean>()
        viewModel.loadingLiveData.observeForever { loading += it }
        // what the sheet does with a written post
        viewModel.mentionHelper.events.observeForever { postViewModel.publishPost(it) }
        // Waiting for a true followed by a false last value means a load began and ended; waiting
        // only for false could pass before the load started.
        awaitMain { loading.contains(true) && loading.last() == false }
        return viewModel
    }

    @Test
    fun aWrittenPostIsHandedToTheFeedAndKeptUntilUploaded() {
        val viewModel = openSheet()
        viewModel.onTextChanged("Great demo today", mutableSetOf())
        // clearDraft is what makes the typed text come out as a post through mentionHelper,
        // published to postViewModel by the observer set in openSheet.
        viewModel.clearDraft()
        awaitMain { postViewModel.post.value != null }

        val post = postViewModel.post.value as CreatedPost
        assertEquals("Great demo today", post.messageInput)
        assertEquals(session.profileRepository.let { runBlocking { it.fetchProfile().fullName } }, post.userFullName)

        // the feed keeps it in lite_db while it uploads, listed under the writer's name
        runBlocking { interactor.deleteReaction(post) }
        // single() throws unless exactly one post is stored after deleteReaction, so a duplicate
        // or missing entry fails here.
        val kept = runBlocking { interactor.getReactions() }.single()
        assertEquals("Great demo today", kept.message.toString())
        assertEquals(post.userFullName, kept.userFullName)
    }

    @Test
    fun anEmptyPostIsNotSent() {
        val viewModel = openSheet()
        // With no text typed, clearDraft must re-enable submit but publish nothing and store
        // nothing.
        viewModel.clearDraft()
        awaitMain { viewModel.isSubmitEnabled.value == true }
        assertNull(postViewModel.post.value)
        assertTrue(runBlocking { interactor.getReactions() }.isEmpty())
    }

    /** The device's media store: photo 3, then videos 7 and 9, newest first. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("_id", "media_type", "_size")).apply { addRow(arrayOf(3L, 1, 2L)); addRow(arrayOf(7L, 3, 2L)); addRow(arrayOf(9L, 3, 2L)) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun galleryMediaArePickedAndALongVideoIsCropped() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        // Only video 7 gets a duration (12000 ms); video 9 has none registered.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        val viewModel = openSheet()
        val gallery = PhotoVideoViewModelImpl(MediaStoreGalleryDataSource(context))
        val commands = mutableListOf<NavigationCommand>()
        gallery.navigationEventsLiveData.observeForever { commands += it }
        var refused = 0
        gallery.errorEvent.observeForever { refused++ }
        gallery.selectedItems.observeForever { viewModel.setMedia(it) } // as PhotoVideoFragment does

        gallery.setPostItems(viewModel.mediaItems.value)
        // Durations arrive after the list itself, so this waits until at least one video has a
        // length above zero.
        awaitMain { gallery.items.value?.filterIsInstance<VideoItem>()?.any { it.duration > 0 } == true }
        // Destructuring needs at least three items, in the provider's row order: 3, 7, 9.
        val (photo, video, other) = gallery.items.value!!
        assertEquals(listOf(MediaType.PHOTO, MediaType.VIDEO, MediaType.VIDEO), listOf(photo.type, video.type, other.type))
        gallery.selectMedia(photo)
        // The copy has duration 0, yet the crop still opens for video 7, so the selection does not
        // depend on the tile's own duration.
        gallery.selectMedia((video as VideoItem).deepCopy(0L)) // as its tile was bound before its length came
        gallery.selectMedia(other) // one video a post
        // The second video is refused through errorEvent, once, and is not added.
        assertEquals(1, refused)
        gallery.refresh()
        assertEquals(listOf(3L, 7L), viewModel.mediaItems.value!!.map { it.id })

        // the 12 s video goes to the crop screen, whose cropped file replaces it in the post
        val crop = (commands.single() as NavigationCommand.ToDirectionCommand).direction as PhotoVideoToCropVideoAction
        val cropper = CropVideoViewModelImpl(CropVideoFragmentArgs.fromBundle(crop.arguments).videos.toList())
        cropper.currentVideo.observeForever { viewModel.updateMedia(it) } // as CropVideoFragment does
        // The file only needs to exist; the check compares its file URI, not its content.
        val cropped = File(context.cacheDir, "cropped.mp4").apply { writeBytes(byteArrayOf(1)) }
        cropper.onVideoCropped(cropped)
        // Index 1 is video 7's place in the post (ids 3 then 7), now holding the cropped file's
        // URI.
        assertEquals(Uri.fromFile(cropped).toString(), viewModel.mediaItems.value!![1].uri)
    }

    @Test
    fun aPlaceFoundByNameBecomesThePostsLocation() {
        val context = RuntimeEnvironment.getApplication()
        Places.initialize(context, "key")
        val checkIn = CheckInViewModelImpl(PlacesInteractorImpl(Places.createClient(context)))
        val viewModel = openSheet()
        checkIn.searchResult.observeForever { viewModel.setLocation(it) } // as CheckInFragment does
        // LiveData built by transformations updates only while it has an active observer, so this
        // empty observer keeps titleText computed for the reads below.
        viewModel.titleText.observeForever { }

        checkIn.search(" bright ")
        // Moving the main looper's clock 300 ms runs tasks posted with delays up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the search waits for typing to pause
        awaitMain { checkIn.predictions.value != null }
        val prediction = checkIn.predictions.value!!.single()
        assertEquals("Brightwater", prediction.primaryText)

        checkIn.selectPrediction(prediction)
        awaitMain { viewModel.titleText.value != null }
        assertEquals("Brightwater", viewModel.titleText.value)
        // The tolerance of 0.001 accepts latitudes from 52.399 to 52.401.
        assertEquals(52.40, checkIn.searchResult.value!!.lat, 0.001)
    }
}
