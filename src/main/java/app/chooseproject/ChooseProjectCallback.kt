/*
 * Serves as a one-argument callback for the project chooser fragment and casts its input according
 * to kind. Kind 0 takes a barcode string, looks it up through the view model and observes the
 * result with a kind 2 callback. Kind 1 selects the project inside a ProjectWithData, and other
 * kinds select a nullable project when one is given. Every kind returns Unit.
 */
package app.chooseproject

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import app.deviceupdate.ObserverFunctionAdapter
import app.brewing.project.ZenmeVanEntity as Project
import app.brewing.project.ProjectWithData

class ChooseProjectCallback(
    private val fragment: ChooseProjectFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val selectedSorting = p1 as String
                // Observing with the view lifecycle owner ties the lookup to the fragment's view,
                // so the observer is dropped when that view is destroyed.
                fragment.viewModel.findByBarcode(selectedSorting).observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(ChooseProjectCallback(fragment, 2), 9))
            }
            1 -> {
                val projectWithData = p1 as ProjectWithData
                val project = projectWithData.project
                ChooseProjectFragment.selectProject(fragment, project.id, project.measureType)
            }
            else -> {
                val project = p1 as Project?
                if (project != null) {
                    ChooseProjectFragment.selectProject(fragment, project.id, project.measureType)
                }
            }
        }
        return Unit
    }
}
