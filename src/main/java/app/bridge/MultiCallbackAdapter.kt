package app.bridge

import Ib.M_2
import Ib.O_2
import Ib.Q
import Ib.T_2
import Ib.f0_2
import Ib.i0_2
import Ib.l0_2
import Ib.x0_2
import Nb.S_2
import Nb.u_2
import Qc.G_2
import Qc.J_2
import app.analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.w0_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.jalrezo.masterapp.PaywallDirections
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
import databinding.InputFieldBindingImpl
import databinding.InputRowBindingImpl
import dialogs.DialogRunnable
import entities.ABVRecordingDetail
import fd.F_2
import fd.r0_2
import items.SelectableItem
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.impl.D_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.K_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.L_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.U_2
import navigation.NavigationHelper
import observers.CallbackObserver
import org.json.JSONException
import org.json.JSONObject
import recordings.SaveCalculationMethodTask
import scheduling.DelayedLauncher
import units.UnitSelectedCallback

// Shared implementation of several callbacks; [kind] selects the behaviour of the methods that more than one feature uses.
class MultiCallbackAdapter(payload: Any?, val kind: Int) : BridgeCallback, Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, E9.p_2, u_2, e.b_2, F8.b_2, G8.a_2, f2.u_2, SuccessContinuation<Any?, Any?>, x4.h_2, Nb.m_2, ec.q_2, r2.g_2, U3.a_2 {
    var payload: Any? = payload

    /**
     * The marker parameter only tells this overload apart from the others; payload starts as null.
     */
    constructor(marker: Char, kind: Int) : this(null, kind)

    constructor(source: T9.d_2, code: Int, flags: Int) : this(source, 27)

    constructor(container: Ib.K_2) : this(container, 14)

    // EGL config attributes: surface type, RGBA 8888, 16-bit depth, no stencil, OpenGL ES 2.
    constructor(surfaceType: Int) : this(intArrayOf(12339, surfaceType, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12326, 0, 12352, 4, 12344), 16)

    /**
     * Kind 23 holds the settings file that readCachedSettings reads, inside the directory held in
     * fileStore.c.
     */
    constructor(fileStore: M8.c_2) : this(File(fileStore.c as File, "com.crashlytics.settings.json"), 23)

    /**
     * Kind 18 starts with an empty HashSet. Every other kind gets the serializer pair built from
     * r0_2.a.
     */
    constructor(marker: Byte, kind: Int) : this(null, kind) {
        when (kind) {
            18 -> {
                payload = HashSet<Any?>()
            }
            else -> {
                val serializer = r0_2.a
                payload = q8.b_2.d(serializer, serializer)
            }
        }
    }

    constructor(text: EditText) : this(m0.x(text), 3)

    constructor(controller: H8.k_2, label: String) : this(controller, 12)

    override fun A(): J_2 = payload as J_2

    override fun B(): u_2 = this

    override fun C(descriptor: K_2, data: Any?): Any = G(descriptor, data)

