/*
 * Shows a Mapbox map with one symbol per user, each drawn as a downloaded sticker with the user's
 * name under it, and a bottom sheet that lists the tapped user's prizes. The map fragment is found
 * or added as a child. Only after its style loads are the symbol manager, the bitmap loader and
 * the lifecycle observer created, so the view model's users are applied once symbols can be drawn.
 * Tapping a symbol pushes the user into the view model, whose user queue then expands the sheet
 * and moves the camera; the message queue hides the sheet again. Sheet slides and state changes
 * steer zoom, padding, scroll gestures and which back action runs.
 */
package com.quaralio.lite_android.ui.surprise_day.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import com.quaralio.lite_android.utils.BitmapLoader
import app.dimension
import app.core.common.findParentFragment
import app.core.common.observeEvent
import app.core.common.observeEvent as observeSignal
import app.ui.bindings.doOnApplyWindowInsets as applyOnApplyWindowInsetsListener
import app.util.formatDisplayName
import app.progress.ProgressViewModel
import app.dorvora.map.DorvoRaMapViewModel
import app.dorvora.map.DorvoRaMapViewModel.UserVO
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Back presses arrive through the parent flow's BackPressHandler, and symbol taps through the
 * SymbolManager click listener that this fragment registers on itself.
 */
@SuppressLint("ClickableViewAccessibility")
class DorvoRaMapFragment :
    BaseBindingFragment<DorvoRaMapViewModel>(R.layout.lite_fragment_surprise_day_map),
    DorvoRaFlowFragment.BackPressHandler,
    OnSymbolClickListener {

    /**
     * Resolved against the enclosing DorvoRaFlowFragment, so this fragment shares that
     * fragment's ProgressViewModel instance rather than getting its own.
     */
    private val parentViewModel: ProgressViewModel by lazy {
        getKoin().getViewModel(
            findParentFragment(DorvoRaFlowFragment::class.java),
            ProgressViewModel::class,
            null,
            null
        )
    }

    /**
     * Created in the style-loaded callback; updateUsers, which reads it, runs only from the
     * observer that is registered after it exists.
     */
    private lateinit var symbolManager: SymbolManager
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var supportMapFragment: SupportMapFragment
    /**
     * Child fragment inside the bottom sheet; an instance already held by the child fragment
     * manager is reused, so a recreated view does not add a second one.
     */
    private lateinit var dorvoRaUserPrizesFragment: DorvoRaUserPrizesFragment
    private lateinit var map: MapboxMap
    /**
     * Sends finished (url, bitmap) pairs into the channel consumed in onViewCreated; its job map
     * is keyed by sticker URL.
     */
    private lateinit var imageLoader: BitmapLoader
    /**
     * Cleared after the first camera move in tryInitialZoom and never set again, so a recreated
     * view leaves the camera where it is.
     */
    private var initialZoomPending: Boolean = true

    // Re-applies the bottom sheet padding once the camera has settled
    private val bottomSheetResizeUpdaterListener = object : MapboxMap.OnCameraIdleListener {
        // One-shot: it removes itself on the first idle. Then, only if the sheet is still
        // expanded, it eases over 300 ms to the current target, with bottom padding set to the
        // sheet's present height, read when the map evaluates the update.
        override fun onCameraIdle() {
            if (this@DorvoRaMapFragment::map.isInitialized) {
                map.removeOnCameraIdleListener(this)
                if (bottomSheetBehavior.state == STATE_EXPANDED) {
                    val mapboxMap = getMapboxMap()
                    mapboxMap.easeCamera(
                        CameraUpdate {
                            val yOffset = requireView().findViewById<LinearLayout>(R.id.bottomSheet).height.toDouble()
                            cameraPosition(
                                getMapboxMap().cameraPosition.target,
                                -1.0,
                                -1.0,
                                -1.0,
                                doubleArrayOf(0.0, 0.0, 0.0, yOffset)
                            )
                        },
                        300
                    )
                }
            }
        }
    }
    /**
     * Users from the last updateUsers call, keyed by id; each new list is diffed against it to
     * find who left.
     */
    private var userItems: Map<Long, UserVO> = emptyMap()
    private val bottomSheetStateCallback = BottomSheetStateCallback()
    /**
     * Symbol per user id; together with userItems it decides which symbols and downloads to drop.
     */
    private val annotationsById: HashMap<Long, Symbol> = hashMapOf()
    /**
     * Inverse of annotationsById, rebuilt from scratch on every read, so callers read it once and
     * hold the result.
     */
    private val annotationsMap: Map<Symbol, Long>
        get() = annotationsById.entries.associateBy({ it.value }, { it.key })

    /**
     * Starts disabled; onStateChanged turns it on when the sheet expands and off when it hides.
     */
    private val backPressedCallback = BackPressedCallback(false)
    /**
     * Enabled from construction; handleBackPress falls back to it when the sheet-level callback is
     * off.
     */
    private val fallbackBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = dismissSelection()
    }

    /**
     * Maps the tapped symbol back to its user id via the inverse map; an unknown symbol returns
     * false, so the tap is not consumed. For a known one, the user from the current list is
     * written both to the selection state and to the user queue, whose observer expands the sheet.
     */
    override fun onAnnotationClick(symbol: Symbol): Boolean {
        val symbolAnnotationsById = annotationsMap

        val userId = symbolAnnotationsById[symbol]
        if (userId != null) {
            val user = viewModel.users.value!!.find { user -> user.id == userId }
            viewModel.selectedUserState.value = user
            viewModel.userEvents.userQueue.value = user
            return true
        } else {
            return false
        }
    }

    /**
     * While the sheet is expanded, back only clears the selected user; otherwise it also moves the
     * parent flow's progress to position 1. Returning true tells the parent the press was
     * consumed.
     */
    override fun handleBackPress(): Boolean {
        return when {
            backPressedCallback.isEnabled -> {
                backPressedCallback.handleOnBackPressed()
                true
            }

            fallbackBackCallback.isEnabled -> {
                dismissSelection()
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mapbox is initialised with the access token before the map fragment below creates its
        // map.
        Mapbox.getInstance(
            requireContext(),
            getString(R.string.lite_mapbox_public_access_token)
        )

        // Runs on every layout pass. While the sheet is expanded it removes and then re-adds the
        // one-shot idle listener, so the listener is registered at most once and the padding
        // follows the sheet's new height after the camera stops.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (bottomSheetBehavior.state == STATE_EXPANDED) {
                        map.removeOnCameraIdleListener(bottomSheetResizeUpdaterListener)
                        getMapboxMap().addOnCameraIdleListener(bottomSheetResizeUpdaterListener)
                    }
                }
            }
        )

        // Reuses a map fragment restored by the child fragment manager and adds a new one only
        // when none is found, so recreation does not stack maps.
        val mapFragment =
            (childFragmentManager.findFragmentById(R.id.mapContainer) as? SupportMapFragment)
                ?: SupportMapFragment().also { mb ->
                    childFragmentManager.commit {
                        add(R.id.mapContainer, mb)
                    }
                }
        supportMapFragment = mapFragment

        mapFragment.getMapAsync { mapboxMap ->
            map = mapboxMap

            // Raises the attribution and logo by the bottom system inset, keeping their left and
            // right margins and zeroing the top, and passes the insets on unchanged.
            requireView().findViewById<View>(R.id.mapContainer).applyOnApplyWindowInsetsListener { _, insets, _ ->
                mapboxMap.uiSettings.setAttributionMargins(
                    mapboxMap.uiSettings.attributionMarginLeft,
                    0,
                    mapboxMap.uiSettings.attributionMarginRight,
                    insets.systemWindowInsetBottom
                )
                mapboxMap.uiSettings.setLogoMargins(
                    mapboxMap.uiSettings.logoMarginLeft,
                    0,
                    mapboxMap.uiSettings.logoMarginRight,
                    insets.systemWindowInsetBottom
                )

                insets
            }

            mapboxMap.uiSettings.isRotateGesturesEnabled = false
            mapboxMap.uiSettings.isCompassEnabled = false
            mapboxMap.uiSettings.isTiltGesturesEnabled = false

            mapboxMap.setStyle(
                getString(R.string.lite_mapbox_surprise_day_map_style_url),
                object : Style.OnStyleLoaded {
                    override fun onStyleLoaded(style: Style) {
                        // The style can finish loading after the fragment has detached; without a
                        // context nothing below can resolve resources or views.
                        if (context == null) return
                        // With icon overlap on, the stickers of nearby users draw over each other
                        // instead of being dropped by collision detection.
                        symbolManager = SymbolManager(
                            supportMapFragment.view as MapView,
                            getMapboxMap(),
                            style
                        ).apply {
                            addClickListener(this@DorvoRaMapFragment)
                            iconAllowOverlap = true
                        }
                        // Buffered, so the loader can hand over several finished stickers before
                        // the consumer below takes them.
                        val stickerChannel = Channel<Pair<String, Bitmap>>(Channel.BUFFERED)
                        imageLoader = BitmapLoader(viewLifecycleOwner.lifecycleScope, stickerChannel)
                        // Added only now, so the ON_RESUME handler that calls updateUsers finds
                        // symbolManager and imageLoader set; if the view is already resumed, the
                        // lifecycle delivers ON_RESUME to the new observer at once.
                        viewLifecycleOwner.lifecycle.addObserver(ObserveMapLiveData())
                        // Consumes stickers on the view lifecycle scope, so consumption stops with
                        // the view; the isAdded check drops stickers that arrive while the
                        // fragment is detached.
                        viewLifecycleOwner.lifecycleScope.launch {
                            stickerChannel.consumeEach { (url, sticker) ->
                                if (isAdded) {
                                    addUserStickerImage(style, url, sticker)
                                }
                            }
                        }
                        // Keeps the parent from stealing map gestures until the finger is lifted
                        requireView().findViewById<View>(R.id.mapTouchInterceptor).setOnTouchListener { v, event ->
                            if (event.action != MotionEvent.ACTION_UP) {
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                            // Returning false leaves the event unconsumed, so the map underneath
                            // still receives it.
                            false
                        }
                    }
                }
            )
        }

        // Same find-or-add pattern as the map fragment, keyed by the sheet's container id.
        dorvoRaUserPrizesFragment =
            (childFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer) as? DorvoRaUserPrizesFragment)
                ?: DorvoRaUserPrizesFragment().also { bp ->
                    childFragmentManager.commit {
                        add(R.id.bottomSheetFragmentContainer, bp)
                    }
                }

        // The state is set to hidden before the callback is attached, so this initial state never
        // reaches onStateChanged or calls dismissSelectedUser.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(requireView().findViewById(R.id.bottomSheet)).apply {
            state = STATE_HIDDEN
            addBottomSheetCallback(bottomSheetStateCallback)
        }
        // The on-screen back button always takes the full exit path: it clears the selection and
        // moves the parent progress.
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener { dismissSelection() }
    }

    /**
     * Reading this before getMapAsync has delivered the map throws, since map is lateinit.
     */
    private fun getMapboxMap() =
        map

    // CameraPosition's (target, zoom, tilt, bearing, padding) form through its public builder; a
    // tilt or bearing of -1 leaves the camera's own.
    private fun cameraPosition(target: LatLng?, zoom: Double, tilt: Double, bearing: Double, padding: DoubleArray?) =
        CameraPosition.Builder().target(target).zoom(zoom).padding(padding)
            .apply { if (tilt >= 0) tilt(tilt) }
            .apply { if (bearing >= 0) bearing(bearing) }
            .build()

    /**
     * Couples the sheet to the camera: slides zoom and pad the camera, and state changes toggle
     * back handling and map scrolling.
     */
    private inner class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        // Acts only while expanded is true; the expanded state sets it, and hiding or the message
        // queue clears it. The zoom at the first slide is cached, and |slideOffset| drives both
        // the zoom-out and the padding. Example: offset −0.5 with a cached zoom of 16 gives an
        // interpolated 0.5, so zoom 16 − 1.5 = 14.5, padding of half the sheet height and a header
        // alpha of 0.5.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (expanded && this@DorvoRaMapFragment::map.isInitialized) {
                val decelerateInterpolator = AccelerateDecelerateInterpolator()
                if (initialZoom == null) {
                    initialZoom = getMapboxMap().cameraPosition.zoom
                }
                val slideOffsetAbs = abs(slideOffset).toDouble()
                val ratio = 1.0 - slideOffsetAbs
                val interpolatedOffset = slideOffsetAbs.toFloat().let { decelerateInterpolator.getInterpolation(it) }
                val zoomLevel = initialZoom ?: 16.0
                val mapboxMap = getMapboxMap()
                val yOffset: Double = bottomSheet.height * ratio
                val cameraPosition = CameraPosition.Builder()
                    .zoom((zoomLevel - interpolatedOffset * 3.0))
                    .padding(0.0, 0.0, 0.0, yOffset)
                    .build()
                // moveCamera rather than an animation, so each slide callback applies its position
                // immediately.
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                requireView().findViewById<TextView>(R.id.headerName).alpha = ratio.toFloat()
            }
        }

        // Every new state is reported to the view model's countState. Only expanded and hidden
        // change anything here; other states return before initialZoom is reset, so a drag keeps
        // the zoom cached at its first slide.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            viewModel.countState.value = newState
            when (newState) {
                STATE_EXPANDED -> {
                    backPressedCallback.isEnabled = true
                    if (this@DorvoRaMapFragment::map.isInitialized) {
                        // Panning stays locked until the sheet reaches the hidden state again.
                        getMapboxMap().uiSettings.isScrollGesturesEnabled = false
                    }
                    expanded = true
                }

                STATE_HIDDEN -> {
                    backPressedCallback.isEnabled = false
                    if (this@DorvoRaMapFragment::map.isInitialized) {
                        getMapboxMap().uiSettings.isScrollGesturesEnabled = true
                    }
                    viewModel.dismissSelectedUser()
                    expanded = false
                }

                else -> return
            }
            // Reached only for expanded and hidden, so the next slide captures a fresh zoom.
            initialZoom = null
        }

        // Zoom cached at the first slide since the last expanded or hidden state; null means it
        // has not been captured yet.
        private var initialZoom: Double? = null
        var expanded = false
    }

    /**
     * Closes the loader and forgets the symbols, which belonged to the destroyed view. The next
     * updateUsers finds no symbol by id and creates one for every user. userItems is kept, so
     * users already known are not treated as removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::imageLoader.isInitialized) {
            imageLoader.close()
        }
        annotationsById.clear()
    }

    // Observes the view model's users and events while the fragment is resumed
    private inner class ObserveMapLiveData : LifecycleObserver {
        /**
         * Observers are registered on each resume and all removed on pause, so a pause and resume
         * cycle does not leave duplicates.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            viewModel.users.observe(viewLifecycleOwner, Observer { users ->
                updateUsers(users)
                // Retried on every user list until it has moved the camera once.
                tryInitialZoom()
            })

            viewModel.selectedUser.observe(viewLifecycleOwner, Observer { user ->
                user?.name?.let {
                    requireView().findViewById<TextView>(R.id.headerName).text = it
                }
            })

            // Expands the sheet and animates for 2 s to the user at zoom 16, with bottom padding
            // equal to the sheet's height so the user sits above the sheet. It then fills the
            // prize fragment's empty message with the formatted name and asks that fragment to
            // load the user's prizes, which needs the child's view to exist already.
            observeEvent(viewModel.userEvents.userQueue) { userVO ->
                bottomSheetBehavior.state = STATE_EXPANDED

                getMapboxMap().animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition(
                            userVO.location.toLatLng(),
                            16.0,
                            -1.0,
                            -1.0,
                            doubleArrayOf(
                                0.0,
                                0.0,
                                0.0,
                                requireView().findViewById<LinearLayout>(R.id.bottomSheet).height.toDouble()
                            )
                        )
                    ),
                    2000
                )

                setHeaderVisible(true)
                val userId = userVO.id
                val fullName = userVO.name
                dorvoRaUserPrizesFragment.requireView()
                    .findViewById<TextView>(R.id.emptyPlaceholderMessage).text =
                    dorvoRaUserPrizesFragment.getString(
                        R.string.lite_surprise_day_map_no_prizes_message,
                        formatDisplayName(fullName)
                    )
                dorvoRaUserPrizesFragment.viewModel.loadPrizesForUser(userId)
            }

            // Clearing expanded first keeps onSlide from driving the camera during the hide
            // animation. The zoom-out by 3 levels, with padding reset, runs only if the sheet was
            // showing; for example zoom 16 becomes 13.
            observeSignal(viewModel.userEvents.messageQueue) {
                bottomSheetStateCallback.expanded = false
                val visible = bottomSheetBehavior.state != STATE_HIDDEN
                bottomSheetBehavior.state = STATE_HIDDEN
                if (visible) {
                    val mapboxMap = getMapboxMap()
                    mapboxMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            cameraPosition(
                                null,
                                mapboxMap.cameraPosition.zoom - 3.0,
                                -1.0,
                                -1.0,
                                doubleArrayOf(0.0, 0.0, 0.0, 0.0)
                            )
                        ),
                        2000
                    )
                }

                setHeaderVisible(false)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            viewModel.users.removeObservers(viewLifecycleOwner)
            viewModel.selectedUser.removeObservers(viewLifecycleOwner)
            viewModel.userEvents.userQueue.removeObservers(viewLifecycleOwner)
            viewModel.userEvents.messageQueue.removeObservers(viewLifecycleOwner)
        }
    }

    // Syncs the map symbols and the sticker downloads with the current user list
    private fun updateUsers(users: List<UserVO>) {
        // Example: previous users {1, 2} and a new list {2, 3}. User 1's symbol is deleted and its
        // pending request, looked up by sticker URL, is cancelled. User 2's symbol is moved and
        // re-pointed, and user 3 gets a new symbol.
        val usersById = users.associateBy { it.id }
        val removedUsers = userItems - usersById.keys
        val removedSymbols = annotationsById - usersById.keys
        userItems = usersById
        symbolManager.delete(removedSymbols.values.toList())
        annotationsById.keys.removeAll(removedSymbols.keys)
        for (user in removedUsers.values) {
            imageLoader.urlToJobRequests.remove(user.solterexUrl)?.cancel()
        }
        for (user in userItems.values) {
            // A sticker is requested for every current user on each update. The symbol's icon
            // image id is the sticker URL, the same key addUserStickerImage later registers the
            // composite under.
            imageLoader.loadBitmap(requireActivity(), user.solterexUrl)
            val symbol = annotationsById[user.id]
            if (symbol != null) {
                symbol.latLng = user.location.toLatLng()
                symbol.iconImage = user.solterexUrl
                symbolManager.update(symbol)
            } else {
                annotationsById[user.id] = symbolManager.create(
                    SymbolOptions()
                        .withLatLng(LatLng(user.location.toLatLng()))
                        .withIconImage(user.solterexUrl)
                )
            }
        }
    }

    // Moves the camera once to the focused user, or to the first one
    private fun tryInitialZoom() {
        // Needs the map and at least one user with a location; until then the flag stays set and
        // the next user list retries. It prefers the current user, else the first in list order,
        // and zooms to 13 while keeping the present tilt, bearing and padding.
        if (::map.isInitialized && initialZoomPending) {
            val user = userItems.values.firstOrNull { it.isCurrentUser } ?: userItems.values.firstOrNull()
            val latLng = user?.location?.toLatLng()
            if (latLng != null) {
                val mapboxMap = getMapboxMap()
                val position = mapboxMap.cameraPosition
                mapboxMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition(
                            latLng,
                            13.0,
                            position?.tilt ?: -1.0,
                            position?.bearing ?: -1.0,
                            position?.padding
                        )
                    ),
                    2000
                )
                initialZoomPending = false
            }
        }
    }

    // Combines the sticker with a name label below it and registers it as the marker image
    private fun addUserStickerImage(style: Style, solterexUrl: String, sticker: Bitmap) {
        // Runs once for every user sharing this URL, each registering an image under the same id,
        // so the last such user's label is the one kept.
        userItems.values.filter {
            it.solterexUrl == solterexUrl
        }.forEach { user ->
            val name = user.name
            // The RectF serves as four insets: the dim_8_dp value left and right, dim_4_dp top and
            // bottom.
            val textPadding = dimension(R.dimen.dim_4_dp).let {
                RectF(
                    dimension(R.dimen.dim_8_dp), it, dimension(R.dimen.dim_8_dp), it
                )
            }
            // Text wraps at a third of the screen width minus the side insets; with a 1080 px
            // screen and 24 px sides that is 360 − 48 = 312 px.
            val textMaxWidth =
                requireContext().resources.displayMetrics.widthPixels / 3 - textPadding.left.toInt() - textPadding.right.toInt()
            val textPaint = TextPaint().also {
                it.typeface = ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)
                it.textSize = requireContext().resources.getDimension(R.dimen.dim_12_sp)
            }
            val staticLayout = StaticLayout.Builder.obtain(name, 0, name.length, textPaint, textMaxWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
            // The bitmap is a full third of the screen wide and as tall as the text plus the top
            // and bottom insets; cropToContent trims the unused width later.
            val textBitmap = Bitmap.createBitmap(
                requireContext().resources.displayMetrics.widthPixels / 3,
                staticLayout.height + textPadding.top.toInt() + textPadding.bottom.toInt(),
                Bitmap.Config.ARGB_8888
            )

            Canvas(textBitmap).apply {
                // left and right end up as the extent of the widest line, so the white rounded
                // rectangle hugs the centred text plus the side insets rather than the full bitmap
                // width.
                var left = textBitmap.width.toFloat()
                var right = 0f
                for (i in 0 until staticLayout.lineCount) {
                    left = min(left, staticLayout.getLineLeft(i))
                    right = max(right, staticLayout.getLineRight(i))
                }
                val radius = requireContext().resources.getDimension(R.dimen.dim_6_dp)
                drawRoundRect(
                    RectF(
                        left - textPadding.left,
                        textPadding.top,
                        right + textPadding.right,
                        height - 0F - textPadding.bottom
                    ),
                    radius,
                    radius,
                    Paint(Paint.ANTI_ALIAS_FLAG).also {
                        it.color = requireContext().getColor(R.color.white)
                    }
                )
                // Shifts the text down by the top inset so it sits inside the rectangle.
                translate(0F, textPadding.top)
                staticLayout.draw(this)
            }

            // Stacks the sticker above the label, both centred horizontally
            val composite = arrayOf(
                sticker,
                cropToContent(textBitmap)
            ).let {
                // Height is the sum of the heights plus a top-inset gap before the label; width is
                // the widest. Example: a 120×120 sticker and a 200×60 label with a 12 px gap give
                // a 200×192 bitmap, with the sticker at x 40 and the label at y 132.
                var size = 0
                var maxWidth = 0
                it.forEachIndexed { index, bitmap ->
                    size += if (index == 0) bitmap.height else bitmap.height + textPadding.top.toInt()
                    maxWidth = max(maxWidth, bitmap.width)
                }

                val bitmap = Bitmap.createBitmap(maxWidth, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                var top = 0f
                it.forEach { bmp ->
                    canvas.drawBitmap(bmp, ((maxWidth - bmp.width) / 2).toFloat(), top, null)
                    top += bmp.height + textPadding.top
                }

                bitmap
            }

            // Registered under the sticker URL, the id updateUsers gives each symbol's icon, so
            // every symbol using that URL picks up the image.
            style.addImage(solterexUrl, composite, false)
        }
    }

    // Cuts away the transparent border around the drawn content and recycles the source
    private fun cropToContent(source: Bitmap): Bitmap {
        // A pixel counts as content when its packed ARGB value is non-zero, so only fully
        // transparent black counts as empty. Each bound is the first column or row with content,
        // scanning inward, with later scans limited to the range already found. If nothing is
        // drawn, the bounds fall back to the whole bitmap. Example: content in columns 10–49 and
        // rows 5–19 of a 360×30 bitmap yields a 40×15 crop at (10, 5).
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        val hasContent = { x: Int, y: Int -> pixels[y * source.width + x] != 0 }
        val firstX = (0 until source.width).firstOrNull { x ->
            (0 until source.height).any { y -> hasContent(x, y) }
        } ?: 0
        val firstY = (0 until source.height).firstOrNull { y ->
            (firstX until source.width).any { x -> hasContent(x, y) }
        } ?: 0
        val lastX = (source.width - 1 downTo firstX).firstOrNull { x ->
            (source.height - 1 downTo firstY).any { y -> hasContent(x, y) }
        } ?: (source.width - 1)
        val lastY = (source.height - 1 downTo firstY).firstOrNull { y ->
            (source.width - 1 downTo firstX).any { x -> hasContent(x, y) }
        } ?: (source.height - 1)
        val cropped = Bitmap.createBitmap(source, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1)
        // The source is recycled here, so callers must not touch it afterwards;
        // addUserStickerImage passes it only to this call.
        source.recycle()
        return cropped
    }

    /**
     * Animates only alpha, so the header stays laid out; onSlide also sets the same alpha
     * directly.
     */
    private fun setHeaderVisible(show: Boolean) {
        requireView().findViewById<TextView>(R.id.headerName).animate()
            .alpha(if (show) 1F else 0F)
            .start()
    }

    /**
     * Handles back while the sheet is expanded by clearing the selected user only, without
     * touching the parent flow.
     */
    private inner class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = viewModel.dismissSelectedUser()
    }

    /**
     * Builds a lambda and invokes it at once, so the call clears the selection and then moves the
     * parent flow's progress to position 1.
     */
    private fun dismissSelection() = {
        viewModel.dismissSelectedUser()
        parentViewModel.setPosition(1)
    }.invoke()
}
