/*
 * Applies one of many small single-value mappings chosen by the index fixed at construction. The
 * branches range from logging and returning Unit, through formatting labels and lookup keys, to
 * serializer lookup and building JSON element descriptors. Each branch casts the untyped input to
 * its own expected type, so a mismatched input fails the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di

import android.util.Log
import app.ble.coroutines.DateFormats
import app.brewing.project.ZenmeVanEntity
import app.brewing.project.SummaryData
import app.devicelist.findByGroup
import app.device.DeviceConnection
import numberparse.NumberParser
import app.recordings.RecordingEntry
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.projects.recordings.composables.DescriptorLambda
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsComposables
import com.jalrezo.masterapp.projects.recordings.composables.entryKey
import com.jalrezo.masterapp.projects.recordings.composables.recordingKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

// Single-argument mapping functions; index selects which mapping is applied
@OptIn(InternalSerializationApi::class)
class ValueMapper(private val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val state = p1 as Boolean?
                Log.d("MainActivity", "MainActivity: billingConnectionState observer state: $state")
                // Branches 0 and 1 only log the value, and a null value is logged as "null".
                Unit
            }
            1 -> {
                val bool = p1 as Boolean?
                Log.d("MainActivity", "MainActivity: has premium changed to: $bool")
                Unit
            }
            2 -> (p1 as JalreZoApp).appIcon
            3 -> {
                val entity = p1 as ZenmeVanEntity
                val name = entity.name
                (name ?: DateFormats.timestampFormat.format(entity.createdAt)) + " - " + entity.description
            }
            4 -> (p1 as Sequence<*>).iterator()
            5 -> p1
            6 -> p1 == null
            // The non-null assertion throws NullPointerException on null input.
            7 -> (p1 as String?)!!
            // Safe cast: any value that is not a CoroutineDispatcher, including null, yields null.
            8 -> p1 as? CoroutineDispatcher
            9 -> "input"
            10 -> {
                val formula = p1 as FermentationEnum
                "description_$formula"
            }
            11 -> "description"
            12 -> (p1 as SummaryData?)?.summary
            13 -> NumberParser.parseNumber(p1 as String)
            14 -> NumberParser.parseNumber(p1 as String)
            15 -> "input"
            16 -> Unit
            17 -> {
                val kClass = p1 as KClass<Any>
                // A class with no generated serializer falls back to PolymorphicSerializer only if
                // it is an interface. Otherwise the result is null.
                kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }
            18 -> {
                val kClass = p1 as KClass<Any>
                val serializer: KSerializer<Any>? = kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                // Same lookup as branch 17, with any found serializer wrapped so it also accepts
                // null; null stays null.
                serializer?.nullable
            }
            19 -> RecordingsComposables.recordingKey(p1 as Recording)
            20 -> RecordingsComposables.entryKey(p1 as RecordingEntry)
            21 -> Unit
            22 -> (p1 as SummaryData?)?.details
            23 -> (p1 as List<DeviceConnection>).findByGroup(DeviceGroup.easydens)
            24 -> (p1 as List<DeviceConnection>).findByGroup(DeviceGroup.smartref)
            25 -> Unit
            26 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // defer builds each element descriptor only when it is first used, so the five
                // JSON element kinds can be registered before their own descriptors exist.
                builder.element("JsonPrimitive", defer(DescriptorLambda(5)))
                builder.element("JsonNull", defer(DescriptorLambda(6)))
                builder.element("JsonLiteral", defer(DescriptorLambda(7)))
                builder.element("JsonObject", defer(DescriptorLambda(8)))
                builder.element("JsonArray", defer(DescriptorLambda(9)))
                Unit
            }
            27 -> {
                val entry = p1 as Map.Entry<String, JsonElement>
                val key = entry.key
                val value = entry.value
                val builder = StringBuilder()
                builder.printQuoted(key)
                // printQuoted writes the key in quotes with escaping; for example key a and value
                // 1 give "a":1.
                builder.append(':').append(value).toString()
            }
            28 -> {
                val formula = p1 as FermentationEnum
                "description_$formula"
            }
            else -> "description"
        }
    }
}
