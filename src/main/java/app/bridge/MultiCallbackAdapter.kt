/*
 * Routes many unrelated callback, visitor and builder interfaces through one class whose behaviour
 * depends on two fields: payload, the object a call acts on, and kind, an integer fixed at
 * construction. Each constructor stores a payload and picks a kind, and each method casts payload
 * to the type it expects, so calling a method on an instance built for another purpose fails with
 * ClassCastException. Where one method serves several features, a when on kind picks the branch;
 * the byte constructor, D, onApplyWindowInsets, onChange and the Task-taking then all branch this
 * way. The descriptor visitor turns functions and properties into kotlin-reflect KCallables bound
 * to the container held in payload, while the copy builder ignores every setter and hands back its
 * payload descriptor. The companion's parsePathData uses a second instance only as storage: it
 * writes parsed numbers into that instance's FloatArray payload and swaps in a larger array when
 * it fills.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE") // kind 14 builds kotlin-reflect's internal KCallable classes (see README)

package app.bridge

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.KProperty2Impl
import app.analytics.AnalyticsTracker
import android.net.Uri
import androidx.compose.ui.graphics.vector.PathNode
import kotlinx.serialization.builtins.serializer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProxyBillingActivityV2
// import com.jalrezo.masterapp.PaywallDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.abvrecordings.detail.ZenmeVanFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonIOException
import com.jalrezo.masterapp.databinding.FragmentMeasureAbvBinding
import app.ui.binding.InputFieldBinding
// import databinding.InputFieldBindingImpl
// import databinding.InputRowBindingImpl
// import dialogs.DialogRunnable
import entities.ABVRecordingDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
// import items.SelectableItem
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
// import navigation.NavigationHelper
// import observers.CallbackObserver
import org.json.JSONException
import org.json.JSONObject
import recordings.SaveCalculationMethodTask
// import scheduling.DelayedLauncher
// import units.UnitSelectedCallback

// Shared implementation of several callbacks; [kind] selects the behaviour of the methods that more than one feature uses.
class MultiCallbackAdapter(payload: Any?, val kind: Int) : BridgeCallback, Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, com.google.gson.internal.ObjectConstructor<Any>, FunctionDescriptor.CopyBuilder<FunctionDescriptor>, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, androidx.core.view.OnApplyWindowInsetsListener, SuccessContinuation<Any?, Any?>, com.jalrezo.masterapp.custom_views.views.MeasurementLineViewInterface, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor<Any?, Any?>, kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationVisitor, androidx.databinding.InverseBindingListener {
    /**
     * Mutable so that the byte constructor can replace the null it starts with and parsePathData
     * can swap in a grown FloatArray; every other method only reads and casts it.
     */
    var payload: Any? = payload

    /**
     * Starts with a null payload; the marker only selects this overload and is not stored, so a
     * method that casts payload to a non-null type throws until something assigns it.
     */
    constructor(marker: Char, kind: Int) : this(null, kind)

    /**
     * Keeps source as payload but always records kind 27; code and flags are not stored anywhere.
     */
    constructor(source: Any?, code: Int, flags: Int) : this(source, 27)

    /**
     * Kind 14 pairs with the descriptor visitor: visitFunctionDescriptor and
     * visitPropertyDescriptor cast payload to this container and bind each KCallable they build to
     * it.
     */
    constructor(container: KDeclarationContainerImpl) : this(container, 14)

    // EGL config attributes: surface type, RGBA 8888, 16-bit depth, no stencil, OpenGL ES 2.
    constructor(surfaceType: Int) : this(intArrayOf(12339, surfaceType, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12326, 0, 12352, 4, 12344), 16)

    /**
     * Kind 23 holds the settings file that readCachedSettings reads, inside the directory held in
     * fileStore.c.
     */
    // constructor(fileStore: M8.c_2) : this(File(fileStore.c as File, "com.crashlytics.settings.json"), 23) (Crashlytics, not served: see README)

    constructor(marker: Byte, kind: Int) : this(null, kind) {
        // Both branches overwrite the null payload set by the primary constructor, so an instance
        // built here never keeps a null payload.
        when (kind) {
            18 -> {
                // Kind 18 gets a fresh, empty set of its own.
                payload = HashSet<Any?>()
            }
            else -> {
                val serializer = String.serializer()
                // Any other kind holds a serializer for maps from String to String; encodeMap and
                // decodeMap read this serializer back from payload.
                payload = MapSerializer(serializer, serializer)
            }
        }
    }

    constructor(text: EditText) : this(text, 3)

    // constructor(controller: H8.k_2, label: String) : this(controller, 12) (Crashlytics, not served: see README)

    fun A(): Any? = payload

    /**
     * Every CopyBuilder setter in this class, this one included, ignores its argument and returns
     * this, so a chain such as setName(...).setModality(...) changes nothing and build hands back
     * the payload descriptor as it was.
     */
    override fun setSignatureChange(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    /**
     * Constructors take the same path as ordinary functions, so each becomes a KFunctionImpl bound
     * to the payload container.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Any?): Any = visitFunctionDescriptor(descriptor, data)

    /**
     * Outside kind 22, item must be an ABVCalculationMethod and payload a ZenmeVanFragment;
     * otherwise the casts below throw ClassCastException.
     */
    override fun D(item: Any?) {
        when (kind) {
            22 -> {
                // (kind 22 is another version of MeasurementUnitDialogFragment's unit pick, whose members the built
                // fragment lacks; the built fragment picks units through its own listener: see README)
                // val selected = item as SelectableItem
                // la.a_2.p()
                // val fragment = payload as MeasurementUnitDialogFragment
                // // A detached fragment has no context, so the selection is ignored.
                // if (fragment.context == null) return
                // val unit = selected as? UnitEnum
                // // A sunsetted unit only shows its dialog and is never applied.
                // if (unit != null && unit.isSunsettedCoffeePetcareUnit()) {
                //     val activity = fragment.mainActivity()
                //     UnitEnum.showSunsettedUnitDialog(activity, selected as UnitEnum)
                // } else {
                //     // Without premium, a pro-only dialog or a pro unit goes to the paywall instead
                //     // of being applied. The choice is kept in pendingItem, and for pro-only
                //     // dialogs DialogRunnable runs 100 ms later.
                //     if (!(kotlin.collections.A_2.F(fragment.getViewModel().purchases.hasPremium) as Boolean)) {
                //         if (fragment.options().proOnly || UnitEnum.fromId(selected.getId()).isPro()) {
                //             if (fragment.options().proOnly) {
                //                 val action = DialogRunnable(fragment, 6)
                //                 DelayedLauncher.launchAfter(w0_2.i(fragment), 100L, action)
                //             }
                //             fragment.pendingItem = selected
                //             NavigationHelper.navigate(fragment, PaywallDirections.openPaywall(PaywallReason.none), null)
                //             return
                //         }
                //     }
                //     // applyItem may return null, in which case nothing is observed.
                //     val liveData = fragment.applyItem(selected)
                //     if (liveData != null) {
                //         val viewLifecycleOwner = fragment.viewLifecycleOwner
                //         val callback = UnitSelectedCallback(fragment, selected, 1)
                //         liveData.observe(viewLifecycleOwner, CallbackObserver(callback, 8))
                //     }
                // }
            }
            else -> {
                val method = item as ABVCalculationMethod
                // la.a_2.p()
                val viewModel = (payload as ZenmeVanFragment).viewModel
                // While the view model has no recording detail loaded, nothing is saved and the
                // chosen method is dropped rather than kept for later.
                val detail = viewModel.recordingDetail.value as ABVRecordingDetail?
                if (detail != null) {
                    val zenmeVan = detail.recording
                    // The recording held by the current detail is changed in place before the save
                    // starts, so anything reading that same object sees the new method at once;
                    // nothing here reverts it if the save does not complete.
                    zenmeVan.method = method
                    // zenmeVan.modifiedAt = Date().time (a recording keeps no modification time)
                    val dispatcher = viewModel.io
                    val task = SaveCalculationMethodTask(viewModel, zenmeVan, method, null)
                    // The save runs on the view model's io dispatcher inside viewModelScope, so D
                    // returns at once and the work is cancelled along with that scope when the
                    // view model is cleared.
                    viewModel.viewModelScope.launch(dispatcher) { task() }
                }
            }
        }
        return
    }

    // override fun E(bundle: Bundle, name: String) {
    //     val handler = payload as H8.p_2?
    //     if (handler != null) {
    //         try {
    //             val event = "\$A\$:" + serializeEvent(bundle, name)
    //             val controller = handler.a
    //             val elapsed = System.currentTimeMillis() - controller.d
    //             controller.o.a.a(H8.q_2(controller, elapsed, event, 0))
    //         } catch (exception: JSONException) {
    //             // A bundle that cannot be serialized is logged and dropped, not thrown.
    //             Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
    //         }
    //     }
    // }

    override fun visitPropertyDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor, data: Any?): Any {
        // Counts the receivers the property needs before its value can be read: a dispatch
        // receiver for a member, an extension receiver for an extension. The sum is 0, 1 or 2; a
        // top-level val gives 0 and a KProperty0Impl, while an extension declared inside a class
        // gives 2 and a KProperty2Impl.
        val receiverCount: Int = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        // A var gets the mutable implementation of the same arity, a val the read-only one.
        val extensionReceiver: Boolean = descriptor.isVar
        // payload must be the container from the kind 14 constructor; each property returned below
        // is bound to it.
        val receiver = payload as KDeclarationContainerImpl
        if (extensionReceiver) {
            if (receiverCount == 0) return KMutableProperty0Impl<Any?>(receiver, descriptor)
            if (receiverCount == 1) return KMutableProperty1Impl<Any?, Any?>(receiver, descriptor)
            if (receiverCount == 2) return KMutableProperty2Impl<Any?, Any?, Any?>(receiver, descriptor)
        } else {
            if (receiverCount == 0) return KProperty0Impl<Any?>(receiver, descriptor)
            if (receiverCount == 1) return KProperty1Impl<Any?, Any?>(receiver, descriptor)
            if (receiverCount == 2) return KProperty2Impl<Any?, Any?, Any?>(receiver, descriptor)
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * Functions, constructors, getters and setters all arrive here and come back as a
     * KFunctionImpl on the payload container.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any = KFunctionImpl(payload as KDeclarationContainerImpl, descriptor)

    override fun setPreserveSourceElement(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    /**
     * The handler stored here is what E forwards events to.
     */
    // override fun I(handler: H8.p_2) {
    //     payload = handler
    //     if (Log.isLoggable("FirebaseCrashlytics", 3)) {
    //         Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
    //     }
    // }

    override fun visitClassDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, data: Any?): Any? = null

    override fun setModality(value: kotlin.reflect.jvm.internal.impl.descriptors.Modality): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    fun L() {
    }

    /**
     * Creates empty EnumMap instances for Gson: payload is the declared EnumMap type, and its key
     * class is read out of it on each call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = payload as Type
        // A raw EnumMap type carries no type arguments, so the key class is unknown and
        // construction fails with JsonIOException.
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: " + type.toString())
        // Only the first type argument is read; the TimeUnit in the cast below has no effect at
        // runtime because generics are erased, so the map is keyed by the class found here.
        val keyType = type.actualTypeArguments[0]
        // The key must be a concrete class; a type variable key, as in EnumMap<K, V>, arrives as a
        // TypeVariable and is rejected.
        if (keyType !is Class<*>) throw JsonIOException("Invalid EnumMap type: " + type.toString())
        // The key type is only known at runtime, so the cast is unchecked.
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    override fun setExtensionReceiverParameter(value: ReceiverParameterDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setDropOriginalInContainingParts(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    /**
     * A null map is encoded as an empty one, giving {}.
     */
    fun encodeMap(map: Map<*, *>?): String {
        val json = kotlinx.serialization.json.Json.Default
        val value = map ?: emptyMap<Any?, Any?>()
        // payload must be the String-to-String map serializer from the byte constructor; the cast
        // is unchecked because KSerializer's type argument is erased.
        @Suppress("UNCHECKED_CAST") return json.encodeToString(payload as KSerializer<Map<*, *>>, value)
    }

    /**
     * Returns null for text it cannot decode instead of throwing. Because Throwable is caught,
     * other failures, such as a payload that is not a KSerializer, also end as null. Example:
     * decodeMap("{\"a\":\"b\"}") gives a map from a to b, while decodeMap("[1]") gives null.
     */
    fun decodeMap(value: String): Map<*, *>? {
        try {
            return kotlinx.serialization.json.Json.Default.decodeFromString(payload as KSerializer<*>, value) as Map<*, *>?
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin to the top-left inset.
     * Example: a 100 by 50 size with inset(10, 5, 10, 5) becomes 80 by 40, and the canvas is
     * translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val transform = payload as androidx.compose.ui.graphics.drawscope.DrawContext
        val canvas = transform.canvas
        val width = transform.size.width - (right + left)
        val height = transform.size.height - (bottom + top)
        val size = androidx.compose.ui.geometry.Size(width, height)
        // Checked before anything changes, so insets larger than the area throw
        // IllegalArgumentException and leave both size and canvas untouched; a NaN width or height
        // fails the same test.
        if (!(size.width >= 0.0f && size.height >= 0.0f)) throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        transform.size = size
        // Nothing here reverses the translation or the size change; a caller that needs the
        // earlier state has to restore both itself.
        canvas.translate(left, top)
    }

    // @Throws(JSONException::class)
    // fun parseSettingsJson(obj: JSONObject): O8.b_2 {
    //     val i: Int = obj.getInt("settings_version")
    //     val transform: O8.d_2
    //     if (i != 3) {
    //         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null)
    //         transform = la.a_2()
    //     } else {
    //         transform = D8.c_2(11)
    //     }
    //     return transform.g(payload as la.a_2, obj)
    // }

    fun readCachedSettings(): JSONObject? {
        // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE; each message is written only when
        // the tag allows that level.
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        // Stays null unless the file exists and parses, so every failure path returns null.
        var settings: JSONObject? = null
        // Declared outside try so that finally can close it.
        var inputStream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            // payload must be a File; a wrong type throws inside try, is caught as an Exception
            // below and reported as a failed fetch.
            val file = payload as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                settings = null
            } else {
                inputStream = FileInputStream(file)
                // Reads the whole file into one string, decoded as UTF-8, the default for Kotlin's
                // bufferedReader.
                val content = inputStream.bufferedReader().readText()
                // An empty or non-JSON file makes JSONObject throw JSONException, which the catch
                // logs; settings is still null then.
                settings = JSONObject(content)
            }
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
        } finally {
            // Runs on every path. inputStream is still null when the file was missing or opening
            // it failed, and a close error is logged rather than thrown, so it cannot replace the
            // returned value.
            try { inputStream?.close() } catch (e: java.io.IOException) { Log.e("FirebaseCrashlytics", "Error while closing settings cache file.", e) }
        }
        return settings
    }

    /**
     * pivot packs two floats: the bits of x in the high 32 bits and the bits of y in the low 32.
     * Translating to the pivot, rotating and translating back turns the canvas around the pivot
     * instead of its origin, so the pivot point itself stays fixed.
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (payload as androidx.compose.ui.graphics.drawscope.DrawContext).canvas
        val x = Float.fromBits((pivot ushr 32).toInt())
        val y = Float.fromBits(pivot.toInt())
        canvas.translate(x, y)
        canvas.rotate(degrees)
        val x2 = Float.fromBits((pivot ushr 32).toInt())
        val y2 = Float.fromBits(pivot.toInt())
        canvas.translate(-x2, -y2)
    }

    /**
     * Reads the pivot the same way as rotate. Example: scale(2f, 2f) around (10, 10) keeps (10,
     * 10) in place and maps (11, 10) to (12, 10), because each coordinate becomes 2 × (p − 10) +
     * 10.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (payload as androidx.compose.ui.graphics.drawscope.DrawContext).canvas
        val x = Float.fromBits((pivot ushr 32).toInt())
        val y = Float.fromBits(pivot.toInt())
        canvas.translate(x, y)
        canvas.scale(scaleX, scaleY)
        val x2 = Float.fromBits((pivot ushr 32).toInt())
        val y2 = Float.fromBits(pivot.toInt())
        canvas.translate(-x2, -y2)
    }

    /**
     * Moves only the canvas origin; the DrawContext size stays as it was, unlike inset.
     */
    fun translate(left: Float, top: Float) {
        (payload as androidx.compose.ui.graphics.drawscope.DrawContext).canvas.translate(left, top)
    }

    /**
     * payload must be a FunctionDescriptor; no new descriptor is made.
     */
    override fun build(): FunctionDescriptor = payload as FunctionDescriptor

    override fun setOwner(owner: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setName(name: kotlin.reflect.jvm.internal.impl.name.Name): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setValueParameters(list: List<ValueParameterDescriptor>): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    /**
     * Finishes the billing proxy activity for every result, successful or not; the result only
     * decides whether a message goes to zze.zzl first.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        val activityResult = result
        val activity = payload as ProxyBillingActivityV2
        val data = activityResult.data
        // responseCode comes from what zze.zzf returns for the result's intent data, with the
        // activity's name as the tag.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        // val receiver = activity.c (the activity's private result receiver: see README)
        // if (receiver != null) {
        //     receiver.send(responseCode, data?.extras)
        // }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK; only an OK result with response code 0 skips the message.
        // Example: a dialog dismissed with RESULT_CANCELED (0) is reported with both codes.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode,
            )
        }
        // Follows the message, so the activity closes on every outcome.
        activity.finish()
    }

    override fun setVisibility(visibility: kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // Kind 11 expects an AppBarLayout as payload and any other kind a BottomSheetDialog; both
        // branches return the insets they were given without consuming them.
        when (kind) {
            11 -> {
                val appBar = payload as AppBarLayout
                val lastInsets = if (appBar.fitsSystemWindows) insets else null
                // if (!Objects.equals(appBar.d0, lastInsets)) { (AppBarLayout's private lastInsets: see README)
                //     appBar.d0 = lastInsets
                //     appBar.setWillNotDraw(!(appBar.r0 != null && appBar.topInset > 0))
                //     appBar.requestLayout()
                // }
                return insets
            }
            else -> {
                val dialog = payload as com.google.android.material.bottomsheet.BottomSheetDialog
                // The old edge-to-edge callback is removed before it is replaced, and the contains
                // check keeps the new one from being added twice.
                // (BottomSheetDialog's private edge-to-edge callback and sheet: see README)
                // val callback = dialog.g0
                // if (callback != null) {
                //     dialog.f.W.remove(callback)
                // }
                // val edgeToEdge = M7.k_2(dialog.Z, insets)
                // dialog.g0 = edgeToEdge
                // edgeToEdge.e(dialog.window)
                // val behavior: BottomSheetBehavior<*> = dialog.f
                // val current = dialog.g0
                // val callbacks = behavior.W
                // if (!callbacks.contains(current)) {
                //     callbacks.add(current)
                // }
                return insets
            }
        }
    }

    override fun setAdditionalAnnotations(additionalAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    /**
     * Non-callable declarations, like packages, classes, type aliases, modules, type parameters
     * and parameters, yield null from these visitors and produce no KCallable.
     */
    override fun visitPackageFragmentDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor, data: Any?): Any? = null

    override fun setKind(kind: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setReturnType(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // payload must be a FutureChain; the returned string only embeds its toString and is not
        // the future's value.
        val chain = payload as androidx.camera.core.impl.utils.futures.FutureChain<*>
        // C.e_2.m("The result can only set once!", chain.b == null) (FutureChain's package-private mCompleter: see README)
        // chain.b = completer
        return "FutureChain[$chain]"
    }

    override fun visitTypeAliasDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor, data: Any?): Any? = null

    override fun visitModuleDeclaration(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor, data: Any?): Any? = null

    override fun visitTypeParameterDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor, data: Any?): Any? = null

    override fun setHiddenToOvercomeSignatureClash(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, data: Any?): Any? = null

    /**
     * Data binding calls this when the bound view's text changes, so that the text can flow back
     * into the model.
     */
    override fun onChange() {
        when (kind) {
            19 -> {
                // Kind 19 expects the InputFieldBinding itself as payload.
                val binding: InputFieldBinding = payload as InputFieldBinding
                // Reads the EditText's current content as a String through the data binding text
                // adapter.
                val value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.editText)
                val viewModel = binding.viewModel
                // With no view model bound yet, the edit is not written anywhere.
                if (viewModel != null) {
                    val field = viewModel
                    if (field != null) {
                        // Writes the text into the bound view model's value, so the model follows
                        // each change of the field.
                        field.value = value
                    }
                }
            }
            else -> {
                // (the input row's binding InputRowBindingImpl is in no file: see README)
                // val binding = payload as InputRowBindingImpl
                // val value = s2.c_2.a(binding.inputField)
                // val textValue = binding.textValue
                // if (binding != null) {
                    // binding.updateText(value)
                // }
            }
        }
        return
    }

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor, data: Any?): Any? = null

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): Task<Any?> {
        // Every kind takes the else branch: the result is an already completed Task holding value,
        // so the chained task succeeds at once with the same list, or with null.
        when (kind) {
            // (kind 12 is Crashlytics' settings continuation; Crashlytics is not served: see README)
            // 12 -> {
                // val task: Task<Any?>
                // // Null settings give a completed task with a null result. Otherwise the returned
                // // task waits for both tasks and fails if either fails.
                // if ((value as O8.b_2?) == null) {
                    // Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    // task = Tasks.forResult<Any?>(null)
                // } else {
                    // val tasks = arrayOfNulls<Task<*>>(2)
                    // val core = (payload as H8.k_2).e
                    // tasks[0] = H8.m_2.a(core)
                    // tasks[1] = core.m.y(core.e.a, null)
                    // task = Tasks.whenAll(*tasks) as Task<Any?>
                // }
                // return task
            // }
            else -> {
                // A non-null value that is not a List throws ClassCastException here instead of
                // yielding a Task.
                val list = value as List<*>?
                return Tasks.forResult<Any?>(list)
            }
        }
    }

    override fun setCopyOverrides(copyOverrides: Boolean): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, data: Any?): Any = visitFunctionDescriptor(descriptor, data)

    /**
     * payload must be a BooleanRef shared with the caller. It becomes true once a Repeatable
     * annotation is seen and is never reset here, so after the reading ends it tells whether any
     * such annotation appeared.
     */
    override fun visitAnnotation(classId: kotlin.reflect.jvm.internal.impl.name.ClassId, source: SourceElement): kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations.JAVA_LANG_ANNOTATION_REPEATABLE) {
            (payload as Ref.BooleanRef).element = true
        }
        // Returning null asks for no argument visitor, so no annotation's arguments are read.
        return null
    }

    override fun visitEnd() {
    }

    /**
     * Runs when the ABV measurement animation ends; payload must be a MeasureAbvFragment.
     */
    override fun abvAnimationFinished() {
        val fragment = payload as MeasureAbvFragment
        val binding = fragment._binding
        // The animation can outlive the fragment's view: with no binding or no context nothing
        // below runs.
        if (binding == null || fragment.context == null) return
        // The measurement is marked valid before deciding between continuing and stopping.
        fragment.viewModel.isValidMeasurement.set(true)
        // if (fragment.shouldTrackResult()) { (the built screen tracks no ABV result: see README)
        //     val viewModel = fragment.getViewModel()
        //     val method = ABVCalculationMethod.fromMeasurement(viewModel.measurement)
            // A null method still tracks an event, and the template renders it as
            // "abv_result_null".
        //     val trackingKey = method?.getTrackingKey()
        //     val event = "abv_result_$trackingKey"
        //     AnalyticsTracker.track(fragment.getViewModel().tracker, event)
        // }
        if (fragment.viewModel.isDialogOpen.value) {
            // While the dialog is open, the first line view restarts its continuous animation with
            // padding_large, which getDimension returns in pixels; with no dialog open the devices
            // are stopped instead.
            val line = fragment.binding.mFirstLineView
            val resources = line.context.resources
            val dimension = resources.getDimension(R.dimen.padding_large)
            line.startContinuousModeAnimation(dimension)
        } else {
            fragment.stopDevices()
        }
        // Both branches end here: the sample is flagged as saved, and updateAbv runs last, after
        // both flags are set.
        fragment.viewModel.isSampleSaved.set(true)
        fragment.updateAbv()
        // if (kotlin.collections.A_2.F(fragment.getViewModel().measurement.mode) == MeasurementMode.quick) {
        //     fragment.startQuickMeasurement()
        // }
    }

    override fun visitPackageViewDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor, data: Any?): Any? = null

    override fun setOriginal(original: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setTypeParameters(list: List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor>): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setDispatchReceiverParameter(value: ReceiverParameterDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun setSubstitution(substitution: kotlin.reflect.jvm.internal.impl.types.TypeSubstitution): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun <V> putUserData(key: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<V>, value: V): FunctionDescriptor.CopyBuilder<FunctionDescriptor> = this

    override fun visitPropertySetterDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor, data: Any?): Any = visitFunctionDescriptor(descriptor, data)

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                // Kind 1 expects a Uri as payload; buildUpon works on a builder, so the Uri passed
                // in is not altered and a newly built one is returned whether the task succeeded
                // or not.
                val builder = (payload as Uri).buildUpon()
                if (task.isSuccessful()) {
                    // (App Check's token result: firebase-appcheck is not served, see README)
                    // val tokenResult = task.result as w8.a_2
                    // val error = tokenResult.b
                    // if (error != null) {
                        // Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(error.toString()))
                    // }
                    // val s = "fac=" + tokenResult.a
                    // builder.fragment(s)
                } else {
                    val exception = task.exception
                    // A failed task is only logged; the continuation still returns a Uri rather
                    // than failing.
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + exception!!.message)
                }
                return builder.build()
            }
            else -> {
                val successful = task.isSuccessful()
                // Any other kind expects a function of one nullable String as payload; its return
                // value becomes the continuation's result, and it is called once on either path.
                val wrapper = payload as (String?) -> Any?
                if (!successful) {
                    // checkNotNull throws NullPointerException when an unsuccessful task carries
                    // no exception, as a canceled task does; the wrapper is then not called.
                    val exceptionMessage = Preconditions.checkNotNull(task.exception).message
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exceptionMessage + "\n\n Failing open with a fake token.")
                    // Fails open: the wrapper receives the fixed text NO_RECAPTCHA in place of a
                    // token, so the wrapped call still runs.
                    return wrapper("NO_RECAPTCHA")
                }
                val str = task.result
                // A successful task's result must be a String or null, or the cast throws.
                return wrapper(str as String?)
            }
        }
    }

    companion object {
        /**
         * Turns SVG path text into Compose PathNode objects, one per group of numbers. parser
         * serves only for its payload, which must be a non-empty FloatArray: each command's
         * numbers are written there, and a full array is replaced by one twice as long, which
         * later calls then reuse. Example: "M10,20 l5 5z" gives MoveTo(10, 20), RelativeLineTo(5,
         * 5) and Close.
         */
        @JvmStatic
        fun parsePathData(parser: MultiCallbackAdapter, pathData: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Characters up to and including space, meaning whitespace and control characters, are
            // trimmed from both ends; end then points just past the last visible character.
            while (index < end && pathData[index] <= ' ') index++
            while (end > index && pathData[end - 1] <= ' ') end--
            var count = 0
            // Each pass finds one command letter, reads the numbers after it and adds that
            // command's nodes; index then points where reading stopped.
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Looks for the next command letter; 'e' belongs to a number's exponent.
                while (true) {
                    // next is the position just after the candidate letter, which is where number
                    // reading starts.
                    next = index + 1
                    command = pathData[index]
                    // Setting bit 0x20 turns an ASCII upper-case letter into lower case, so one
                    // range test covers both cases.
                    val lower = command.code or 0x20
                    // The product of the distances to 'z' and 'a' is zero or negative only for a
                    // code between 'a' and 'z'. Any other character is passed over: in "10 M0 0"
                    // the leading "10 " is skipped and reading starts at M.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) break
                    // No letter before the end: command is cleared, and the outer loop ends
                    // through the else branch at the bottom.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Close commands take no numbers, so number reading is skipped for z and Z.
                    if ((command.code or 0x20) != 'z'.code) {
                        // Reset per command, so the array holds only this command's numbers;
                        // entries at or past count are left from earlier commands and ignored.
                        count = 0
                        while (true) {
                            // Skips whitespace and control characters before each number; commas
                            // are skipped after it instead.
                            while (next < end && pathData[next] <= ' ') next++
                            val start = next
                            // Packs the index after the number (high 32 bits) and the float bits (low 32 bits); NaN when no number follows.
                            val result: Long = run parse@{
                                // Every early exit below returns NaN together with the index where
                                // reading stopped, telling the caller that no number starts here
                                // and leaving next on that character.
                                var position = start
                                if (position == end) {
                                    // Float bits are masked to 32 bits in every return because the
                                    // raw bits of a negative float sign-extend when widened to
                                    // Long and would otherwise overwrite the index held in the
                                    // high half.
                                    return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[position]
                                // Only a minus sign is taken; a leading plus yields no digits and
                                // so ends as NaN further down.
                                val negative = ch == '-'
                                if (negative) {
                                    position++
                                    if (position == end) {
                                        return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[position]
                                    // After a minus sign a digit or a point must follow. Example:
                                    // "-.5" passes and is read as significand 5 with exponent -1,
                                    // giving -0.5.
                                    if (ch !in '0'..'9' && ch != '.') {
                                        return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                                // Marks the first digit after any sign, so that the long-number
                                // path below can read the digits again.
                                var significandStart = position
                                // Characters are fetched up to the full string length, past the
                                // trimmed end, but each loop stops at end; past the last character
                                // a zero character is read, which matches no digit.
                                val length = pathData.length
                                var significand = 0L
                                var integerEnd = position
                                while (integerEnd != end) {
                                    if (ch !in '0'..'9') break
                                    // Integer digits accumulate into one Long with no decimal
                                    // point; beyond 19 digits it can wrap, which the digitCount
                                    // check below deals with.
                                    significand = significand * 10L + (ch - '0')
                                    ch = if (++integerEnd < length) pathData[integerEnd] else '\u0000'
                                }
                                // Counts the digits read so far; fraction digits are added to it
                                // below.
                                var digitCount = integerEnd - significandStart
                                var exponent: Int
                                val fractionStart: Int
                                var fractionEnd: Int
                                if (integerEnd != end && ch == '.') {
                                    fractionStart = integerEnd + 1
                                    fractionEnd = fractionStart
                                    // Reads four fraction digits at once while they are all digits.
                                    while (end - fractionEnd >= 4) {
                                        // Packs four characters, 16 bits each with the first in
                                        // the lowest bits, so that one test can check all four.
                                        val chunk = pathData[fractionEnd].code.toLong() or
                                            (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                            (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                            (pathData[fractionEnd + 3].code.toLong() shl 48)
                                        val digits = chunk - 13511005043687472L
                                        // -1 marks a group containing any non-digit; its
                                        // characters are then read one at a time by the loop
                                        // below, which stops at the first non-digit.
                                        val value = if ((((chunk + 19703549022044230L) or digits) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((digits * 281475406208040961L) ushr 48).toInt()
                                        }
                                        if (value < 0) break
                                        // A full group of four digits moves the significand four
                                        // decimal places at once.
                                        significand = significand * 10000L + value
                                        fractionEnd += 4
                                    }
                                    var fractionChar = if (fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                    // Reads the remaining digits one at a time: fewer than four
                                    // left before end, or a group that failed the test.
                                    while (fractionEnd != end) {
                                        if (fractionChar !in '0'..'9') break
                                        significand = significand * 10L + (fractionChar - '0')
                                        fractionChar = if (++fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                    }
                                    // The exponent is minus the number of fraction digits, since
                                    // they were appended to the significand. Example: "3.0625"
                                    // reads 3, then the group 0625, giving significand 30625,
                                    // exponent -4 and digitCount 5.
                                    exponent = fractionStart - fractionEnd
                                    digitCount -= exponent
                                    ch = fractionChar
                                } else {
                                    // Without a point there is no fraction, so fractionStart and
                                    // fractionEnd both sit just after the integer digits.
                                    fractionStart = integerEnd
                                    fractionEnd = fractionStart
                                    exponent = 0
                                }
                                // No digit at all, as in "." or "-.", is not a number: NaN comes
                                // back with next left at fractionEnd.
                                if (digitCount == 0) {
                                    return@parse (fractionEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var exponentEnd: Int
                                var exponentNumber: Int
                                // An e or E right after the digits starts an exponent, in either
                                // case.
                                if ((ch.code or 0x20) == 'e'.code) {
                                    exponentEnd = fractionEnd + 1
                                    // The sign is optional; when one is present, the digits start
                                    // one place later.
                                    val sign = if (exponentEnd < length) pathData[exponentEnd] else '\u0000'
                                    val negativeExponent = sign == '-'
                                    if (negativeExponent || sign == '+') {
                                        exponentEnd = fractionEnd + 2
                                    }
                                    var digit = pathData[exponentEnd].code
                                    exponentNumber = 0
                                    while (exponentEnd != end) {
                                        digit -= 48
                                        if (digit !in 0..9) break
                                        // Once exponentNumber reaches 1024, further digits are
                                        // still consumed but not added, so a long exponent cannot
                                        // overflow the Int.
                                        if (exponentNumber < 1024) {
                                            exponentNumber = exponentNumber * 10 + digit
                                        }
                                        digit = if (++exponentEnd < length) pathData[exponentEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        exponentNumber = -exponentNumber
                                    }
                                    // Example: "2.5e3" has fraction exponent -1, so adding 3 gives
                                    // 2, and significand 25 times 10^2 is 2500.
                                    exponent += exponentNumber
                                } else {
                                    // Without an exponent the number ends where its digits ended.
                                    exponentEnd = fractionEnd
                                    exponentNumber = 0
                                }
                                var tooManyDigits = false
                                // Any 19 decimal digits fit in 64 unsigned bits, so only a longer
                                // significand may have wrapped and need rebuilding.
                                if (digitCount > 19) {
                                    var skipped = pathData[significandStart]
                                    var skipIndex = significandStart
                                    // Leading zeros and the point add nothing to the value, so
                                    // each leading zero is taken off digitCount before deciding
                                    // whether to rebuild.
                                    while (exponentEnd != end && (skipped == '0' || skipped == '.')) {
                                        if (skipped == '0') {
                                            digitCount--
                                        }
                                        skipped = if (++skipIndex < length) pathData[skipIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keeps only the leading digits that fit below 10^18 and moves the rest into the exponent.
                                        var digitChar = pathData[significandStart]
                                        significand = 0L
                                        // Rebuilds the significand from the integer digits,
                                        // stopping once it reaches 10^18, so it holds at most 19
                                        // digits and cannot wrap.
                                        while (significandStart != integerEnd && java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                            significand = significand * 10L + (digitChar - '0')
                                            digitChar = if (++significandStart < length) pathData[significandStart] else '\u0000'
                                        }
                                        if (java.lang.Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                                            // Integer digits left unread become a positive power
                                            // of ten. Example: the 21-digit
                                            // "123456789012345678901" keeps 1234567890123456789
                                            // with exponent 2.
                                            exponent = integerEnd - significandStart + exponentNumber
                                        } else {
                                            // All integer digits fitted, so fraction digits are
                                            // appended until the limit is reached; each one taken
                                            // lowers the exponent by one.
                                            var fractionDigit = pathData[fractionStart]
                                            var fractionIndex = fractionStart
                                            while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                                significand = significand * 10L + (fractionDigit - '0')
                                                fractionDigit = if (++fractionIndex < length) pathData[fractionIndex] else '\u0000'
                                            }
                                            exponent = fractionStart - fractionIndex + exponentNumber
                                        }
                                        // Marks the significand as truncated, which rules out the
                                        // fast path below even for a small exponent.
                                        tooManyDigits = true
                                    }
                                }
                                // Fast path, taken when the significand is at most 2^24 (exact as
                                // a float) and the exponent is within ±10. It needs one multiply
                                // or divide by the table entry. Example: "1.25" gives significand
                                // 125 with exponent -2, so the result is 125 / androidx.compose.ui.graphics.vector.PowersOfTen[2].
                                if (exponent in -10..10 && !tooManyDigits && java.lang.Long.compareUnsigned(significand, 16777216L) <= 0) {
                                    var value = significand.toFloat()
                                    value = if (exponent < 0) value / androidx.compose.ui.graphics.vector.PowersOfTen[-exponent] else value * androidx.compose.ui.graphics.vector.PowersOfTen[exponent]
                                    if (negative) {
                                        value = -value
                                    }
                                    // Resumes reading after the exponent, or after the digits when
                                    // there is none.
                                    return@parse (exponentEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                                }
                                // Zero arrives here only when the fast path was ruled out, as for
                                // "0e20"; the sign is kept, so "-0e20" gives -0.0.
                                if (significand == 0L) {
                                    val zero = if (negative) -0.0f else 0.0f
                                    return@parse (exponentEnd.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
                                }
                                // Outside -126..127 the text is parsed by String.toFloat instead.
                                if (exponent in -126..127) {
                                    // Multiplies by a 64-bit power of ten and rounds to a double when the result is exact.
                                    val factor = androidx.compose.ui.graphics.vector.Mantissa64[exponent + 325].toLong()
                                    // Shifting out the leading zeros puts the significand's top
                                    // bit at bit 63, so the product keeps as many significant bits
                                    // as possible.
                                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(significand)
                                    val shifted = significand shl leadingZeros
                                    val shiftedLow = shifted and 0xffffffffL
                                    val shiftedHigh = shifted ushr 32
                                    val factorLow = factor and 0xffffffffL
                                    val factorHigh = factor ushr 32
                                    // The upper 64 bits of the 128-bit product are assembled from
                                    // 32-bit halves, since a Long multiply keeps only the lower
                                    // 64.
                                    val cross = factorHigh * shiftedLow
                                    val upper = shiftedHigh * factorHigh +
                                        ((shiftedHigh * factorLow + ((shiftedLow * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    // The product's top bit picks a shift of 10 or 9, so mantissa
                                    // always keeps the same number of significant bits, one more
                                    // than a double's 53, for rounding.
                                    val upperBit = (upper ushr 63).toInt()
                                    val mantissa = upper ushr (upperBit + 9)
                                    // adjustedZeros grows by one when the top bit was clear,
                                    // keeping the binary exponent in step with that shift.
                                    var adjustedZeros = leadingZeros + (upperBit xor 1)
                                    val lowBits = upper and 0x1ffL
                                    // The nine discarded bits decide rounding. All ones, or all
                                    // zeros with the kept bits ending in binary 01, mean the
                                    // truncated product may sit on a rounding boundary, so such
                                    // inputs go to String.toFloat.
                                    if (lowBits != 511L && (lowBits != 0L || (mantissa and 3L) != 1L)) {
                                        // Adding one and dropping the extra bit rounds the
                                        // mantissa to nearest.
                                        var rounded = (mantissa + 1L) ushr 1
                                        // If rounding carries into a new top bit, the mantissa is
                                        // reset to the lowest normalized value and the exponent
                                        // rises by one through adjustedZeros.
                                        if (rounded >= 9007199254740992L) {
                                            adjustedZeros--
                                            rounded = 4503599627370496L
                                        }
                                        // Clears the leading bit, which an IEEE double stores
                                        // implicitly.
                                        val mantissaBits = rounded and 0x10000000000000L.inv()
                                        // Estimates the binary exponent from the decimal one with
                                        // a fixed-point multiply and shift, then corrects it by
                                        // the normalization shift.
                                        val realExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - adjustedZeros
                                        // Only biased exponents 1 to 2046, the normal doubles, are
                                        // built directly; anything else goes to String.toFloat.
                                        if (realExponent >= 1L && realExponent <= 2046L) {
                                            val bits = (realExponent shl 52) or mantissaBits
                                            val sign = if (negative) Long.MIN_VALUE else 0L
                                            // The sign bit is set on the double first, and the
                                            // double is then narrowed to a float.
                                            val value = Double.fromBits(bits or sign).toFloat()
                                            return@parse (exponentEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                                        }
                                        val parsed = pathData.substring(start, exponentEnd).toFloat()
                                        return@parse (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    val parsed = pathData.substring(start, exponentEnd).toFloat()
                                    return@parse (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                                }
                                // Each fallback parses only the number's own text, from start to
                                // exponentEnd, and still returns exponentEnd as the resume point.
                                val parsed = pathData.substring(start, exponentEnd).toFloat()
                                (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Unpacks the resume index and the float produced above.
                            next = (result ushr 32).toInt()
                            val value = Float.fromBits((result and 0xffffffffL).toInt())
                            // NaN means no number started here; nothing is stored, and the loop
                            // ends after the comma skip.
                            if (!value.isNaN()) {
                                // parser.payload is read again for each number because an earlier
                                // one may have replaced it with a larger array.
                                val floats = parser.payload as FloatArray
                                floats[count] = value
                                count++
                                if (count >= floats.size) {
                                    // The array grows as soon as it is full, doubling in size, so
                                    // the next store always has room. Example: with room for 2,
                                    // storing the second number makes an array of 4.
                                    val grown = FloatArray(count * 2)
                                    parser.payload = grown
                                    System.arraycopy(floats, 0, grown, 0, floats.size)
                                }
                            }
                            // Commas directly after a number are skipped; whitespace before the
                            // next number is skipped at the top of the loop.
                            while (next < end && pathData[next] == ',') next++
                            if (next >= end || value.isNaN()) break
                        }
                    }
                    // index now points where number reading stopped, normally at the next command
                    // letter.
                    index = next
                    // Read after parsing, since growing may have swapped the array.
                    val floats = parser.payload as FloatArray
                    if (command == 'z' || command == 'Z') {
                        // Any characters between z and the next letter are passed over by the
                        // command scan, because z reads no numbers.
                        list.add(androidx.compose.ui.graphics.vector.PathNode.Close)
                    } else {
                        // Upper-case letters give absolute nodes and lower-case ones relative
                        // nodes. Each loop steps by the node's number of arguments, and leftover
                        // numbers that do not fill a whole group are ignored, so L with five
                        // numbers adds two LineTo nodes. Any other letter, such as x, throws
                        // IllegalArgumentException.
                        when (command) {
                            'm' -> {
                                // The first pair becomes the move entry, and every further pair
                                // goes to the same factory as 'l' or 'L'. Example: "M 0 0 10 10"
                                // adds PathNode.MoveTo(0, 0) and then PathNode.LineTo(10, 10).
                                val last = count - 2
                                // Fewer than two numbers add nothing for m.
                                if (last >= 0) {
                                    list.add(PathNode.RelativeMoveTo(floats[0], floats[1]))
                                    for (i in 2..last step 2) {
                                        list.add(PathNode.RelativeLineTo(floats[i], floats[i + 1]))
                                    }
                                }
                            }
                            'M' -> {
                                val last = count - 2
                                if (last >= 0) {
                                    list.add(PathNode.MoveTo(floats[0], floats[1]))
                                    for (i in 2..last step 2) {
                                        list.add(PathNode.LineTo(floats[i], floats[i + 1]))
                                    }
                                }
                            }
                            'l' -> for (i in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeLineTo(floats[i], floats[i + 1]))
                            }
                            'L' -> for (i in 0..count - 2 step 2) {
                                list.add(PathNode.LineTo(floats[i], floats[i + 1]))
                            }
                            'h' -> for (i in 0..count - 1) {
                                // h, H, v and V take one number per node.
                                list.add(PathNode.RelativeHorizontalTo(floats[i]))
                            }
                            'H' -> for (i in 0..count - 1) {
                                list.add(PathNode.HorizontalTo(floats[i]))
                            }
                            'v' -> for (i in 0..count - 1) {
                                list.add(PathNode.RelativeVerticalTo(floats[i]))
                            }
                            'V' -> for (i in 0..count - 1) {
                                list.add(PathNode.VerticalTo(floats[i]))
                            }
                            'c' -> for (i in 0..count - 6 step 6) {
                                // c and C take six numbers per node: two control points and the
                                // end point.
                                list.add(PathNode.RelativeCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                            'C' -> for (i in 0..count - 6 step 6) {
                                list.add(PathNode.CurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                            's' -> for (i in 0..count - 4 step 4) {
                                // s, S, q and Q take four numbers per node, t and T two.
                                list.add(PathNode.RelativeReflectiveCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'S' -> for (i in 0..count - 4 step 4) {
                                list.add(PathNode.ReflectiveCurveTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'q' -> for (i in 0..count - 4 step 4) {
                                list.add(PathNode.RelativeQuadTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'Q' -> for (i in 0..count - 4 step 4) {
                                list.add(PathNode.QuadTo(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            't' -> for (i in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeReflectiveQuadTo(floats[i], floats[i + 1]))
                            }
                            'T' -> for (i in 0..count - 2 step 2) {
                                list.add(PathNode.ReflectiveQuadTo(floats[i], floats[i + 1]))
                            }
                            'a' -> for (i in 0..count - 7 step 7) {
                                // The fourth and fifth numbers are flags, tested with
                                // Float.compare against zero: 0 gives false and 1 gives true.
                                list.add(
                                    PathNode.RelativeArcTo(
                                        floats[i], floats[i + 1], floats[i + 2],
                                        java.lang.Float.compare(floats[i + 3], 0.0f) != 0,
                                        java.lang.Float.compare(floats[i + 4], 0.0f) != 0,
                                        floats[i + 5], floats[i + 6],
                                    ),
                                )
                            }
                            'A' -> for (i in 0..count - 7 step 7) {
                                list.add(
                                    PathNode.ArcTo(
                                        floats[i], floats[i + 1], floats[i + 2],
                                        java.lang.Float.compare(floats[i + 3], 0.0f) != 0,
                                        java.lang.Float.compare(floats[i + 4], 0.0f) != 0,
                                        floats[i + 5], floats[i + 6],
                                    ),
                                )
                            }
                            else -> throw IllegalArgumentException("Unknown command for: $command")
                        }
                    }
                } else {
                    // Reached only when no command letter was left; next is at or past end here,
                    // so the outer loop stops.
                    index = next
                }
            }
            // An empty or whitespace-only string returns an empty list.
            return list
        }

        /**
         * Builds a JSON object holding the event name and a nested parameters object with each
         * bundle entry. Example: name "select" with item = "abv" and count = 2 gives
         * {"name":"select","parameters":{"item":"abv","count":2}}, with key order left to
         * JSONObject.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val obj = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // Values are put as they are: a null value removes the key, so it is left out, and
                // a non-finite double makes put throw JSONException, which is declared above.
                parameters.put(key, bundle.get(key))
            }
            obj.put("name", name)
            obj.put("parameters", parameters)
            return obj.toString()
        }
    }
}
