/*
 * Handles clicks on a result screen; the kind decides the action. Kind 0 tells the previous screen
 * to reset and goes back. Any other kind loads the recording given in the screen's arguments or,
 * without one, opens the project chooser.
 */
package app.tools.measure

import android.view.View
import app.navigation.fragment.navController
import app.navigation.navigateTo
import app.navigation.setNavigationResult
import com.jalrezo.masterapp.ChooseProjectDialogAction
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.views.ToolsResultFragment

class ResultClickListener(val fragment: ToolsResultFragment, val kind: Int): View.OnClickListener {

	override fun onClick(view: View) {
		when (kind) {
			0 -> {
				fragment.setNavigationResult("resetScreen", true)
				fragment.navController().navigateUp()
			}

			else -> {
				if (fragment.args.recordingId != null) {
					fragment.observeRecording(fragment.args.recordingId!!)
				} else {
					fragment.navigateTo(ChooseProjectDialogAction(MeasureType.none, true, fragment.id.toString()), null)
				}
			}
		}
	}
}
