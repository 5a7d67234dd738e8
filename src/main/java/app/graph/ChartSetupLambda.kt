/*
 * One callable class serves two roles, chosen by the constructor that built it. The chart
 * constructor stores a context, an orientation flag and three GraphDataSeries. Invoked with a
 * chart surface, it builds label styles, two y axes and two line series from that data, then runs
 * ChartInitializer under the surface's write lock. The list constructor reuses the same untyped
 * fields for a list, a unit factory, a settings repository, a flag and a callback. Invoked with a
 * LazyListScope, it adds one composable BatchRowContent item per list entry. invoke casts each
 * field back, so classId must match the layout its constructor wrote.
 */
package app.graph

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.batches.BatchRowContent
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import com.jalrezo.masterapp.R
import com.ixvevio.data.model.DoubleRange

/**
 * Shared one-argument callback: [classId] 0 sets up a chart surface, 1 fills a lazy list with batch rows.
 */
class ChartSetupLambda : (Any?) -> Any? {
   /**
    * The chart constructor sets 0 and the list constructor sets 1; invoke treats every nonzero
    * value as the list case.
    */
   val classId: Int
   val receiver: Any
   /**
    * Holds the orientation flag for the chart, or the temp flag for the list.
    */
   val isPortrait: Boolean
   /**
    * These three fields hold the primary, secondary and x series for the chart, or the unit
    * factory, the settings repository and the callback for the list.
    */
   val primaryAxis: Any
   val secondaryAxis: Any
   val xAxis: Any

   constructor(context: Context, isPortrait: Boolean, primaryAxis: GraphDataSeries, secondaryAxis: GraphDataSeries, xAxis: GraphDataSeries) {
      this.classId = 0
      this.receiver = context
      this.isPortrait = isPortrait
      this.primaryAxis = primaryAxis
      this.secondaryAxis = secondaryAxis
      this.xAxis = xAxis
   }

   constructor(mbModules: List<*>, mbOptionsFlow: MeasureUnitFactory, currency: MeasurementSettingsRepository, temp: Boolean, actions: Function1<*, *>) {
      this.classId = 1
      this.receiver = mbModules
      this.primaryAxis = mbOptionsFlow
      this.secondaryAxis = currency
      this.isPortrait = temp
      this.xAxis = actions
   }

