package app.ui.recording

import app.measure4.ProjectMeasureViewModel

/** The recording form's content scope: the form's view model (written from its callers; ViewModelHolder is the plain one). */
interface AdditionalValuesScreenScope {
    val viewModel: ProjectMeasureViewModel
}
