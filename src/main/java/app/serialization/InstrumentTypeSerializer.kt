/*
 * Serializes InstrumentType as a bare string holding its apiName, and parses such a string back
 * into the matching constant.
 */
package app.serialization

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstrumentTypeSerializer : KSerializer<InstrumentType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "InstrumentType",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): InstrumentType {
        val decoded = decoder.decodeString()
        return InstrumentType
            .values()
            .firstOrNull {
                // The comparison is exact; an unmatched string, including an empty one, throws
                // IllegalArgumentException and fails the surrounding decode.
                it.apiName == decoded
            } ?: throw IllegalArgumentException(
            "Could not parse InstrumentType from decoded string $decoded"
        )
    }

    override fun serialize(encoder: Encoder, value: InstrumentType) {
        // Writes apiName so the output is the same text that deserialize accepts.
        encoder.encodeString(value.apiName)
    }

}