    /**
     * Kind 22 handles a unit picked in MeasurementUnitDialogFragment. Every other kind sets the
     * calculation method on the loaded ABV recording.
     */
    override fun D(item: Any?) {
        when (kind) {
            22 -> {
                val selected = item as SelectableItem
                la.a_2.p()
                val fragment = payload as MeasurementUnitDialogFragment
                // A detached fragment has no context, so the selection is ignored.
                if (fragment.context == null) return
                val unit = selected as? UnitEnum
                // A sunsetted unit only shows its dialog and is never applied.
                if (unit != null && unit.isSunsettedCoffeePetcareUnit()) {
                    val activity = fragment.mainActivity()
                    UnitEnum.showSunsettedUnitDialog(activity, selected as UnitEnum)
                } else {
                    // Without premium, a pro-only dialog or a pro unit goes to the paywall instead
                    // of being applied. The choice is kept in pendingItem, and for pro-only
                    // dialogs DialogRunnable runs 100 ms later.
                    if (!(kotlin.collections.A_2.F(fragment.getViewModel().purchases.hasPremium) as Boolean)) {
                        if (fragment.options().proOnly || UnitEnum.fromId(selected.getId()).isPro()) {
                            if (fragment.options().proOnly) {
                                val action = DialogRunnable(fragment, 6)
                                DelayedLauncher.launchAfter(w0_2.i(fragment), 100L, action)
                            }
                            fragment.pendingItem = selected
                            NavigationHelper.navigate(fragment, PaywallDirections.openPaywall(PaywallReason.none), null)
                            return
                        }
                    }
                    // applyItem may return null, in which case nothing is observed.
                    val liveData = fragment.applyItem(selected)
                    if (liveData != null) {
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        val callback = UnitSelectedCallback(fragment, selected, 1)
                        liveData.observe(viewLifecycleOwner, CallbackObserver(callback, 8))
                    }
                }
            }
            else -> {
                val method = item as ABVCalculationMethod
                la.a_2.p()
                val viewModel = (payload as ZenmeVanFragment).getViewModel()
                val detail = viewModel.recordingDetail.value as ABVRecordingDetail?
                if (detail != null) {
                    val zenmeVan = detail.recording
                    zenmeVan.calculationMethod = method
                    zenmeVan.modifiedAt = Date().time
                    val dispatcher = viewModel.getIo()
                    val task = SaveCalculationMethodTask(viewModel, zenmeVan, method, null)
                    G_2.z(w0_2.k(viewModel), dispatcher, null, task, 2)
                }
            }
        }
        return
    }

