package placement

import android.graphics.Rect

/** A size, of the lower of two stacked items. */
class Dimensions(val width: Int, val height: Int)

/** A size, of the upper of two stacked items. */
class Extent(val width: Int, val height: Int)

/** What is placed: its size. */
class PlacementSpec(val size: Int)

/** Where an item was placed: its position and size, start, end and offset. */
class PlacementInfo(var position: Int = 0, var size: Int = 0, var start: Int = 0, var end: Int = 0, var offset: Int = 0)

/** Places two items, one at the top and one at the bottom of a container. */
interface PaneArranger {
    fun placeItems(bottom: Dimensions, top: Extent, bottomBounds: Rect, topBounds: Rect, container: Rect)
}

/** Places items: two by their sizes in a container, or one at a position. */
interface PlacementPolicy {
    fun placeBounds(
        bottomWidth: Int,
        bottomHeight: Int,
        topWidth: Int,
        topHeight: Int,
        bottomBounds: Rect,
        topBounds: Rect,
        container: Rect,
    )

    fun fillPlacement(position: Int, spec: PlacementSpec, info: PlacementInfo)
}
