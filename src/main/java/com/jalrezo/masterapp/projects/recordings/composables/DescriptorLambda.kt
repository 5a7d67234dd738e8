@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrezo.masterapp.projects.recordings.composables

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * The JSON element's deferred element descriptors (written from its caller, `app/di/ValueMapper` kind 26, the JSON
 * element serializer's descriptor): [kind] 5 to 9 are the primitive's, null's, literal's, object's and array's.
 */
class DescriptorLambda(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        5 -> JsonPrimitiveSerializer.descriptor
        6 -> JsonNullSerializer.descriptor
        7 -> JsonLiteralSerializer.descriptor
        8 -> JsonObjectSerializer.descriptor
        else -> JsonArraySerializer.descriptor
    }
}
