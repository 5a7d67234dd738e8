/*
 * Plain AdditionalValuesScreenScope that simply exposes the view model it is given.
 */
package app.ui.recording

import app.measure4.ProjectMeasureViewModel

class ViewModelHolder(
    override val viewModel: ProjectMeasureViewModel,
) : AdditionalValuesScreenScope
