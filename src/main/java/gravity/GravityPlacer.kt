package gravity

import android.graphics.Rect

/** Places two boxes of the given sizes in a container by gravity, into their out rects. */
interface GravityPlacer {
    fun layoutGravity(
        firstWidth: Int,
        firstHeight: Int,
        secondWidth: Int,
        secondHeight: Int,
        firstOut: Rect,
        secondOut: Rect,
        container: Rect,
    )
}
