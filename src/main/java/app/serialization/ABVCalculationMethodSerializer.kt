/*
 * Converts ABVCalculationMethod to and from a plain string using each constant's apiName rather
 * than its Kotlin name. The descriptor declares a primitive string, so the value appears as a bare
 * string wherever it is embedded.
 */
package app.serialization

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ABVCalculationMethodSerializer : KSerializer<ABVCalculationMethod> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ABVCalculationMethod",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): ABVCalculationMethod {
        val decoded = decoder.decodeString()
        return ABVCalculationMethod
            .values()
            .firstOrNull {
                // Linear search over all constants, where the first matching apiName wins. Unknown
                // or differently cased text throws IllegalArgumentException, which propagates out
                // of decoding.
                it.apiName == decoded
            } ?: throw IllegalArgumentException(
            "Could not parse ABVCalculationMethod from decoded string $decoded"
        )
    }

    override fun serialize(encoder: Encoder, value: ABVCalculationMethod) {
        // Writes the same apiName that deserialize matches on, so a round trip returns the same
        // constant as long as apiNames are distinct.
        encoder.encodeString(value.apiName)
    }
}
