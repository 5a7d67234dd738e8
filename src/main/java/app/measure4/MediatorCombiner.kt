package app.measure4

import com.jalrezo.masterapp.data.model.local.RecordingLabel

/**
 * Combines the recording form's sources into one value (written from its callers): 0 whether the form has what
 * it shows (the batch, the labels and the additional values are loaded), 1 the labels to offer, the general
 * ones first; null while all labels are not loaded yet.
 */
class MediatorCombiner(private val kind: Int) {
    fun combine(viewModel: ProjectMeasureViewModel): Any? = when (kind) {
        0 -> viewModel.selectedLabelData.value != null && viewModel.labelCollection.value != null &&
            viewModel.requiredMeasurements.value != null
        else -> viewModel.allLabelsLiveData.value?.let { all ->
            val general = viewModel.defaultLabelLiveData.value.orEmpty()
            general + all.filter { it !in general }
        }
    }
}

/** Observes one source of the labels: recombines them; when the recording (kind 1) arrives, its label is the selected one. */
class LabelSelector(
    private val target: androidx.lifecycle.MediatorLiveData<List<RecordingLabel>>,
    private val combiner: MediatorCombiner,
    private val viewModel: ProjectMeasureViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (combiner.combine(viewModel) as List<RecordingLabel>?)?.let { target.value = it }
        if (kind == 1) (value as com.jalrezo.masterapp.data.model.local.Recording?)?.let { viewModel.selectedLabel.value = it.label }
    }
}

/** Observes one source of the additional values: maps them again. */
class ValueSelector(
    private val target: androidx.lifecycle.MediatorLiveData<List<AdditionalValueInput>>,
    private val mapper: additional.AdditionalValueMapper,
    private val viewModel: ProjectMeasureViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mapper.map(viewModel)?.let { target.value = it }
    }
}

/** Observes one source of the form's loaded flag: recomputes it. */
class ResultSelector(
    private val target: androidx.lifecycle.MediatorLiveData<Boolean>,
    private val combiner: MediatorCombiner,
    private val viewModel: ProjectMeasureViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.value = combiner.combine(viewModel) as Boolean
    }
}
