/*
 * Lays out a vertically scrolling RecyclerView whose items repeat a ten-position mosaic on a grid
 * three cells wide, each cell a third of the content width and height. onLayoutChildren sizes the
 * cells and the left-offset table, then fillBelow places items downward from the last attached
 * child or from the saved anchor. scrollVerticallyBy limits the requested distance near the first
 * and last items, shifts the children, fills the uncovered edge with some overscan and recycles
 * views that left the viewport. Upward fills insert at index 0 and downward fills append, so
 * children stay in adapter order, and the first child's top becomes the anchor saved through
 * State. viewCache is rebuilt from attached children before a fill and cleared afterwards, so a
 * position already on screen is laid out again rather than fetched twice.
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DorvoRaPrizeCollectionLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Parcelable snapshot of the anchor: the adapter position of the first attached child and its
     * top relative to the top padding; createFromParcel reads the two ints in the order
     * writeToParcel writes them.
     */
    data class State(
        val anchorPosition: Int,
        val anchorOffset:Int
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(anchorPosition)
            dest.writeInt(anchorOffset)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Position and offset of the first child after the last scroll; fillBelow starts from them
     * when no children are attached.
     */
    private var anchorPosition: Int = 0
    private var anchorOffset: Int = 0

    private var contentHeight = 0
    private var contentWidth = 0

    private var cellHeight = 0
    private var cellWidth = 0

    /**
     * A tenth of the content height, lent to topOverscan or bottomOverscan only for the duration
     * of a scroll fill so views are prepared slightly beyond the visible edge.
     */
    private var extraLayoutSpace: Int = 0
    private var topOverscan: Int = 0 // The amount to overscan by when filling up
    private var bottomOverscan: Int = 0 // The amount to overscan by when filling down

    /**
     * Indexed by position % columns; with cellWidth 360 it holds 0, 720, 720, 0, 360, 0, 360, 720,
     * 0, 720.
     */
    private lateinit var ltMatrix: IntArray // left offset of each grid pattern position

    /**
     * Length of the repeating pattern in adapter positions, not a count of screen columns;
     * ltMatrix and every when over position % columns assume exactly ten.
     */
    private var columns = 10
    /**
     * Maps adapter position to an attached child so a fill can reuse it instead of requesting a
     * view from the recycler.
     */
    private val viewCache = SparseArray<View>()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every child goes to scrap first, so the fill below finds no attached children and starts
        // from the saved anchor.
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount <= 0) {
            return
        }

        //measure RecyclerView
        contentHeight = height - paddingTop - paddingBottom
        val heightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)

        contentWidth = width - paddingLeft - paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)

        // Cells are thirds of the content area; a 1080 by 1500 content area gives 360 by 500 cells
        // and 150 pixels of extra layout space.
        cellWidth = contentWidth / 3
        cellHeight = contentHeight / 3
        extraLayoutSpace = contentHeight / 10

        // Left edge for each of the ten pattern positions; this table, the sizes in
        // addMeasuredView and the row steps in both fill loops describe the same pattern and must
        // change together.
        ltMatrix = intArrayOf(
            0, cellWidth * 2, cellWidth * 2, 0,
            cellWidth, 0, cellWidth, cellWidth * 2,
            0, cellWidth * 2
        )

        // Build a mapping between all the positions and each Views,
        // this is necessary as we are going to be modifying the views as they
        // are being iterated over
        mapChildrenByPosition()

        fillBelow(recycler, state)

        // Drops references to views left over after the fill so the cache does not outlive this
        // pass.
        viewCache.clear()
    }

    override fun scrollVerticallyBy(
        requestedDy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val itemCount = childCount
        var dy = requestedDy

        if (itemCount == 0) {
            dy = 0
        } else if (dy < 0) {
            val firstView = getChildAt(0)!!

            // Scrolling toward the start: only when the first attached position lies in 0 to 2 do
            // the tops of up to three leading children limit the scroll.
            if (getPosition(firstView) in 0 until 3) {
                var mostTop = Integer.MAX_VALUE
                val rowCount = if (3 > childCount) childCount else 3
                for (i in 0 until rowCount) {
                    val view = getChildAt(i)!!
                    mostTop = Math.min(mostTop, getDecoratedTop(view))
                }

                // Limits the scroll so the highest top lands at y 0: with mostTop -30 and dy -100,
                // dy becomes -30 and the children move down 30 pixels.
                if (mostTop > dy) {
                    dy = mostTop
                }
            }

            offsetChildrenVertical(-dy)

            // Re-indexes after the shift so the upward loop can reuse attached views by position.
            mapChildrenByPosition()

            topOverscan = extraLayoutSpace
            if (childCount != 0) {
                val lastView = getChildAt(0)!!
                val lastPosition = getPosition(lastView)

                var bottom = getDecoratedTop(lastView)
                // Filling stops once the running bottom edge is above the top edge by more than
                // the overscan.
                val edge = (if(clipToPadding) paddingTop else 0) - topOverscan

                // Walks positions downward from the one before the first child, adding each at
                // index 0 with its bottom on the running edge.
                for (i in lastPosition - 1 downTo 0) {
                    val pos = i % columns

                    // Position 1 may sit up to one cell further above the edge, because the
                    // position 0 item placed after it reaches one cell lower than position 1's
                    // bottom.
                    if ((pos == 1 && bottom < edge - cellHeight)
                        || (pos != 1 && bottom < edge)
                    ) {
                        break
                    }
                    val left = ltMatrix[pos]
                    val foundView = viewCache[i]

                    val newView: View
                    if (foundView != null) {
                        // we found a view for the current position, reuse it
                        newView = foundView
                        viewCache.remove(i)
                    } else {
                        newView = addMeasuredView(recycler, i, addToUp = true)
                    }
                    layoutDecorated(
                        newView,
                        left,
                        bottom - getDecoratedMeasuredHeight(newView),
                        left + getDecoratedMeasuredWidth(newView),
                        bottom
                    )
                    // Upward steps mirror fillBelow: from a position 0 item topped at 5h the edge
                    // stays 5h after 9, becomes 4h after 8, 3h after 5, 2h after 3 and h after 2,
                    // drops back to 2h after 1 as the bottom of the two-cell-tall position 0 item,
                    // and reaches 0 after that item.
                    when (pos) {
                        0, 2, 3, 5, 8 -> bottom = getDecoratedTop(newView)
                        1 -> bottom = (getDecoratedBottom(newView) + getDecoratedMeasuredHeight(
                            newView
                        ))
                        4, 6, 7, 9 -> bottom = getDecoratedBottom(newView)
                        else -> throw IllegalStateException("not handled grid pattern position")
                    }
                }
            }

            // Overscan applies only to this fill; onLayoutChildren fills without it.
            topOverscan = 0
            viewCache.clear()
        } else if (dy > 0) {
            // Measure the bottom most view, we're going to check if it's visible
            val index: Int = childCount - 1

            val lastView = getChildAt(index)!!
            val lastPosition = getPosition(lastView)

            // Takes the lowest bottom among the last four children, since the last position may
            // end above a taller neighbour placed before it, such as position 1 beside position 0.
            var hitBottom = 0
            val firstPosition = index - 3
            for (childIndex in index downTo if(firstPosition >= 0) firstPosition else 0) {

                val bottomView = getChildAt(childIndex)
                hitBottom = hitBottom.coerceAtLeast(getDecoratedBottom(bottomView!!))
            }

            // The downward scroll is limited only once the last adapter item is attached.
            if (lastPosition >= this.itemCount - 1) {
                var bottom = hitBottom

                // The bottom of the last view, at least the bottom bound
                if (bottom < getBottomBound()) {
                    hitBottom = getBottomBound()
                }

                // don't scroll past the bottom bound
                val overscroll = hitBottom - getBottomBound()
                // Keeps content from scrolling past the bottom bound: with hitBottom 1100, bound
                // 1000 and dy 300, dy becomes 100; content ending above the bound yields 0.
                dy = if (overscroll <= dy) {
                    overscroll
                } else {
                    dy
                }
            }

            offsetChildrenVertical(-dy)

            mapChildrenByPosition()

            // fillBelow continues from the last child's top, adding items until the running edge
            // passes the bound plus this overscan.
            bottomOverscan = extraLayoutSpace
            fillBelow(recycler, state)
            bottomOverscan = 0
            viewCache.clear()
        }

        if (childCount != 0) {
            // Find the last view that is not below the bottom edge
            val childCount = childCount
            // Children before firstVisible ended above the top edge; from there the loop stops at
            // the first child whose top lies below the bottom edge, leaving lastVisible at the
            // last index kept, so with children 0 and 1 visible and 2 below it goes 1, 2, then
            // back to 1.
            val firstVisible = countScrolledOffTop()
            var lastVisible = firstVisible

            for (i in firstVisible until childCount) {
                val view = getChildAt(i)!!
                val params = getLayoutParamsOf(view)

                if (getDecoratedTop(view) - params.topMargin > (if(clipToPadding) getBottomBound() else height)) {
                    lastVisible -= 1
                    break
                }
                lastVisible += 1
            }

            // Actually do the removals
            for (i in childCount - 1 downTo lastVisible + 1) {
                // Removal runs from the highest index down so lower indices stay valid while views
                // are removed.
                removeAndRecycleViewAt(i, recycler)
            }

            // Remove the views scrolled off above the top edge
            for (i in firstVisible - 1 downTo 0) {
                removeAndRecycleViewAt(i, recycler)
            }
        }

        // The first remaining child becomes the anchor, its offset measured from the top padding
        // without its top margin, so a later layout with no children places it at the same spot.
        anchorOffset = if (childCount > 0) {
            val dv = getChildAt(0)!!
            getDecoratedTop(dv) - getLayoutParamsOf(dv).topMargin - paddingTop
        } else {
            0
        }
        anchorPosition = if (childCount > 0) {
            getPosition(getChildAt(0)!!)
        } else {
            0
        }

        // Returns the distance actually scrolled after the limits, which RecyclerView uses to
        // detect reaching an end.
        return dy
    }

    /**
     * Counts leading children whose bottom plus bottom margin lies above the top edge, stopping at
     * the first that still reaches it.
     */
    internal fun countScrolledOffTop(): Int {
        var top = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)!!
            val params = getLayoutParamsOf(view)

            if (getDecoratedBottom(view) + params.bottomMargin >= (if(clipToPadding) paddingTop else 0)) {
                break
            }
            top++
        }
        return top
    }

    /**
     * Places items downward in adapter order until the running edge passes the bottom bound plus
     * bottomOverscan or the items run out.
     */
    private fun fillBelow(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Find the bottom most edge and the view that it belongs to
        var startPosition: Int
        var newBottom: Int
        var fromAnchor = false

        if (childCount > 0) {
            val index = childCount - 1

            val bottomView = getChildAt(index)!!

            val bottomPosition = getPosition(bottomView)
            startPosition = bottomPosition
            // Starts at the last child's own top: that child is in viewCache, so the first
            // iteration lays it out again at its pattern slot and derives the running edge from
            // it.
            newBottom = getDecoratedTop(bottomView)
        } else {
            // No views attached, start from the saved anchor
            val anchorPos = if (anchorPosition < state.itemCount) {
                anchorPosition
            } else {
                0
            }
            // When the saved position is not below the item count, both position and offset fall
            // back to 0.
            val anchorOffset = if (anchorPosition < state.itemCount) {
                this.anchorOffset
            } else {
                0
            }
            startPosition = anchorPos
            newBottom = anchorOffset + paddingTop
            fromAnchor = true
        }

        val bound = (if(clipToPadding) getBottomBound() else height) + bottomOverscan
        for (i in startPosition until state.itemCount) {
            // Break when we hit the overscan distance
            if (newBottom > bound) {
                break
            }

            val currentPosition = i
            val grind = currentPosition % columns
            val left = ltMatrix[grind]

            // Try attaching a cached view
            val foundView = viewCache.get(currentPosition)

            val newView: View
            if (foundView != null) {
                // we found a view for the current position, reuse it
                newView = foundView
                viewCache.remove(currentPosition)
            } else {
                newView = addMeasuredView(recycler, currentPosition, addToUp = false)
            }
            // Only the first item placed from an anchor gets its top margin added, matching the
            // margin subtracted when the offset was saved.
            if (fromAnchor && i == startPosition) {
                newBottom += getLayoutParamsOf(newView).topMargin
            }
            layoutDecorated(
                newView,
                left,
                newBottom,
                left + getDecoratedMeasuredWidth(newView),
                newBottom + getDecoratedMeasuredHeight(newView)
            )
            // Positions 0, 3, 5, 6 and 8 keep the next item on the same row; the others move it
            // down. From y 0: position 0 fills 0 to 2h at the left, 1 and 2 stack at the right at
            // 0 and h, 3 and 4 share row 2h, 5 to 7 share 3h, 8 and 9 share 4h, and the next
            // position 0 starts at 5h.
            when (grind) {
                0, 3, 5, 6, 8 -> newBottom = getDecoratedTop(newView)
                1, 2, 4, 7, 9 -> newBottom = getDecoratedBottom(newView)
                else -> throw IllegalStateException("not handled grid pattern position")
            }
        }
    }

    /**
     * Fetches the view for a position, attaches it at index 0 when filling upward or at the end
     * otherwise, then measures it exactly to its pattern size less margins and decoration insets.
     */
    private fun addMeasuredView(
        recycler: RecyclerView.Recycler,
        position: Int,
        addToUp: Boolean = false
    ): View {
        var widthSpec = View.MeasureSpec.makeMeasureSpec(cellWidth * 2, View.MeasureSpec.EXACTLY)

        var heightSpec = View.MeasureSpec.makeMeasureSpec(cellHeight * 2, View.MeasureSpec.EXACTLY)

        val grindView = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY)
        val grindMeasure =
            View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)

        // Position 0 keeps the two-by-two size, 4 and 8 span two cells wide by one high, and the
        // rest take a single cell.
        when (position % columns) {
            0 -> {
            }
            1, 2, 3, 5, 6, 7, 9 -> {
                widthSpec = grindView
                heightSpec = grindMeasure
            }
            4, 8 -> heightSpec = grindMeasure
            else -> throw IllegalStateException("not handled grid pattern position")
        }

        val view = recycler.getViewForPosition(position)
        if (addToUp) {
            addView(view, 0)
        } else {
            addView(view, -1)
        }

        val insets = Rect()
        calculateItemDecorationsForChild(view, insets)

        val lp = view.layoutParams as RecyclerView.LayoutParams

        // With a 360 pixel cell, 8 pixel left and right margins and no insets, the child is
        // measured 344 wide.
        view.measure(adjustMeasureSpec(widthSpec, lp.leftMargin + insets.left, lp.rightMargin + insets.right),
            adjustMeasureSpec(heightSpec, lp.topMargin + insets.top, lp.bottomMargin + insets.bottom))

        return view
    }

    /**
     * Rebuilds viewCache from the currently attached children, replacing whatever it held.
     */
    private fun mapChildrenByPosition() {
        viewCache.clear()
        val childCount = childCount
        for (i in 0 until childCount) {
            val currentChild = getChildAt(i)
            val position = getPosition(currentChild!!)
            viewCache.put(position, currentChild)
        }
    }

    /**
     * Bottom edge of the area inside the padding, used as the fill and scroll limit when
     * clipToPadding is set.
     */
    private fun getBottomBound() = height - paddingBottom

    /**
     * addMeasuredView measures children with exact specs, so these default dimensions do not
     * decide their size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Ignores any state that is not a State; the restored anchor is used at the next layout with
     * no attached children.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundleState = state as? State
        bundleState?.let {
            anchorPosition = bundleState.anchorPosition
            anchorOffset = bundleState.anchorOffset
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return State(anchorPosition, anchorOffset)
    }

    override fun canScrollVertically() = true

    private fun getLayoutParamsOf(view: View) = view!!.layoutParams as RecyclerView.LayoutParams

    /**
     * Shrinks an AT_MOST or EXACTLY spec by both insets; UNSPECIFIED specs and zero insets return
     * the spec unchanged.
     */
    private fun adjustMeasureSpec(spec: Int, startInset: Int, endInset: Int): Int {
        if (startInset != 0 || endInset != 0) {
            val mode = View.MeasureSpec.getMode(spec)
            if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
                return View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(spec) - startInset - endInset,
                    mode
                )
            }
        }
        return spec
    }
}
