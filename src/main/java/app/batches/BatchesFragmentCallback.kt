/*
 * Routes several batches-screen callbacks through one function object whose kind picks the
 * behaviour: kinds 0 and 1 only log the value, kinds 2 and 5 start a barcode lookup, and the rest
 * open the batch detail screen. A lookup observes the view model's result on the fragment's view
 * lifecycle and passes each emitted entity to a new instance of this class with kind 4 or 6, which
 * opens detail only for a non-null match. Values arrive as Any? and are cast per kind, so a caller
 * must pass the type its kind expects.
 */
package app.batches

import android.util.Log
import app.batch.detail.BatchDetailRoute
import app.brewing.project.ZenmeVanEntity as ProjectEntity
import app.brewing.project.ProjectWithData
import app.devicestate.LambdaObserver
import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.projects.BatchesFragment

@Suppress("UNCHECKED_CAST")
class BatchesFragmentCallback(
    private val fragment: BatchesFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Any kind other than 0 to 5, including the 6 that kind 5 chains to, takes the else
        // branch.
        when (kind) {
            0 -> {
                val batchCount = p as Long?
                Log.d("BatchesFragment", "$fragment: batchCount: $batchCount")
            }
            1 -> {
                val user = p as session.CurrentUser?
                Log.d("BatchesFragment", "$fragment: currentUser: $user")
            }
            2 -> {
                // A non-null cast, so a null barcode throws here.
                val barcodeValue = p as String
                fragment.viewModel.findByBarcode(barcodeValue).observe(
                    fragment.viewLifecycleOwner,
                    LambdaObserver(BatchesFragmentCallback(fragment, 4), 9),
                )
            }
            3 -> {
                val (project) = p as ProjectWithData
                FragmentNavigator.navigate(
                    fragment,
                    BatchDetailRoute(
                        batchId = project.id,
                        batchName = project.name,
                    ),
                    null,
                )
            }
            4 -> {
                val project = p as ProjectEntity?
                if (project != null) {
                    FragmentNavigator.navigate(fragment, BatchDetailRoute(project.id, project.name), null)
                }
            }
            5 -> {
                val value = p as String
                fragment.viewModel.findByBarcode(value).observe(
                    fragment.viewLifecycleOwner,
                    LambdaObserver(BatchesFragmentCallback(fragment, 6), 9),
                )
            }
            else -> {
                val project = p as ProjectEntity?
                if (project != null) {
                    FragmentNavigator.navigate(fragment, BatchDetailRoute(project.id, project.name), null)
                }
            }
        }
    }
}
