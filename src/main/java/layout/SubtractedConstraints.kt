/*
 * Derives constraints by subtracting the second source's bounds from the first's, clamping each
 * result at zero, with order-sensitive equality.
 */
package layout

import com.jalrezo.masterapp.measurement.models.Density
import androidx.compose.ui.unit.LayoutDirection

private class SubtractedConstraints(
    private val first: SizeConstraints,
    private val second: SizeConstraints
) : SizeConstraints {
    /**
     * First 100 minus second 30 gives 70; first 100 minus second 120 gives -20, which is clamped
     * to 0.
     */
    override fun minWidth(constraints: Density) =
        maxOf(first.minWidth(constraints) - second.minWidth(constraints), 0)

    override fun minHeight(constraints: Density, layoutDirection: LayoutDirection) =
        maxOf(
            first.minHeight(constraints, layoutDirection) -
                    second.minHeight(constraints, layoutDirection),
            0
        )

    /**
     * The max bounds are subtracted on their own, separately from the min bounds.
     */
    override fun maxWidth(constraints: Density) =
        maxOf(first.maxWidth(constraints) - second.maxWidth(constraints), 0)

    override fun maxHeight(constraints: Density, layoutDirection: LayoutDirection) =
        maxOf(
            first.maxHeight(constraints, layoutDirection) -
                    second.maxHeight(constraints, layoutDirection),
            0
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedConstraints) return false

        return other.first == first && other.second == second
    }

    /**
     * Weighting first by 31 keeps (a - b) and (b - a) from hashing alike in general, matching the
     * order-sensitive equals.
     */
    override fun hashCode() = 31 * first.hashCode() + second.hashCode()

    override fun toString() = "($first - $second)"
}
