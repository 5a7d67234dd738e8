package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.MeasureType

/**
 * Opens the project chooser (generated NavDirections written by hand): the arguments are the ones
 * ChooseProjectFragmentArgs reads ("measureType", "chooseRecording", "identifier").
 */
data class ChooseProjectDialogAction(
    val measureType: MeasureType,
    val chooseRecording: Boolean = false,
    val identifier: String? = null,
) : NavDirections {

    override val actionId: Int = R.id.action_global_chooseProjectDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("measureType", measureType)
            putBoolean("chooseRecording", chooseRecording)
            putString("identifier", identifier)
        }
}
