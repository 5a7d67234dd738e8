/*
 * Hand-written serializer that reads and writes UserPreferences as a two-element structure, with a
 * nullable App at index 0 and a GlobalSettings at index 1. Decoding reads both elements in order
 * when the format supports sequential decoding. Otherwise it loops over element indices and
 * records each one it sees in a bit mask. Once the structure ends, an unseen element raises the
 * library's missing-field error. The file-level suppression permits calling that library-internal
 * helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.measurement.model

import com.jalrezo.masterapp.data.model.remote.UserPreferences
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [UserPreferences].
 *
 * Both the nullable "app" section and the "global" section must be present in the input.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UserPreferencesSerializer : KSerializer<UserPreferences> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.UserPreferences"
    ) {
        element<App?>("app")
        element<GlobalSettings>("global")
    }

    override fun deserialize(decoder: Decoder): UserPreferences {
        val dec = decoder.beginStructure(descriptor)
        var app: App? = null
        var global: GlobalSettings? = null
        // Bit mask of the elements that were read
        var seen = 0
        if (dec.decodeSequentially()) {
            app = dec.decodeNullableSerializableElement(descriptor, 0, App.serializer(), null)
            global = dec.decodeSerializableElement(descriptor, 1, GlobalSettings.serializer(), null)
            // Sequential mode always reads both elements, so both bits are marked.
            seen = 3
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        // If the key repeats, the earlier value is passed back in as the previous
                        // value.
                        app = dec.decodeNullableSerializableElement(descriptor, 0, App.serializer(), app)
                        seen = seen or 1
                    }
                    1 -> {
                        global = dec.decodeSerializableElement(descriptor, 1, GlobalSettings.serializer(), global)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input holding only "global" gives seen = 2, and 2 and 3 = 2, so the error is
        // raised for index 0.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The assertion holds here because bit 2 being set means global was decoded with a
        // non-nullable serializer.
        return UserPreferences(
            app = app,
            global = global!!,
        )
    }

    override fun serialize(encoder: Encoder, value: UserPreferences) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, App.serializer(), value.app)
        enc.encodeSerializableElement(descriptor, 1, GlobalSettings.serializer(), value.global)
        enc.endStructure(descriptor)
    }
}
