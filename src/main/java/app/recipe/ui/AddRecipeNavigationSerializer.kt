/*
 * Reads and writes AddRecipeRoute as a structure with one nullable String element, recipeId, at
 * index 0. deserialize records which elements were read in a bit mask and hands it to the route's
 * secondary constructor, which throws when bit 0 is unset. serialize always writes the element,
 * even when it is null. The descriptor and childSerializers both describe that one element, and
 * they must stay in step with each other and with the index used in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddRecipeNavigationSerializer : GeneratedSerializer<AddRecipeRoute> {
    override fun deserialize(decoder: Decoder): AddRecipeRoute {
        val descriptor = this.descriptor
        val d = decoder.beginStructure(descriptor)
        var recipeId: String? = null
        // Bit mask of the properties that were read
        var eventsSource = 1
        // Sequential decoding means the format promises every element in order, so the mask stays
        // 1 without looking at indices.
        if (d.decodeSequentially()) {
            recipeId = d.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
        } else {
            var eventEmitter = true
            // In keyed decoding the mask starts empty and gets bit 0 only when index 0 appears;
            // input without recipeId leaves 0, and the constructor then throws.
            eventsSource = 0
            while (eventEmitter) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> eventEmitter = false
                    0 -> {
                        // If the key appears twice, it is decoded again and the later value is
                        // kept.
                        recipeId = d.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = String.serializer(),
                            previousValue = recipeId,
                        )
                        eventsSource = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)
        return AddRecipeRoute(eventsSource, recipeId)
    }

    override fun serialize(encoder: Encoder, value: AddRecipeRoute) {
        val descriptor = this.descriptor
        val d = encoder.beginStructure(descriptor)
        d.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.recipeId,
        )
        d.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.AddRecipe", this, 1).apply {
            // false marks recipeId as not optional, which matches the mask check: the key must be
            // present even when its value is null.
            addElement("recipeId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets a null recipeId be both written and read.
        return arrayOf(String.serializer().nullable)
    }
}