   override fun invoke(arg: Any?): Any? {
      when (classId) {
         0 -> {
            val surface = arg as na.n_2
            val context = receiver as Context
            val primary = primaryAxis as GraphDataSeries
            val secondary = secondaryAxis as GraphDataSeries
            val xSeries = xAxis as GraphDataSeries
            // The configuration is built first but used only when it is handed to ChartInitializer
            // at the end.
            val config = SimpleDateGraphConfiguration(surface, context, isPortrait, primary, secondary, xSeries)
            surface.setTheme(R.style.IxveVio_Meister)
            val primaryColor = ContextCompat.getColor(context, PRIMARY_LINE_COLOR_RES)
            val secondaryColor = ContextCompat.getColor(context, SECONDARY_LINE_COLOR_RES)
            val primaryDataSeries = createDateLabelProvider(context, primary)
            val secondaryDataSeries = createDateLabelProvider(context, secondary)
            val xValues = xSeries.values
            // Both series take the same x values, so their points pair with the x series by index.
            primaryDataSeries.c(xValues, primary.values)
            secondaryDataSeries.c(xValues, secondary.values)
            val labelFont = ResourcesCompat.getFont(context, BOLD_FONT_RES)
            val labelColor = ContextCompat.getColor(context, AXIS_LABEL_COLOR_RES)
            val secondFont = ResourcesCompat.getFont(context, COMPACT_FONT_RES)
            val textSize = context.resources.getDimension(R.dimen.graphAxisLabelTextSize)
            val chartView = pa.t_2(context)
            chartView.m(4)
            chartView.r0.b(pa.a_2.Once)
            val growBy = DoubleRange(0.1, 0.1)
            if (chartView.y0 !== growBy) {
               chartView.y0 = growBy
               chartView.e(true)
            }

            chartView.f.b(false)
            chartView.Z.b(false)
            chartView.e.b(false)
            chartView.Y.b(false)
            chartView.O0.b(Ja.d_2(labelFont, textSize, labelColor, false))
            chartView.N0.b(Ja.d_2(secondFont, textSize, labelColor, false))
            val primaryName = primary.seriesName
            // The two y axes differ only in title, number format and the last two integer
            // arguments.
            val primaryYAxis = createChart(
               context,
               YAxisData(
                  context.getString(primaryName),
                  DoubleRange(0.2, 0.2),
                  "#0." + "0".repeat(primary.resolution),
                  2,
                  8388611
               )
            )
            val secondaryName = secondary.seriesName
            val secondaryYAxis = createChart(
               context,
               YAxisData(
                  context.getString(secondaryName),
                  DoubleRange(0.2, 0.2),
                  "#0." + "0".repeat(secondary.resolution),
                  1,
                  8388613
               )
            )
            val primaryAreaName = context.getString(primaryName)
            val primarySeriesStyle = createSeriesStyle(primaryColor)
            // A series without a unit resource shows the not_defined string instead.
            val primaryUnit = context.getString(primary.unit ?: R.string.not_defined)
            val primaryColorIntRes = R.color.graphAxisToolTipTextPrimary
            val primaryLine = com.ixvevio.charting.visuals.renderableSeries.c_2()
            primaryLine.f.b(primaryAreaName)
            primaryLine.h(primaryDataSeries)
            val currentPrimaryStyle = primaryLine.Z
            // The style is replaced only when a different instance is set, and the line is then
            // invalidated.
            if (currentPrimaryStyle !== primarySeriesStyle) {
               Da.c_2.C(primaryLine, currentPrimaryStyle)
               primaryLine.Z = primarySeriesStyle
               Da.c_2.B(primaryLine, primarySeriesStyle)
               primaryLine.invalidateElement()
            }

            primaryLine.d.b(Ja.B_2(5.0F, primaryColor, true))
            // Apart from unit and color, the tooltip setup differs between the two lines only by
            // this flag, true here and false for the secondary line.
            primaryLine.i(GraphTooltipModifierProvider(primaryUnit, primaryColorIntRes, true))
            val secondaryAreaName = context.getString(secondaryName)
            val secondarySeriesStyle = createSeriesStyle(secondaryColor)
            val secondaryUnit = context.getString(secondary.unit ?: R.string.not_defined)
            val secondaryColorIntRes = R.color.graphAxisToolTipTextSecondary
            val secondaryLine = com.ixvevio.charting.visuals.renderableSeries.c_2()
            secondaryLine.f.b(secondaryAreaName)
            secondaryLine.h(secondaryDataSeries)
            val currentSecondaryStyle = secondaryLine.Z
            if (currentSecondaryStyle !== secondarySeriesStyle) {
               Da.c_2.C(secondaryLine, currentSecondaryStyle)
               secondaryLine.Z = secondarySeriesStyle
               Da.c_2.B(secondaryLine, secondarySeriesStyle)
               secondaryLine.invalidateElement()
            }

            secondaryLine.d.b(Ja.B_2(5.0F, secondaryColor, true))
            secondaryLine.i(GraphTooltipModifierProvider(secondaryUnit, secondaryColorIntRes, false))
            val chartInitializer = ChartInitializer(
               surface, context, chartView, primaryYAxis, secondaryYAxis, primaryLine, secondaryLine, config
            )

            // Updates are suspended on the surface and made under its write lock.
            try {
               // The write lock is released in finally before use closes its resource. Any
               // exception from this whole block is logged rather than rethrown, so the chart can
               // be left unconfigured.
               za.x(surface).use {
                  val lock = surface.lock.writeLock()
                  lock.lock()
                  try {
                     chartInitializer.run()
                  } finally {
                     lock.unlock()
                  }
               }
            } catch (e: Exception) {
               Log.e("Exception", null, e)
            }
         }
         else -> {
            val scope = arg as LazyListScope
            val items = receiver as List<*>
            // The same list is passed twice, once in each of two constructor positions.
            val content = BatchRowContent(
               items,
               primaryAxis as MeasureUnitFactory,
               secondaryAxis as MeasurementSettingsRepository,
               items,
               isPortrait,
               xAxis as Function1<*, *>
            )
            // Adds one item per entry. The null key makes positions act as keys, and the
            // content-type lambda returns null for every index.
            scope.items(items.size, null, { _: Int -> null }, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
         }
      }

      // Both branches give Unit, so callers use this only for its side effects.
      return Unit
   }
}
