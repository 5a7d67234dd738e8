// The coroutine context and serializer branches reach library-internal declarations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.measure

import app.brewing.project.Device2
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Two-argument callbacks; [kind] selects which one is run.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Arguments arrive untyped, and each branch casts p1 and p2 to what it expects, so a
     * mismatched kind throws ClassCastException. Several branches treat p1 as an accumulator and
     * p2 as the next context element, the shape of a CoroutineContext fold operation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (p2 as MeasurementMode).name
            1 -> {
                val value = p1 as Double
                // Specific gravity is converted to Plato, Plato passes through, and any other unit
                // yields NaN.
                when (p2 as UnitEnum) {
                    UnitEnum.sg2020BeerByND -> MethodsWrapper.Helpers.Generic.SpecificGravity.specificGravityToPlato(value)
                    UnitEnum.platoByND -> value
                    else -> Double.NaN
                }
            }

            2 -> p1 as Boolean
            3 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            4 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            5 -> (p1 as Int) + 1
            6 -> "item_" + (p2 as FermentationEnum)
            7 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. A count of 0 returns the element itself,
                    // and any other count is incremented, so accumulator 2 becomes 3.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not thread context elements leave the accumulator
                    // unchanged.
                    p1
                }
            }

            // A non-null p1 is kept. Otherwise p2 is taken if it is a ThreadContextElement, and
            // the result is null if it is not.
            8 -> p1 as ThreadContextElement<*>? ?: p2 as? ThreadContextElement<*>
            9 -> p1
            10 -> p2 as DeviceGroup
            11 -> p2 as InstrumentType
            12 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The non-null assertion throws if no serializers come back for the type
                // arguments. The lambda hands over the first type argument's classifier.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }

            13 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // This is the same lookup as kind 12, but a found serializer is made nullable. A
                // failed lookup stays null.
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.nullable
            }

            14 -> (p2 as Device2).deviceId
            15 -> (p2 as RegisteredDevice).device.id
            16 -> "item_" + (p2 as FermentationEnum)
            17 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Builds a comma-separated list: starting from "", element A gives "A", then B
                // gives "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            else -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If nothing else remains, the element alone is the whole context.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keep the continuation interceptor as the last element.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            // Only the interceptor was left, so the result is the element followed
                            // by the interceptor.
                            CombinedContext(element, interceptor)
                        } else {
                            // For a context of A plus an interceptor and a new element B, left is
                            // A and the result is A, B, then the interceptor.
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
    }
}
