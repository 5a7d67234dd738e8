@file:JvmName("GraphMeasureBridge")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.graph

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

// Java-callable forms of the Compose and ConstraintLayout members GraphLayoutPolicy uses, whose JVM
// names are mangled by the Constraints value class.

/** A measure policy that Java implements as `measure_3p2s80s(scope, measurables, constraints)`. */
abstract class JavaMeasurePolicy : MeasurePolicy {
    abstract fun measure_3p2s80s(scope: MeasureScope, list: List<*>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure_3p2s80s(this, measurables, constraints.value)
}

/** Measurer.performMeasure with ConstraintLayout's standard optimization level (the dropped constant). */
@Suppress("UNCHECKED_CAST")
fun performMeasure(measurer: Any, constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSet, list: List<*>): Long =
    (measurer as Measurer).performMeasure(Constraints(constraints), layoutDirection, constraintSet, list as List<Measurable>, 257).let {
        (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL)
    }

/** The placement of a measured constraint layout: the measurer places the measurables (every mode alike). */
class MeasurementViewModel(private val measurer: Any, private val list: List<*>, val mode: Int) :
    (Placeable.PlacementScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer as Measurer) { scope.performLayout(list as List<Measurable>) }
    }
}
