/*
 * Maps FermentationEnum to a primitive string via its apiName and back. Decoding accepts only an
 * exact apiName match, and any other text is rejected with an exception.
 */
package app.serialization

import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FermentationEnumSerializer : KSerializer<FermentationEnum> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "FermentationEnum",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): FermentationEnum {
        val decoded = decoder.decodeString()
        return FermentationEnum
            .values()
            .firstOrNull {
                // The match is exact and case-sensitive; if two constants shared an apiName, the
                // earlier one in declaration order would always be returned.
                it.apiName == decoded
            } ?: throw IllegalArgumentException(
            "Could not parse FermentationEnum from decoded string $decoded"
        )
    }

    override fun serialize(encoder: Encoder, value: FermentationEnum) {
        // Encodes apiName, the key deserialize looks up, keeping the two directions symmetric.
        encoder.encodeString(value.apiName)
    }

}
