/*
 * Describes a navigation action from the project chooser dialog to the add-batch dialog, carrying
 * a measure type and a batch id that is always null. The arguments getter builds a new Bundle on
 * each read and picks putParcelable or putSerializable by checking the argument classes at
 * runtime. equals, hashCode and toString use only the measure type, because the batch id never
 * varies.
 */
package app.chooseproject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

class ActionChooseProjectDialogToAddBatchDialog(
    val measureType: MeasureType,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_chooseProjectDialog_to_addBatchDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable. A type implementing neither makes every read of arguments throw. Enums
            // are Serializable, so an enum MeasureType takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
                result.putParcelable("measureType", this.measureType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
                result.putSerializable("measureType", this.measureType)
            } else {
                throw UnsupportedOperationException(MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The batch id is always passed empty from this action
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("batchId", null)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("batchId", null)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionChooseProjectDialogToAddBatchDialog) return false
        if (this.measureType != other.measureType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = measureType.hashCode()
        // The 0 stands in the hash for the constant null batch id, so two actions with equal
        // measure types hash alike.
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "ActionChooseProjectDialogToAddBatchDialog(measureType=$measureType, batchId=null)"
    }
}
