package app.ui.recording

import app.brewing.project.ProjectData
import app.measure4.ProjectMeasureViewModel

/**
 * Text-change callbacks for the wort and fermented inputs; [kind] selects the
 * behaviour. Values are only applied when they are valid input for [filter].
 */
internal class InputChangeHandler(
    @JvmField public val owner: AdditionalValuesScreenScope,
    @JvmField public val filter: ProjectData,
    @JvmField public val kind: Int,
) : Function1<String, Unit> {
    /**
     * The new text is always validated; kinds 0 and 1 apply it only when it is valid for filter.
     */
    override fun invoke(newValue: String) {
        val vm = owner.viewModel
        when (kind) {
            // fermented input changed
            0 -> if (ProjectMeasureViewModel.isValidInput(newValue, filter)) {
                vm.setFermentedValue(newValue, vm.inputFlag.value)
            }

            // wort input changed
            1 -> if (ProjectMeasureViewModel.isValidInput(newValue, filter)) {
                vm.setWortValue(newValue, vm.inputFlag.value)
            }

            // re-apply both values from the current input texts
            2 -> if (ProjectMeasureViewModel.isValidInput(newValue, filter)) {
                // Each setter receives the other field's current text, not newValue.
                vm.setWortValue(vm.fermentedInputText.value as String?, vm.inputFlag.value)
                vm.setFermentedValue(vm.wortInputText.value as String?, vm.inputFlag.value)
            }

            // validation only
            else -> ProjectMeasureViewModel.isValidInput(newValue, filter)
        }
    }
}