    override fun E(bundle: Bundle, name: String) {
        val handler = payload as H8.p_2?
        if (handler != null) {
            try {
                val event = "\$A\$:" + serializeEvent(bundle, name)
                val controller = handler.a
                val elapsed = System.currentTimeMillis() - controller.d
                controller.o.a.a(H8.q_2(controller, elapsed, event, 0))
            } catch (exception: JSONException) {
                // A bundle that cannot be serialized is logged and dropped, not thrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Picks the property implementation from descriptor.d and from how many of l0 and m0 are set
     * (0 to 2). Any other combination throws.
     */
    override fun F(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.J_2, data: Any?): Any {
        val receiverCount: Int = (if (descriptor.l0 != null) 1 else 0) + (if (descriptor.m0 != null) 1 else 0)
        val extensionReceiver: Boolean = descriptor.d
        val receiver = payload as Ib.K_2
        if (extensionReceiver) {
            if (receiverCount == 0) return O_2(receiver, descriptor)
            if (receiverCount == 1) return Q(receiver, descriptor)
            if (receiverCount == 2) return T_2(receiver, descriptor)
        } else {
            if (receiverCount == 0) return f0_2(receiver, descriptor)
            if (receiverCount == 1) return i0_2(receiver, descriptor)
            if (receiverCount == 2) return l0_2(receiver, descriptor)
        }
        throw x0_2("Unsupported property: $descriptor")
    }

    override fun G(descriptor: Nb.v_2, data: Any?): Any = M_2(payload as Ib.K_2, descriptor)

    override fun H(): u_2 = this

    /**
     * The handler stored here is what E forwards events to.
     */
    override fun I(handler: H8.p_2) {
        payload = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun J(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2, data: Any?): Any? = null

    override fun K(value: Nb.P_2): u_2 = this

    override fun L() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun M(): Any {
        val type = payload as Type
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: " + type.toString())
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) throw JsonIOException("Invalid EnumMap type: " + type.toString())
        // The key type is only known at runtime, so the cast is unchecked.
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    override fun N(value: Nb.z_2): u_2 = this

    override fun O(): u_2 = this

    fun encodeMap(map: Map<*, *>?): String {
        val json = gd.c_2.d
        // A null map is encoded the same way as an empty map.
        val value = map ?: emptyMap<Any?, Any?>()
        return json.b(payload as F_2, value)
    }

    fun decodeMap(value: String): Map<*, *>? {
        try {
            return gd.c_2.d.a(value, payload as F_2) as Map<*, *>?
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin. Example: width 100 with left 10
     * and right 20 gives 70.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val transform = payload as A2.v_2
        val canvas = transform.s()
        val width = N0.h_2.d(transform.w()) - (right + left)
        val height = N0.h_2.b(transform.w()) - (bottom + top)
        val size = w3.g_2.d(width, height)
        // The size is checked before translate, so the canvas is left untouched when the insets
        // exceed the size.
        if (!(N0.h_2.d(size) >= 0.0f && N0.h_2.b(size) >= 0.0f)) throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        transform.G(size)
        canvas.translate(left, top)
    }

    @Throws(JSONException::class)
    fun parseSettingsJson(obj: JSONObject): O8.b_2 {
        val i: Int = obj.getInt("settings_version")
        val transform: O8.d_2
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null)
            transform = la.a_2()
        } else {
            transform = D8.c_2(11)
        }
        return transform.g(payload as la.a_2, obj)
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. The stream is closed in
     * finally on every path.
     */
    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var settings: JSONObject? = null
        var inputStream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val file = payload as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                settings = null
            } else {
                inputStream = FileInputStream(file)
                val content = H8.g_2.i(inputStream)
                settings = JSONObject(content)
            }
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
        } finally {
            H8.g_2.b(inputStream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Translating to the pivot, rotating and translating back keeps the pivot fixed. pivot packs
     * both coordinates, read by N0.c_2.d and N0.c_2.e.
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (payload as A2.v_2).s()
        val x = N0.c_2.d(pivot)
        val y = N0.c_2.e(pivot)
        canvas.translate(x, y)
        canvas.rotate(degrees)
        val x2 = N0.c_2.d(pivot)
        val y2 = N0.c_2.e(pivot)
        canvas.translate(-x2, -y2)
    }

    /**
     * Scales around the pivot with the same translate, apply, translate-back sequence as rotate.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (payload as A2.v_2).s()
        val x = N0.c_2.d(pivot)
        val y = N0.c_2.e(pivot)
        canvas.translate(x, y)
        canvas.scale(scaleX, scaleY)
        val x2 = N0.c_2.d(pivot)
        val y2 = N0.c_2.e(pivot)
        canvas.translate(-x2, -y2)
    }

    fun translate(left: Float, top: Float) {
        (payload as A2.v_2).s().translate(left, top)
    }

    override fun a(): Nb.v_2 = payload as Ec.c_2

    override fun b(owner: Nb.e_2): u_2 = this

    override fun c(name: lc.e_2): u_2 = this

    override fun d(list: List<*>?): u_2 = this

    /**
     * Forwards the billing response code to activity.c when it is set. It logs unless the result
     * is RESULT_OK (-1) with response code 0, and always finishes the activity.
     */
    override fun e(result: Any?) {
        val activityResult = result as e.a_2
        val activity = payload as ProxyBillingActivityV2
        val data = activityResult.b
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.c
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.a
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode,
            )
        }
        activity.finish()
    }

    override fun f(visibility: Nb.q_2): u_2 = this

    override fun g(view: View, insets: f2.p0): f2.p0 {
        when (kind) {
            11 -> {
                val appBar = payload as AppBarLayout
                // Insets are kept only while the app bar fits system windows. Layout is requested
                // only when they change, and drawing stays off unless r0 is set and topInset is
                // positive.
                val lastInsets = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.d0, lastInsets)) {
                    appBar.d0 = lastInsets
                    appBar.setWillNotDraw(!(appBar.r0 != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                return insets
            }
            else -> {
                val dialog = payload as M7.l_2
                // The old edge-to-edge callback is removed before it is replaced, and the contains
                // check keeps the new one from being added twice.
                val callback = dialog.g0
                if (callback != null) {
                    dialog.f.W.remove(callback)
                }
                val edgeToEdge = M7.k_2(dialog.Z, insets)
                dialog.g0 = edgeToEdge
                edgeToEdge.e(dialog.window)
                val behavior: BottomSheetBehavior<*> = dialog.f
                val current = dialog.g0
                val callbacks = behavior.W
                if (!callbacks.contains(current)) {
                    callbacks.add(current)
                }
                return insets
            }
        }
    }

    override fun h(additionalAnnotations: Ob.j_2): u_2 = this

    override fun i(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.y_2, data: Any?): Any? = null

    override fun j(kind: Int): u_2 {
        return this
    }

    override fun k(type: Cc.y_2): u_2 = this

    /**
     * A chain accepts one completer. A second attach fails the check, and the returned string is
     * only a debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val chain = payload as E.d_2
        C.e_2.m("The result can only set once!", chain.b == null)
        chain.b = completer
        return "FutureChain[$chain]"
    }

    override fun m(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2, data: Any?): Any? = null

    override fun n(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.A_2, data: Any?): Any? = null

    override fun o(data: Any?, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2): Any? = null

    override fun p(): u_2 = this

    override fun q(descriptor: U_2, data: Any?): Any? = null

    /**
     * Kind 19 copies the field text into viewModel.text. Every other kind passes it to updateText
     * on the row binding.
     */
    override fun r() {
        when (kind) {
            19 -> {
                val binding: InputFieldBinding = payload as InputFieldBindingImpl
                val value = s2.c_2.a(binding.inputField)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val field = viewModel.text
                    if (field != null) {
                        field.c(value)
                    }
                }
            }
            else -> {
                val binding = payload as InputRowBindingImpl
                val value = s2.c_2.a(binding.inputField)
                val textValue = binding.textValue
                if (binding != null) {
                    binding.updateText(value)
                }
            }
        }
        return
    }

    override fun s(descriptor: D_2, data: Any?): Any? = null

    override fun t(): u_2 = this

    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): Task<Any?> {
        when (kind) {
            12 -> {
                val task: Task<Any?>
                // Null settings give a completed task with a null result. Otherwise the returned
                // task waits for both tasks and fails if either fails.
                if ((value as O8.b_2?) == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    val tasks = arrayOfNulls<Task<*>>(2)
                    val core = (payload as H8.k_2).e
                    tasks[0] = H8.m_2.a(core)
                    tasks[1] = core.m.y(core.e.a, null)
                    task = Tasks.whenAll(*tasks) as Task<Any?>
                }
                return task
            }
            else -> {
                // Every other kind passes the list through unchanged as a completed task.
                val list = value as List<*>?
                return Tasks.forResult<Any?>(list)
            }
        }
    }

