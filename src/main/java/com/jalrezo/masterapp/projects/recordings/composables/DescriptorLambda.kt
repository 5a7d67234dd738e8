@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrezo.masterapp.projects.recordings.composables

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * Deferred element descriptors of the JSON element descriptor (written from `app/di/ValueMapper` kind 26, its one
 * caller): kinds 5 to 9 give the descriptors of kotlinx's JSON primitive, null, literal, object and array serializers.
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
