/*
 * Navigation directions to the instrument measurements screen. They carry the instrument name and
 * id as string arguments, plus a projectId entry. The arguments Bundle is rebuilt on every read,
 * and equality, hashing and toString use only the two strings.
 */
package app.instruments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class InstrumentMeasurementsAction(
    instrumentName: String, 
    instrumentId: String) : NavDirections {
        /**
         * Plain copies of the constructor parameters; both feed arguments, equals, hashCode and
         * toString.
         */
        val instrumentName = instrumentName
        val instrumentId = instrumentId


        override val actionId: Int
            get() = R.id.action_instrumentsSettingsFragment_to_instrumentMeasurementsFragment

        // projectId is never set by this action, so it is always written as null
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("instrumentName", this.instrumentName)
                bundle.putString("instrumentId", this.instrumentId)
                // UUID implements Serializable but not Parcelable, so this falls to the else
                // branch and projectId is stored through putSerializable; the exception is not
                // reached for UUID.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                    bundle.putParcelable("projectId", null as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                        throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("projectId", null as Serializable?)
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is InstrumentMeasurementsAction) {
                return false
            }
            if (this.instrumentName != other.instrumentName) {
                return false
            }
            return if (this.instrumentId != other.instrumentId) {
                false
            } else {
                null == null
            }
        }

        override fun hashCode(): Int {
            // For a name hash of 1 and an id hash of 2, the result is (1*31 + 2)*31 = 1023;
            // projectId adds nothing after the final multiply.
            return (instrumentName.hashCode() * 31 + instrumentId.hashCode()) * 31
        }

        override fun toString(): String {
            // projectId is always printed as null, matching the arguments Bundle.
            val builder = StringBuilder("ActionInstrumentsSettingsFragmentToInstrumentMeasurementsFragment(instrumentName=")
            builder.append(instrumentName)
                .append(", instrumentId=")
                .append(instrumentId)
                .append(", projectId=")
                .append("null")
                .append(")")
            return builder.toString()
        }
}
