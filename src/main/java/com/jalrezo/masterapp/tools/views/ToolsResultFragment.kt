package com.jalrezo.masterapp.tools.views

import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.recording.RecordingViewModel
import app.recording.ToolsResultFragmentArgs
import app.tools.measure.ResultTouchCallback
import app.tools.measure.ToolsBaseFragment
import app.ui.binding.FragmentToolsResultBinding
import app.ui.compose.BaseSettingsFragment
import app.ui.compose.StateProvider
import app.ui.compose.SwipeableInfoCardsFragment
import app.ui.compose.ViewModelStateHolder
import com.jalrezo.masterapp.R
import androidx.compose.ui.text.TextStyle
import helpers.getNavigationResult2
import helpers.swipeUpGestureListener
import java.util.UUID
import measurement.abv.callbacks.DetectorTouchListener

class ToolsResultFragment : ToolsBaseFragment<FragmentToolsResultBinding, RecordingViewModel>(),
    StateProvider {
    override fun getState(): BaseSettingsFragment = this
    private var detailFragment: SwipeableInfoCardsFragment? = null
    override val viewModel: RecordingViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_tools_result
    private val args: ToolsResultFragmentArgs by activityViewModels()
    private val animationDuration = 750L
    private val adapter: ViewModelStateHolder by activityViewModels()
    private val touchListener = ResultTouchCallback(this)

    override fun setupUI(view: View) {
        // Fields are seeded from args only when no save is in progress, so a view rebuilt during
        // saving keeps the current inputs.
        if (!viewModel.isSaving.get()) {
            viewModel.isEnabled.set(args.recordingType != null)
            viewModel.nameInput.set(args.result.name)
            viewModel.valueInput.set(args.result.value)
            viewModel.descriptionText.set(args.result.description)
            args.result.feedback?.let { result -> viewModel.errorMessage.set(result) }
            // The swipe-up gesture below depends on this flag, and it is true only when
            // args.results has entries.
            viewModel.hasLoaded = args.results.isNotEmpty()
            // The callback is cleared in onDestroyView.
            binding.touchIcon.setCallback(touchListener)
            binding.line.startMeasurement()
            binding.touchIcon.animateLine(animationDuration)
        }
        // This runs even while saving, so the detail cards are attached again on every view setup;
        // replace keeps it to one fragment in the holder.
        if (args.results.isNotEmpty()) {
            adapter.state = args.results.toMutableList()
            detailFragment = SwipeableInfoCardsFragment()
            childFragmentManager.commit {
                replace(R.id.detailResultHolder, detailFragment!!)
            }
        }
        binding.screenshotButton.setOnClickListener { takeScreenshot() }
        binding.shareButton.setOnClickListener { shareScreenshot() }
        // The swipe-up offset depends on the view model's description text, which may differ from
        // args while saving.
        val quantileValue: Float = if (!viewModel.descriptionText.get().isNullOrEmpty()) {
            resources.getDimension(R.dimen.tool_result_swipe_up_offset_with_description)
        } else {
            resources.getDimension(R.dimen.tool_result_swipe_up_offset)
        }
        viewModel.sliderValue = TextStyle(quantileValue, args.result.color)

        // The string keys must match those used when the result is sent back to this destination.
        getNavigationResult2(R.id.toolsResultFragment, key = "projectBundle", resultCallback = {
            viewModel.nameInput.set(it)
        })

        // A returned recording id starts saving that recording.
        getNavigationResult2(R.id.toolsResultFragment, key = "recordingId", resultCallback = { uuid: UUID ->
            observeRecording(uuid)
        })

        viewModel.allValuesLive.observe(viewLifecycleOwner) { savedData ->
        }
        // The swipe-up gesture is installed only when results were passed in.
        if (viewModel.hasLoaded) {
            val gestureDetector =
                GestureDetector(binding.root.context, swipeUpGestureListener {
                    NavigationManager.safeNavigateSlide(
                        viewLifecycleOwner,
                        ToolsFragmentDirections.actionGlobalMultipleHomeFragment(args.results.findUUIDForFeature()!!)
                    )
                })
            binding.root.setOnTouchListener(
                DetectorTouchListener(gestureDetector = gestureDetector)
            )
        }
    }

    private fun observeRecording(uuid: UUID) {
        val pressureUnit = viewModel.dataStoreRepo.pressureUnit.first()
        // Nothing is saved when recordingType is null, which matches the disabled state set in
        // setupUI.
        args.recordingType?.let { type ->
            val appRecordingValue = viewModel.saveRecording(type, uuid)
            appRecordingValue.observe(viewLifecycleOwner) { value ->
                value.record(viewModel, type, pressureUnit, uuid)
            }
        }
    }


    override fun onDestroyView() {
        // The touch icon's callback is cleared before super, so the icon holds no reference to
        // this fragment once the view is gone.
        binding.touchIcon.setCallback(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Any out-of-range popup still showing is dismissed before the fragment detaches.
        dismissPopup(getString(R.string.home_values_out_of_range))
        super.onDetach()
    }


}
