/*
 * Gives classes with no fields a kotlinx.serialization form. The shared abstract serializer writes
 * an empty structure. On reading, it checks that the structure holds no element and then builds
 * the value through the supplied constructor. Each object below binds one class to its serial name
 * and no-argument constructor, so a round trip yields a fresh instance rather than the one
 * encoded.
 */
package app.measurement.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializers that the companions of this package return (`X.INSTANCE`), written from them: each companion's
 * class holds no field, so each writes an empty structure under the class's name and reads one back as a new
 * instance (unknown fields fail, as a generated serializer's do).
 */
abstract class FieldlessSerializer<T : Any>(serialName: String, private val create: () -> T) : KSerializer<T> {
    /**
     * The descriptor declares no elements, so a format such as JSON sees an empty object, `{}`,
     * under this serial name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    override fun serialize(encoder: Encoder, value: T) {
        // Opening and closing with nothing between writes the empty structure; without both calls
        // the output would lack the braces the decoder expects.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val dec = decoder.beginStructure(descriptor)
        // For an empty input the first index read is DECODE_DONE; any element index means the
        // input carried a field.
        val index = dec.decodeElementIndex(descriptor)
        // A field makes require throw IllegalArgumentException naming the index, e.g. "... has no
        // field 0".
        require(index == CompositeDecoder.DECODE_DONE) { "${descriptor.serialName} has no field $index" }
        // Closing the structure consumes its end token before the caller reads on.
        dec.endStructure(descriptor)
        // Nothing read from the input reaches the result; the constructor reference alone builds
        // it.
        return create()
    }
}

/**
 * Each object passes its class's serial name and no-argument constructor to the shared serializer.
 */
object AppDaoImplSerializer : FieldlessSerializer<AppDaoImpl>("app.measurement.model.AppDaoImpl", ::AppDaoImpl)
object AppDaosSerializer : FieldlessSerializer<AppDaos>("app.measurement.model.AppDaos", ::AppDaos)
object EasyDens2ActionFive : FieldlessSerializer<AvatarViewModel>("app.measurement.model.AvatarViewModel", ::AvatarViewModel)
object BaseEntitySerializer : FieldlessSerializer<BaseEntity>("app.measurement.model.BaseEntity", ::BaseEntity)
object CsvExportContinuation : FieldlessSerializer<BluetoothProvider>("app.measurement.model.BluetoothProvider", ::BluetoothProvider)
object ChooseRecordingViewModelSerializer :
    FieldlessSerializer<ChooseRecordingViewModel>("app.measurement.model.ChooseRecordingViewModel", ::ChooseRecordingViewModel)
object RefractiveIndexMeasure30 :
    FieldlessSerializer<EasyDens2ActionThree>("app.measurement.model.EasyDens2ActionThree", ::EasyDens2ActionThree)
object DialogDismissListener : FieldlessSerializer<ItemDao>("app.measurement.model.ItemDao", ::ItemDao)
object RefractiveIndexMeasure19Serializer :
    FieldlessSerializer<RefractiveIndexMeasure19>("app.measurement.model.RefractiveIndexMeasure19", ::RefractiveIndexMeasure19)
object RefractiveIndexMeasure35 :
    FieldlessSerializer<RefractiveIndexMeasure36>("app.measurement.model.RefractiveIndexMeasure36", ::RefractiveIndexMeasure36)
object RefractiveIndexMeasure39Serializer :
    FieldlessSerializer<RefractiveIndexMeasure39>("app.measurement.model.RefractiveIndexMeasure39", ::RefractiveIndexMeasure39)
object RefractiveIndexMeasure63 : FieldlessSerializer<RefractiveIndexMeasure63Companion>(
    "app.measurement.model.RefractiveIndexMeasure63Companion", ::RefractiveIndexMeasure63Companion)
object RefractiveIndexMeasure69 :
    FieldlessSerializer<RefractiveIndexMeasure68>("app.measurement.model.RefractiveIndexMeasure68", ::RefractiveIndexMeasure68)
object UnmappedSerializer :
    FieldlessSerializer<UnmappedSerializerCompanion>("app.measurement.model.UnmappedSerializerCompanion", ::UnmappedSerializerCompanion)
