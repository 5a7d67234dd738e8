/*
 * Resolves a value on demand from target, with kind choosing both how target is cast and what is
 * done with it. Most kinds yield a ViewModelStoreOwner: either target itself cast to a fragment
 * type, or the result of invoking a nested function, another StoreOwnerLambda or a
 * FragmentAccessor. Kind 5 saves a SaveableHolder's value, kind 7 delivers the pending
 * invalidations of a SnapshotStateObserver, and kind 8 reports whether a PopupLayout is ready. A
 * target whose type does not match its kind fails with ClassCastException when invoke runs, not at
 * construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.deviceupdate

import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.settings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.measurement_mode.views.MeasurementModeFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
import kotlin.jvm.internal.Lambda

public class StoreOwnerLambda(
    public val target: Any,
    public val kind: Int,
) : Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The cast succeeds only when the accessor yields its fragment, which happens for accessor
        // kinds outside 0 to 3.
        0 -> (target as FragmentAccessor).invoke() as ViewModelStoreOwner; 1 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 2 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 3 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 4 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 5 -> {
            val holder = target as SaveableHolder<Any?>
            val saver = holder.saver
            val value = holder.value
            // An unset value is rejected before any saving happens.
            if (value == null) throw IllegalArgumentException("Value should be initialized")
            // The holder serves as the SaverScope receiver, and whatever the saver produces is
            // what invoke returns.
            with(saver) { holder.save(value) }
        }
        6 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 7 -> {
            do {
                val observer = target as SnapshotStateObserver
                // The flag below is read and set under this lock, which keeps a second caller from
                // sending notifications while a pass is already running.
                synchronized(observer.observedScopeMaps) {
                    if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true
                        try {
                            val scopeMaps = observer.observedScopeMaps
                            val size = scopeMaps.size
                            if (size > 0) {
                                val content = scopeMaps.content
                                var index = 0
                                do {
                                    val scopeMap = content[index] as SnapshotStateObserver.ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var word = metadata[groupIndex]
                                            // Each metadata byte below 0x80 marks an occupied slot of the group
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Groups before the last scan all 8 slots, and the
                                                // last group scans only 7. For groupIndex 0 and
                                                // lastIndex 2, (0 - 2).inv() is 1 and shifts to 0,
                                                // giving 8. At groupIndex 2, (0).inv() is -1 and
                                                // shifts to 1, giving 7.
                                                val bitCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (bitIndex in 0 until bitCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(groupIndex shl 3) + bitIndex]
                                                        scopeMap.onChanged.invoke(element!!)
                                                    }
                                                    // Moves the next slot's byte into the low bits.
                                                    word = word shr 8
                                                }
                                                // A short count means the last group was just
                                                // scanned.
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // Clearing after delivery means each invalidated element is
                                    // sent once per pass.
                                    invalidated.clear()
                                    index++
                                } while (index < size)
                            }
                        } finally {
                            // Resetting the flag in finally keeps a throwing callback from leaving
                            // notifications blocked for good.
                            observer.sendingNotifications = false
                        }
                    }
                }
            } while ((target as SnapshotStateObserver).drainChanges())
            Unit
        }
        8 -> {
            val popup = target as PopupLayout
            // The result is true only when the parent coordinates exist and are attached and the
            // content size is known. A detached parent counts the same as no parent.
            val coordinates = popup.parentLayoutCoordinates
            (if (coordinates == null || !coordinates.isAttached) null else coordinates) != null &&
                popup.popupContentSize != null
        }
        // Kinds 9, 14, 17, 23 and 25 return target itself, cast to a fragment type. Kinds 10, 15,
        // 18, 24 and 26 invoke a nested StoreOwnerLambda, and the rest invoke a plain function.
        // Each invoking kind casts its result to ViewModelStoreOwner, so a result that is not an
        // owner throws.
        9 -> target as DisplayUnitsFragment; 10 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner; 11 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 12 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 13 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 14 -> target as MeasurementModeFragment; 15 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner; 16 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 17 -> target as ABVCalculationMethodDialogFragment; 18 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner; 19 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 20 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 21 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 22 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 23 -> target as AppsPromotionDialogFragment; 24 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner; 25 -> target as AppsPromotionFragment; 26 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner; 27 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; 28 -> (target as () -> Any?).invoke() as ViewModelStoreOwner; else -> (target as () -> Any?).invoke() as ViewModelStoreOwner
    }
}
