/*
 * Shows a measurement result, seeding the view model from the activity-scoped args store unless a
 * save is already running. Several results also get a child cards fragment and a swipe-up gesture
 * that navigates home with a UUID from the results. Navigation results from other screens update
 * the name or start saving a recording under the returned UUID. The touch-icon callback set during
 * setup is cleared again in onDestroyView.
 */
package com.jalrezo.masterapp.tools.views

import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.recording.RecordingViewModel
import app.recording.RecordingValueStore as ToolsResultFragmentArgs
import app.tools.measure.ResultTouchCallback
import app.tools.measure.ToolsBaseFragment
import app.ui.binding.FragmentToolsResultBinding
import app.ui.compose.BaseViewModelFragment
import app.ui.compose.StateProvider
import app.ui.compose.SwipeableInfoCardsFragment
import app.ui.compose.ViewModelStateHolder
import com.jalrezo.masterapp.R
import app.navigation.FragmentNavigator
import helpers.swipeUpGestureListener
import java.util.UUID
import com.jalrezo.masterapp.enums.PressureUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import measurement.abv.callbacks.DetectorTouchListener

class ToolsResultFragment : ToolsBaseFragment<FragmentToolsResultBinding, RecordingViewModel>(),
    StateProvider {
    /**
     * The fragment itself serves as the state object.
     */
    override fun getState(): BaseViewModelFragment<*, *> = this
    private var detailFragment: SwipeableInfoCardsFragment? = null
    override val viewModel: RecordingViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_tools_result
    /**
     * Activity-scoped, so it holds values left by the screen that opened this one.
     */
    val args: ToolsResultFragmentArgs by activityViewModels()
    private val animationDuration = 750L
    /**
     * Activity-scoped, so the results list stored in it at setup is visible to other fragments of
     * the same activity.
     */
    private val adapter: ViewModelStateHolder by activityViewModels()
    /**
     * Created once per fragment instance; it is attached at setup and detached when the view is
     * destroyed.
     */
    private val touchListener = ResultTouchCallback(this)

    override fun setupUI(view: View) {
        // While a save is running, the inputs are not reseeded from args and the line animation is
        // not restarted.
        if (!viewModel.isSaving.value) {
            viewModel.isEnabled.set(args.recordingType != null)
            viewModel.nameInput.set(args.result.valueToShow)
            viewModel.valueInput.set(args.result.valueUnit)
            viewModel.descriptionText.set(args.result.descriptionForValue)
            args.result.measureResultFeedback?.let { result -> viewModel.errorMessage.set(result) }
            // hasLoaded is true only when there are results, and it decides below whether the
            // swipe gesture is installed.
            viewModel.hasLoaded = args.results.isNotEmpty()
            binding.touchIcon.setCallback(touchListener)
            binding.line.startMeasurement()
            binding.touchIcon.animateLine(animationDuration)
        }
        // This runs outside the save guard, and replace swaps out any cards fragment already in
        // the holder instead of adding a second one.
        if (args.results.isNotEmpty()) {
            adapter.state = args.results.toMutableList()
            detailFragment = SwipeableInfoCardsFragment()
            childFragmentManager.commit {
                replace(R.id.detailResultHolder, detailFragment!!)
            }
        }
        binding.screenshotButton.setOnClickListener { takeScreenshot() }
        binding.shareButton.setOnClickListener { shareScreenshot() }
        // A null or empty description picks the smaller offset resource; any non-empty text picks
        // the one that allows for the description.
        val quantileValue: Float = if (!viewModel.descriptionText.value?.toString().isNullOrEmpty()) {
            resources.getDimension(R.dimen.tool_result_swipe_up_offset_with_description)
        } else {
            resources.getDimension(R.dimen.tool_result_swipe_up_offset)
        }
        // The chosen offset travels with the result's large-unit flag as a single pair.
        viewModel.sliderValue = Pair(quantileValue, args.result.useLargeUnit)

        // A string returned under "projectBundle" overwrites the name input.
        FragmentNavigator.observeResult<String>(this, R.id.toolsResultFragment, "projectBundle", onResult = {
            viewModel.nameInput.set(it)
        })

        // A UUID returned under "recordingId" starts saving and observing that recording.
        FragmentNavigator.observeResult(this, R.id.toolsResultFragment, "recordingId", onResult = { uuid: UUID ->
            observeRecording(uuid)
        })

        viewModel.allValuesLive.observe(viewLifecycleOwner) { savedData ->
        }
        if (viewModel.hasLoaded) {
            val gestureDetector =
                GestureDetector(binding.root.context, swipeUpGestureListener {
                    NavigationManager.safeNavigateSlide(
                        this,
                        ToolsFragmentDirections.actionGlobalMultipleHomeFragment(args.results.findUUIDForFeature()!!)
                    )
                })
            binding.root.setOnTouchListener(
                DetectorTouchListener(gestureDetector = gestureDetector)
            )
        }
    }

    fun observeRecording(uuid: UUID) {
        // runBlocking holds the calling thread until the flow yields its first value, which is
        // then cast to PressureUnit.
        val pressureUnit = runBlocking { viewModel.dataStoreRepository.extractFlow.first() } as PressureUnit
        // Nothing is saved when recordingType is null, the same case that disables the view at
        // setup.
        args.recordingType?.let { type ->
            val appRecordingValue = viewModel.saveRecording(type, uuid)
            // Each emitted value is recorded with the type, unit and UUID, for as long as the view
            // lifecycle is active.
            appRecordingValue.observe(viewLifecycleOwner) { value ->
                value.record(viewModel, type, pressureUnit, uuid)
            }
        }
    }


    override fun onDestroyView() {
        // Detaching the callback before super keeps the touch icon from calling into this fragment
        // after its view is gone.
        binding.touchIcon.setCallback(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        dismissPopup(getString(R.string.home_values_out_of_range))
        super.onDetach()
    }


}
