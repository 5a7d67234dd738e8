package app.tools.measure

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.navigation.fragment.navController
import app.tools.ImportableTool
import com.jalrezo.masterapp.ChooseRecordingAction
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * kind 0 handles the "projectBundle" result from the project list; any other kind loads a chosen
 * recording.
 */
class ToolBundleHandler(private val fragment: BaseToolFragment<*, *>, private val kind: Int) :
	(Bundle) -> Unit {

	override fun invoke(bundle: Bundle) {
		when (kind) {
			0 -> {
				//called if coming back from project list
				val projectId = bundle.getString("projectId")
				if (projectId != null) {
					// UUID.fromString throws on a malformed string.
					val id = UUID.fromString(projectId)
					if (id != null) {
						val tool = bundle.getString("identifier")?.let {
							// Cast to Enum so its name can be passed on as the tool identifier.
							fragment.viewModel.findToolByIdentifier(it) as Enum<*>
						}
						fragment.navController().navigate(
							ChooseRecordingAction(
								id,
								(tool as ImportableTool?)?.importableUnit
									?: fragment.viewModel.dataStoreRepository.getDefaultUnit(
										MeasureType.densitymeter
									),
								tool?.name
							),
							// The project chooser hands its result on before it closes: it leaves the stack here, as its
							// closing would otherwise take the recording chooser above it along.
							NavOptions.Builder().setPopUpTo(R.id.chooseProjectDialog, true).build()
						)
					}
				}
			}

			else -> {
				// loads the chosen recording into the view model
				val viewModel = fragment.viewModel
				// Loading suspends on a database read, so it runs in the view model's scope.
				viewModel.viewModelScope.launch {
					RecordingLoader(bundle, viewModel).load()
				}
			}
		}
	}
}