    override fun u(): u_2 = this

    override fun v(descriptor: L_2, data: Any?): Any = G(descriptor, data)

    /**
     * Only marks whether the annotation with class id Vb.x.b is present. Returning null skips
     * visiting its arguments.
     */
    override fun visitAnnotation(classId: lc.b_2, source: S_2): ec.o_2? {
        if (classId == Vb.x.b) {
            (payload as Ref.BooleanRef).element = true
        }
        return null
    }

    override fun visitEnd() {
    }

    /**
     * resultReady is set before tracking, and resultDisplayed before updateResultViews. Quick mode
     * then starts the next measurement.
     */
    override fun w() {
        val fragment = payload as MeasureAbvFragment
        val binding = fragment.get_binding() as FragmentMeasureAbvBinding?
        if (binding == null || fragment.context == null) return
        fragment.getViewModel().resultReady.c(true)
        if (fragment.shouldTrackResult()) {
            val viewModel = fragment.getViewModel()
            val method = ABVCalculationMethod.fromMeasurement(viewModel.measurement)
            // A null method still tracks an event, and the template renders it as
            // "abv_result_null".
            val trackingKey = method?.getTrackingKey()
            val event = "abv_result_$trackingKey"
            AnalyticsTracker.track(fragment.getViewModel().tracker, event)
        }
        if (fragment.getViewModel().insetMeasurementLine.b) {
            val line = (fragment.getBinding() as FragmentMeasureAbvBinding).measurementLine
            val resources = line.context.resources
            val dimension = resources.getDimension(R.dimen.padding_large)
            line.applyInset(dimension)
        } else {
            fragment.resetMeasurementLine()
        }
        fragment.getViewModel().resultDisplayed.c(true)
        fragment.updateResultViews()
        if (kotlin.collections.A_2.F(fragment.getViewModel().measurement.mode) == MeasurementMode.quick) {
            fragment.startQuickMeasurement()
        }
    }

