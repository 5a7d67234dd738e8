package com.jalrezo.masterapp.tools.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

/** The result screen's onward step (written from its caller, ToolsResultFragment), in the generated form. */
class ToolsFragmentDirections private constructor() {
    private data class ActionGlobalMultipleHomeFragment(val uuid: UUID) : NavDirections {
        override val actionId: Int = R.id.action_global_multipleHomeFragment
        override val arguments: Bundle get() = Bundle().apply { putSerializable("uuid", uuid as Serializable) }
    }

    companion object {
        fun actionGlobalMultipleHomeFragment(uuid: UUID): NavDirections = ActionGlobalMultipleHomeFragment(uuid)
    }
}
