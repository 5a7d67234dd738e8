/*
 * Bundles several unrelated two-argument callbacks behind one function type, with kind picking the
 * branch and target holding whatever that branch reads or writes. Kind 0 starts or defers an ABV
 * measurement from two device connection states. Kind 1 builds entries for selected value types.
 * Kind 2 checks an emission's context against a flow collector's context. Kind 3 clears a Boolean
 * state, and the remaining kinds find the next delimiter in text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package measurement.abv.callbacks

import app.ble.coroutines.AnalyticsLogger
import android.view.View
import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import app.ui.binding.MeasureAbvContentBinding
import app.device.DeviceConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.runBlocking
import app.brewing.project.LabelEntity
import app.measure4.AdditionalValueInput as AdditionalValueEntry
import androidx.compose.runtime.mutableStateOf
import com.jalrezo.masterapp.enums.PressureUnit
import app.measure4.ProjectMeasureViewModel

/** Two-argument callbacks, selected by [kind]. */
class AbvLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> { // connection states of both devices
        val easyConnection = p1 as DeviceConnection
        val smartConnection = p2 as DeviceConnection
        val f = target as MeasureAbvFragment
        // The measurement starts only when both connections report connected; otherwise a waiting
        // popup is shown and nothing else changes.
        if (easyConnection.connected && smartConnection.connected) {
          (f.binding as MeasureAbvContentBinding).mSecondLineView.enlargeAsReferenceProgressBarLine()
          f.viewModel.isAltGravityVisible.value = true
          // runBlocking holds the calling thread until the settings flow yields its first
          // measurement mode, and the dialog flag is true only for continuous mode.
          f.viewModel.isDialogOpen.value =
            runBlocking { f.viewModel.settings.measurementMode.first() } == MeasurementMode.continuous
          // A continuous run that still has a valid result keeps it and animates the first line.
          // Any other case discards the old values, runs a 5000 ms ABV animation and shows the
          // second line.
          if (f.viewModel.isDialogOpen.value && f.viewModel.isValidMeasurement.value) {
            val emptyCircle: MeasurementLineView = (f.binding as MeasureAbvContentBinding).mFirstLineView
            emptyCircle.startContinuousModeAnimation(emptyCircle.context.resources.getDimension(R.dimen.padding_large))
          } else {
            f.viewModel.isValidMeasurement.value = false
            f.clearMeasurements()
            (f.binding as MeasureAbvContentBinding).mFirstLineView.startAbvAnimation(5000L)
            (f.binding as MeasureAbvContentBinding).mSecondLineView.visibility = View.VISIBLE
          }
          f.pendingResultAnimation = true
          f.dismissLimitPopup()
          f.viewModel.logRepository.log("Start ABV Measurement", LogLevel.debug, f.logTag, null)
          // Each device is marked active only if getDevice finds it, so a missing group is skipped
          // without error.
          val easyEntry = f.getDevice(DeviceGroup.easydens)
          if (easyEntry != null) {
            f.deviceViewModel.setActive(easyEntry, true)
          }
          val smartEntry = f.getDevice(DeviceGroup.smartref)
          if (smartEntry != null) {
            f.deviceViewModel.setActive(smartEntry, true)
          }
          // If fromSettings yields null, the template inserts the text null into the event name.
          f.viewModel.analytics.logEventWithoutBundle(
            "abv_start_${ABVCalculationMethod.fromSettings(f.viewModel.settings)?.trackingKey}"
          )
        } else {
          f.addPopup(f.getString(R.string.waiting_for_devices_to_be_ready))
        }
        Unit
      }

      1 -> { // selected value types paired with the recording's formatted values
        // A null selection list gives null; otherwise each selected type gets one entry, in the
        // same order.
        val selectedValues = p1 as List<LabelEntity>?
        val rec = p2 as Recording?
        selectedValues?.map { type ->
          AdditionalValueEntry(
            type,
            mutableStateOf(rec?.additionalValues?.firstOrNull { it.type?.apiName == type.apiName }
              ?.formattedValue(runBlocking { (target as ProjectMeasureViewModel).dataStoreRepository.extractFlow.first() } as PressureUnit))
          )
        }
      }

      2 -> { // context check of a flow collector
        val count = p1 as Int
        // This is applied to each emission context element in turn, and the running count rises
        // for every element that matches the collector's context.
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = (target as SafeCollector<*>).collectContext[key]
        // For the Job key, the emitting job is walked up through scope coroutines until it reaches
        // the collector's job or a non-scope job. Any other end point means the emission came from
        // another coroutine, and it throws.
        if (key === Job) {
          val collectJob = collectElement as Job?
          var emissionParentJob: Job? = element as Job?
          // Walk up through scope coroutines to the job that emitted
          while (emissionParentJob != null) {
            if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
            emissionParentJob = emissionParentJob.parentHandle?.parent
          }
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
              ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParentJob + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
            )
          }
          // When the collector has no job, the count is left unchanged.
          if (collectJob != null) count + 1 else count
        } else {
          // A differing element returns Int.MIN_VALUE, so the folded total cannot reach the
          // expected element count.
          if (element !== collectElement) Int.MIN_VALUE else count + 1
        }
      }

      3 -> { // WebView callback: sets the state to false
        (target as MutableState<Boolean>).value = false
        Unit
      }

      4 -> { // next delimiter char
        val text = p1 as CharSequence
        val startPos = p2 as Int

        // Each delimiter is one character, so a hit at index i gives (i, 1) and no hit gives null.
        text.indexOfAny(target as CharArray, startPos, ignoreCase = false)
          .takeIf { it >= 0 }?.let { Pair(it, 1) }
      }

      else -> { // next delimiter string (in target)
        val text = p1 as CharSequence
        val startPos = p2 as Int
        (target as List<String>).run {
        // With one delimiter, a plain indexOf finds it. With several, every position from startPos
        // up to the text length is tried, and at each position the first delimiter in list order
        // that matches wins.
        if (size == 1) {
          val single = first()
          val idx = text.indexOf(single, startPos, ignoreCase = false)
          if (idx < 0) null else Pair(idx, single)
        } else {
          // Example: text a,,b with delimiters [",,", ","] from 0 gives (1, 2), because ",," is
          // listed first and matches at index 1.
          val indices = (startPos.coerceAtLeast(0)..text.length)
          if (text is String) {
            indices.firstNotNullOfOrNull { index ->
              firstOrNull { text.regionMatches(index, it, 0, it.length, ignoreCase = false) }
                ?.let { Pair(index, it) }
            }
          } else {
            indices.firstNotNullOfOrNull { index ->
              firstOrNull { text.regionMatches(index, it, 0, it.length, ignoreCase = false) }
                ?.let { Pair(index, it) }
            }
          }
        }
        }?.let { pair -> Pair(pair.first, pair.second.length) }
      }
    }
  }
}