    override fun x(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2, data: Any?): Any? = null

    override fun y(): u_2 = this

    override fun z(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2, data: Any?): Any = G(descriptor, data)

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val builder = (payload as Uri).buildUpon()
                // The token goes into the URI fragment as "fac=…". A token result that carries an
                // error is still used. When the task fails, the URI is returned without a
                // fragment.
                if (task.isSuccessful()) {
                    val tokenResult = task.result as w8.a_2
                    val error = tokenResult.b
                    if (error != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(error.toString()))
                    }
                    val s = "fac=" + tokenResult.a
                    builder.fragment(s)
                } else {
                    val exception = task.exception
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + exception!!.message)
                }
                return builder.build()
            }
            else -> {
                val successful = task.isSuccessful()
                val wrapper = payload as q8.b_2
                // A failed token request does not fail the call; "NO_RECAPTCHA" is passed on in
                // its place.
                if (!successful) {
                    val exceptionMessage = Preconditions.checkNotNull(task.exception).message
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exceptionMessage + "\n\n Failing open with a fake token.")
                    return wrapper.K("NO_RECAPTCHA")
                }
                val str = task.result
                return wrapper.K(str as String?)
            }
        }
    }

    companion object {
        @JvmStatic
        fun parsePathData(parser: MultiCallbackAdapter, pathData: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Characters at or below the space character are trimmed from both ends before
            // parsing.
            while (index < end && pathData[index] <= ' ') index++
            while (end > index && pathData[end - 1] <= ' ') end--
            var count = 0
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Looks for the next command letter; 'e' belongs to a number's exponent.
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    // ORing with 0x20 folds ASCII upper case onto lower case, and the product is
                    // at most zero only when the folded code lies in 'a'..'z', so any letter is a
                    // command. 'e' and 'E' are excluded so that they are read as exponents: "1e5"
                    // is one number, not a command.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) break
                    // The letter search reached the end without finding one. The command is
                    // cleared, and the remaining characters are skipped.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // 'z' and 'Z' take no numbers. count is not reset for them, because their
                    // branch never reads it.
                    if ((command.code or 0x20) != 'z'.code) {
                        count = 0
                        while (true) {
                            while (next < end && pathData[next] <= ' ') next++
                            val start = next
                            // Packs the index after the number (high 32 bits) and the float bits (low 32 bits); NaN when no number follows.
                            val result: Long = run parse@{
                                var position = start
                                if (position == end) {
                                    return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[position]
                                val negative = ch == '-'
                                if (negative) {
                                    position++
                                    if (position == end) {
                                        return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[position]
                                    // A '-' followed by neither a digit nor '.' is not a number.
                                    // NaN is returned at the position after the sign.
                                    if (ch !in '0'..'9' && ch != '.') {
                                        return@parse (position.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                                var significandStart = position
                                val length = pathData.length
                                var significand = 0L
                                var integerEnd = position
                                while (integerEnd != end) {
                                    if (ch !in '0'..'9') break
                                    significand = significand * 10L + (ch - '0')
                                    ch = if (++integerEnd < length) pathData[integerEnd] else '\u0000'
                                }
                                var digitCount = integerEnd - significandStart
                                var exponent: Int
                                val fractionStart: Int
                                var fractionEnd: Int
                                if (integerEnd != end && ch == '.') {
                                    fractionStart = integerEnd + 1
                                    fractionEnd = fractionStart
                                    // Reads four fraction digits at once while they are all digits.
                                    while (end - fractionEnd >= 4) {
                                        val chunk = pathData[fractionEnd].code.toLong() or
                                            (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                            (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                            (pathData[fractionEnd + 3].code.toLong() shl 48)
                                        val digits = chunk - 13511005043687472L
                                        val value = if ((((chunk + 19703549022044230L) or digits) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((digits * 281475406208040961L) ushr 48).toInt()
                                        }
                                        // A negative value means at least one of the four
                                        // characters is not a digit. The digits left over are then
                                        // read one at a time below.
                                        if (value < 0) break
                                        significand = significand * 10000L + value
                                        fractionEnd += 4
                                    }
                                    var fractionChar = if (fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                    while (fractionEnd != end) {
                                        if (fractionChar !in '0'..'9') break
                                        significand = significand * 10L + (fractionChar - '0')
                                        fractionChar = if (++fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                    }
                                    // The exponent becomes minus the number of fraction digits,
                                    // and digitCount gains them. Example: "12.50" gives
                                    // significand 1250, exponent -2 and digitCount 4.
                                    exponent = fractionStart - fractionEnd
                                    digitCount -= exponent
                                    ch = fractionChar
                                } else {
                                    fractionStart = integerEnd
                                    fractionEnd = fractionStart
                                    exponent = 0
                                }
                                // Input with no digits, such as "." or "-.", yields NaN. That ends
                                // the argument list for the current command.
                                if (digitCount == 0) {
                                    return@parse (fractionEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var exponentEnd: Int
                                var exponentNumber: Int
                                if ((ch.code or 0x20) == 'e'.code) {
                                    exponentEnd = fractionEnd + 1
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
                                        // Growth stops once the exponent passes 1024, so a long
                                        // run of exponent digits cannot overflow the Int. Any
                                        // value that large already leaves the ranges handled
                                        // above.
                                        if (exponentNumber < 1024) {
                                            exponentNumber = exponentNumber * 10 + digit
                                        }
                                        digit = if (++exponentEnd < length) pathData[exponentEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        exponentNumber = -exponentNumber
                                    }
                                    exponent += exponentNumber
                                } else {
                                    exponentEnd = fractionEnd
                                    exponentNumber = 0
                                }
                                var tooManyDigits = false
                                // More than 19 significant digits can overflow the Long
                                // significand. Leading zeros and the point are not counted, so
                                // "0.000…" prefixes do not force the slow path.
                                if (digitCount > 19) {
                                    var skipped = pathData[significandStart]
                                    var skipIndex = significandStart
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
                                        while (significandStart != integerEnd && java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                            significand = significand * 10L + (digitChar - '0')
                                            digitChar = if (++significandStart < length) pathData[significandStart] else '\u0000'
                                        }
                                        if (java.lang.Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                                            exponent = integerEnd - significandStart + exponentNumber
                                        } else {
                                            var fractionDigit = pathData[fractionStart]
                                            var fractionIndex = fractionStart
                                            while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0) {
                                                significand = significand * 10L + (fractionDigit - '0')
                                                fractionDigit = if (++fractionIndex < length) pathData[fractionIndex] else '\u0000'
                                            }
                                            exponent = fractionStart - fractionIndex + exponentNumber
                                        }
                                        tooManyDigits = true
                                    }
                                }
                                // Fast path, taken when the significand is at most 2^24 (exact as
                                // a float) and the exponent is within ±10. It needs one multiply
                                // or divide by the table entry. Example: "1.25" gives significand
                                // 125 with exponent -2, so the result is 125 / U0.b_2.a[2].
                                if (exponent in -10..10 && !tooManyDigits && java.lang.Long.compareUnsigned(significand, 16777216L) <= 0) {
                                    var value = significand.toFloat()
                                    value = if (exponent < 0) value / U0.b_2.a[-exponent] else value * U0.b_2.a[exponent]
                                    if (negative) {
                                        value = -value
                                    }
                                    return@parse (exponentEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                                }
                                // Returns a signed zero, so "-0" keeps its sign.
                                if (significand == 0L) {
                                    val zero = if (negative) -0.0f else 0.0f
                                    return@parse (exponentEnd.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
                                }
                                if (exponent in -126..127) {
                                    // Multiplies by a 64-bit power of ten and rounds to a double when the result is exact.
                                    val factor = U0.b_2.b[exponent + 325]
                                    // The significand is normalised so its top bit is set. upper
                                    // is then the high 64 bits of the 128-bit product, assembled
                                    // from 32-bit halves.
                                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(significand)
                                    val shifted = significand shl leadingZeros
                                    val shiftedLow = shifted and 0xffffffffL
                                    val shiftedHigh = shifted ushr 32
                                    val factorLow = factor and 0xffffffffL
                                    val factorHigh = factor ushr 32
                                    val cross = factorHigh * shiftedLow
                                    val upper = shiftedHigh * factorHigh +
                                        ((shiftedHigh * factorLow + ((shiftedLow * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    // The top bit of upper picks a shift of 10 or 9, so mantissa
                                    // always keeps 54 bits. The extra low bit is used for rounding
                                    // at the next step.
                                    val upperBit = (upper ushr 63).toInt()
                                    val mantissa = upper ushr (upperBit + 9)
                                    var adjustedZeros = leadingZeros + (upperBit xor 1)
                                    val lowBits = upper and 0x1ffL
                                    // When the nine discarded bits are all ones, or are all zero
                                    // while the mantissa ends in binary 01, the truncated product
                                    // cannot decide the rounding. Those cases fall through to
                                    // String.toFloat below.
                                    if (lowBits != 511L && (lowBits != 0L || (mantissa and 3L) != 1L)) {
                                        var rounded = (mantissa + 1L) ushr 1
                                        // Rounding can carry into bit 53. The mantissa is then
                                        // reset to the single implicit bit, and the exponent goes
                                        // up by one through adjustedZeros.
                                        if (rounded >= 9007199254740992L) {
                                            adjustedZeros--
                                            rounded = 4503599627370496L
                                        }
                                        // Clears the implicit leading bit; only the 52 stored
                                        // fraction bits go into the encoding.
                                        val mantissaBits = rounded and 0x10000000000000L.inv()
                                        val realExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - adjustedZeros
                                        // Results outside the normal double exponent range are not
                                        // built by hand. The substring is handed to toFloat
                                        // instead.
                                        if (realExponent >= 1L && realExponent <= 2046L) {
                                            val bits = (realExponent shl 52) or mantissaBits
                                            val sign = if (negative) Long.MIN_VALUE else 0L
                                            val value = Double.fromBits(bits or sign).toFloat()
                                            return@parse (exponentEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                                        }
                                        val parsed = pathData.substring(start, exponentEnd).toFloat()
                                        return@parse (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    val parsed = pathData.substring(start, exponentEnd).toFloat()
                                    return@parse (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                                }
                                val parsed = pathData.substring(start, exponentEnd).toFloat()
                                (exponentEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                            }
                            // The high 32 bits give the index just past the number. Scanning for
                            // the next number or command resumes there.
                            next = (result ushr 32).toInt()
                            val value = Float.fromBits((result and 0xffffffffL).toInt())
                            // A NaN marks where the numbers stop. It is not stored, and the loop
                            // below breaks on it.
                            if (!value.isNaN()) {
                                val floats = parser.payload as FloatArray
                                floats[count] = value
                                count++
                                if (count >= floats.size) {
                                    val grown = FloatArray(count * 2)
                                    parser.payload = grown
                                    System.arraycopy(floats, 0, grown, 0, floats.size)
                                }
                            }
                            // Commas between numbers are skipped, as well as the whitespace
                            // skipped before each number.
                            while (next < end && pathData[next] == ',') next++
                            if (next >= end || value.isNaN()) break
                        }
                    }
                    index = next
                    val floats = parser.payload as FloatArray
                    if (command == 'z' || command == 'Z') {
                        list.add(U0.k_2.c)
                    } else {
                        when (command) {
                            'm' -> {
                                // The first pair becomes the move entry, and every further pair
                                // goes to the same factory as 'l' or 'L'. Example: "M 0 0 10 10"
                                // adds U0.o_2(0, 0) and then U0.n_2(10, 10).
                                val last = count - 2
                                if (last >= 0) {
                                    list.add(U0.w_2(floats[0], floats[1]))
                                    for (i in 2..last step 2) {
                                        list.add(U0.v_2(floats[i], floats[i + 1]))
                                    }
                                }
                            }
                            'M' -> {
                                val last = count - 2
                                if (last >= 0) {
                                    list.add(U0.o_2(floats[0], floats[1]))
                                    for (i in 2..last step 2) {
                                        list.add(U0.n_2(floats[i], floats[i + 1]))
                                    }
                                }
                            }
                            'l' -> for (i in 0..count - 2 step 2) {
                                list.add(U0.v_2(floats[i], floats[i + 1]))
                            }
                            'L' -> for (i in 0..count - 2 step 2) {
                                list.add(U0.n_2(floats[i], floats[i + 1]))
                            }
                            'h' -> for (i in 0..count - 1) {
                                list.add(U0.u_2(floats[i]))
                            }
                            'H' -> for (i in 0..count - 1) {
                                list.add(U0.m_2(floats[i]))
                            }
                            'v' -> for (i in 0..count - 1) {
                                list.add(U0.A_2(floats[i]))
                            }
                            'V' -> for (i in 0..count - 1) {
                                list.add(U0.B_2(floats[i]))
                            }
                            'c' -> for (i in 0..count - 6 step 6) {
                                list.add(U0.t_2(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                            'C' -> for (i in 0..count - 6 step 6) {
                                list.add(U0.l_2(floats[i], floats[i + 1], floats[i + 2], floats[i + 3], floats[i + 4], floats[i + 5]))
                            }
                            's' -> for (i in 0..count - 4 step 4) {
                                list.add(U0.y_2(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'S' -> for (i in 0..count - 4 step 4) {
                                list.add(U0.q_2(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'q' -> for (i in 0..count - 4 step 4) {
                                list.add(U0.x(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            'Q' -> for (i in 0..count - 4 step 4) {
                                list.add(U0.p_2(floats[i], floats[i + 1], floats[i + 2], floats[i + 3]))
                            }
                            't' -> for (i in 0..count - 2 step 2) {
                                list.add(U0.z_2(floats[i], floats[i + 1]))
                            }
                            'T' -> for (i in 0..count - 2 step 2) {
                                list.add(U0.r_2(floats[i], floats[i + 1]))
                            }
                            'a' -> for (i in 0..count - 7 step 7) {
                                // Any non-zero value counts as a set arc flag.
                                list.add(
                                    U0.s_2(
                                        floats[i], floats[i + 1], floats[i + 2],
                                        java.lang.Float.compare(floats[i + 3], 0.0f) != 0,
                                        java.lang.Float.compare(floats[i + 4], 0.0f) != 0,
                                        floats[i + 5], floats[i + 6],
                                    ),
                                )
                            }
                            'A' -> for (i in 0..count - 7 step 7) {
                                list.add(
                                    U0.j_2(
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
                    index = next
                }
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val obj = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            obj.put("name", name)
            obj.put("parameters", parameters)
            return obj.toString()
        }
    }
}
