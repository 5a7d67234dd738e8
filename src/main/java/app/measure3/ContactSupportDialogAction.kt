/*
 * Navigation directions to the contact support dialog that always pass a null subject.
 */
package app.measure3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ActionMeasureRootFragmentToContactSupportDialog :
    NavDirections {
    override val actionId: Int = R.id.action_measureRootFragment_to_contactSupportDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The subject key is present in the bundle but holds null.
            result.putString("subject", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionMeasureRootFragmentToContactSupportDialog) {
            return false
        }
        // These directions hold no state, so all instances compare equal, which matches the
        // constant hash code.
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionMeasureRootFragmentToContactSupportDialog(subject=null)"
}
