/*
 * Implements many callback interfaces in one class. The kind value set at construction and the
 * runtime type of target decide what each call does. Each method casts target, and sometimes its
 * argument, to the type it needs, so a mismatch throws ClassCastException. The secondary
 * constructors build target from kind, from camera quirks or from a capture session. Most methods
 * are independent of each other; appendRope keeps its state in the stack target across calls, and
 * writeVarLong writes to a Parcel target through writeByte2 and writeFloat2.
 */
package app.bytes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.viewpager2.widget.ViewPager2
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.StandByTimeEnum
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import app.accessibility.ViewAction
import app.adapter.ItemClickCallback
import app.cache.CacheKey
import app.camera.compat.CameraSessionCompat
import app.camera.core.QuirkHolder
import app.camera.futures.FutureListener
import app.camera.session.ScheduleCallback
import app.camera.session.SessionController
import app.chart.AnnotationLabel
import app.chart.AnnotationLabelLayer
import app.chart.ChartLayer
import app.chartview.ChartElement
import app.debug.DebugHooks
import app.descriptors.ClassEntry
import app.format.SeparatorPositions
import app.functions.Action
import app.graphics.DrawCallback
import app.inject.LazyProvider
import app.javamodel.JavaClassModel
import app.javamodel.OriginKind
import app.javapackages.JavaPackageEntry
import app.lambdas.EventTransformer
import app.lookup.LookupSource
import app.menu.FragmentNavigatorHost
import app.menu.HandlerExecutor
import app.menu.MenuCallback
import app.menu.MenuEntry
import app.menu.MenuLevel
import app.menu.MenuTree
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice as FoundDevice
import app.navigation.FragmentNavigator
import app.packages.PackageFragmentIndex
import app.pager.PageNavigationHelper
import app.repository.LogBuffer
import app.rope.ByteSequence
import app.rope.RopeSequence
import app.schema.SchemaDescriptor
import app.selection.SelectionController
import app.sessions.SessionEvent
import app.state.DelegatingHelper
import androidx.navigation.fragment.NavHostFragment
import app.text.IndexMapping
import app.text.IndexTransform
import app.text.TextValue
import app.textfield.HandleState
import app.textrange.TextRanges
import app.transport.EventEncoding
import app.transport.EventPriority
import app.transport.EventTransportFactory
import app.transport.TransportEvent
import app.transport.runtime.DefaultEventTransportFactory
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.HoverCallback
import app.units.PackedTextUnit
import app.units.TextUnitKind
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Optional
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.cos
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Shared implementation of several callbacks; [kind] selects which behaviour a call runs.
 */
open class MultiTypeHandler(
    var target: Any?,
    val kind: Int
) : ItemClickCallback, HoverCallback, ViewAction, MenuCallback, DrawCallback, Action,
    IndexTransform, Converter<Any?, Any?>, FutureListener<Any?>, IndexMapping {

    /**
     * Kind 2 builds the concurrent map that getCachedValue reads, and kind 10 builds the stack
     * that appendRope works on. Kind 23 starts an atomic counter at zero. Any other kind starts
     * with a null target, which can be set later because target is a var.
     */
    constructor(kind: Int) : this(
        target = when (kind) {
            2 -> ConcurrentHashMap<Any, Any>(16)
            10 -> Stack<Any>()
            23 -> AtomicInteger(0)
            else -> null
        },
        kind = kind
    )

    /**
     * Kind 29 stores the quirk object itself. Every other kind stores the legacy quirk's target AE
     * fps range, or null when that quirk is absent.
     */
    constructor(quirks: QuirkHolder, kind: Int) : this(
        target = when (kind) {
            29 -> quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
            else -> quirks.get(AeFpsRangeLegacyQuirk::class.java)?.targetAeFpsRange
        },
        kind = kind
    )

    /**
     * On Android P and later no executor is passed; earlier versions get an executor wrapping the
     * given handler. Kind is always 20.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            CameraSessionCompat(session, null)
        else
            CameraSessionCompat(session, HandlerExecutor(handler, 14)),
        kind = 20
    )

    private fun ignoreMenu(menu: MenuTree?) {}

    /**
     * Kind 1 expects a FoundDevice value and a devices fragment target; every other kind expects a
     * StandByTimeEnum value and a ChangeStandByTimeFragment target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                val item = value as FoundDevice
                val fragment = target as FoundBluetoothDevicesFragment
                val helper = fragment.devicesViewModel
                // The button is enabled only when the adapter holds at least one address; an empty
                // list gives false.
                helper.buttonEnabled.set(fragment.adapter.listOfAddresses.size != 0)
                fragment.devicesViewModel.notifyChange()
            }
            else -> {
                val sbte = value as StandByTimeEnum
                DebugHooks.checkpoint()
                val fragment = target as ChangeStandByTimeFragment
                // val bt = fragment.settingsState()
                // val address = fragment.deviceAddress()
                val seconds = sbte.seconds
                // val device = bt.findDevice(address)
                // if (device != null) {
                    // val repository = bt.repository
                    val logTag = "Set Stand by Time: $seconds"
                    // (repository.logger as LogBuffer).log(logTag, LogLevel.debug, "setStandByTime(bleDevice, Int)", device.identifier)
                    // The write to the device is skipped when no connection exists, but the new
                    // time is still stored and saved.
                    // repository.connectionFor(device)?.writeStandByTime(seconds)
                    // device.settings.standByTime = seconds
                    // repository.saveDevice(device)
                    DebugHooks.checkpoint()
                // }
                // Navigates back whether or not the device was found.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }

    /**
     * The view supplies the current index, but the page change is requested on the helper's pager.
     * For example, current item 2 requests item 3 with smooth scrolling. The change happens only
     * while user input is enabled, and true is returned either way.
     */
    override fun onNextClick(view: View): Boolean {
        val i = (view as ViewPager2).currentItem + 1
        val vpi = target as PageNavigationHelper
        val vpd = vpi.viewPager
        if (vpd.isUserInputEnabled) vpd.setCurrentItem(i, true)
        return true
    }

    /**
     * Rebalances a rope by pushing balanced pieces onto the stack target, which must be a Stack.
     * An unbalanced RopeSequence is split, and its left then right child are appended recursively,
     * so leaves arrive in order. minLengths is searched as a sorted table of length bounds.
     */
    fun appendRope(rope: ByteSequence) {
        if (!rope.isBalanced()) {
            if (rope !is RopeSequence) {
                // Only a RopeSequence can be split into children; any other unbalanced type is
                // rejected.
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${rope.javaClass}")
            }
            appendRope(rope.left)
            appendRope(rope.right)
            return
        }
        val size = rope.size()
        val minLengthBoundaries = RopeSequence.minLengths
        val index = Arrays.binarySearch(minLengthBoundaries, size)
        // binarySearch returns the index on an exact hit, else -(insertion point)-1, so -index-2
        // is the last bound below size. With bounds [1,2,3,5,8] and size 4, the search returns -4,
        // which gives 2 (bound 3), so minLength is bounds[3] = 5. Size 5 hits index 3 exactly, so
        // minLength is 8.
        val insertionPoint = if (index >= 0) index else (-index - 2)
        val minLength = minLengthBoundaries[insertionPoint + 1]
        val stack = target as Stack<ByteSequence>
        // An empty stack, or a top piece at least minLength long, takes the rope as is with no
        // merging.
        if (stack.isEmpty() || stack.peek().size() >= minLength) {
            stack.push(rope)
            return
        }
        // Despite its name, newTreeDepth is a length bound. Tops shorter than it are popped and
        // joined, each as the left child because it was pushed earlier.
        val newTreeDepth = minLengthBoundaries[insertionPoint]

        var newRope = stack.pop()
        while (stack.isNotEmpty() && stack.peek().size() < newTreeDepth) {
            val leftChild = stack.pop()
            newRope = RopeSequence(leftChild, newRope)
        }
        // The merged pieces are joined with the new rope on the right. The result keeps absorbing
        // stack tops until the top reaches the bound just above the combined length.
        var rightChild = RopeSequence(newRope, rope)
        while (stack.isNotEmpty()) {
            val insertionUpper = Arrays.binarySearch(minLengthBoundaries, rightChild.totalLength)
            val idx = if (insertionUpper >= 0) insertionUpper else (-insertionUpper - 2)
            // With bounds [1,2,3,5,8] and a combined length of 6, idx is 3 (bound 5), so merging
            // stops once the top piece is 8 or longer.
            if (stack.peek().size() >= minLengthBoundaries[idx + 1]) break
            val left = stack.pop()
            rightChild = RopeSequence(left, rightChild)
        }
        stack.push(rightChild)
    }

    /**
     * The menu is the token, so every callback and message posted with that menu is removed from
     * the handler. The entry argument is not used.
     */
    override fun removeCallbacks(v: MenuTree?, r: MenuEntry?) = (target as FragmentNavigatorHost).handler.removeCallbacksAndMessages(v)

    /**
     * Delegates to the converter held in target and wraps the result in an Optional, which is
     * empty when the delegate returns null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody?
        return Optional.ofNullable((target as Converter<ResponseBody?, *>).convert(body))
    }

    /**
     * Kinds 7 and 8 run no code here. Every other kind casts target to Toolbar, so a target of
     * another type throws ClassCastException.
     */
    override fun prepareMenu(menu: MenuTree?) {
        when (kind) {
            7 -> {
                // val melistener = (target as ActionMenuView).s0
                // if (melistener != null) melistener.prepareMenu(menu)
            }
            8 -> { }
            else -> {
                val t = target as Toolbar
                // val ti = t.a
                // val presenter = ti.q0
                // Menu providers may update items only while the overflow menu is closed. The L0
                // callback is told in either case.
                if (!t.isOverflowMenuShowing) {
                    // val prepItr = t.D0.providers.iterator()
                    // while (prepItr.hasNext()) {
                        // val pretoolbar = prepItr.next()
                        // pretoolbar.onPrepareMenu(menu)
                    // }
                }
                // if (t.L0 != null) t.L0!!.prepareMenu(menu)
            }
        }
    }

    /**
     * Maps an index back across two inserted positions. With first 3, second 6 and length 10:
     * index 2 stays 2, 5 gives 4, 8 gives 6, and anything above 11 gives 10. These match the
     * values nextIndexAdjusted produces, for example nextIndexAdjusted(4) = 5 and
     * previousIndexAdjusted(5) = 4.
     */
    override fun previousIndexAdjusted(index: Int): Int {
        val s = target as SeparatorPositions
        return if (index > s.first - 1) if (index <= s.second - 1) index-1 else if (index <= s.length + 1) index-2 else s.length else index
    }

    /**
     * Requires a Parcel target; writeVarLong writes through this method.
     */
    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    override fun dispatchMenuItem(menu: MenuTree?, item: MenuItem): Boolean {
        when (kind) {
            7 -> {
                // val menuHost = (target as ActionMenuView).x0 ?: return false
                // val toolbar2 = (menuHost as HandlerExecutor).target as Toolbar
                var consumed = false
                // val itr = toolbar2.D0.providers.iterator()
                // while (itr.hasNext()) {
                    // The first provider that handles the item stops the search. The F0 listener
                    // is asked only if none did.
                    // if (itr.next().onMenuItemSelected(item)) { consumed = true; break }
                // }
                if (consumed) return true
                // val cb2 = toolbar2.F0
                // if (cb2 != null) {
                    // if (cb2.onMenuItemClick(item)) return true
                // }
                return false
            }
            // The item counts as handled whenever a listener exists, whatever the listener does
            // with it. Without a listener the call returns false.
            8 -> {
                val cb = (target as ClickHandler).menuItemClickListener
                return if (cb != null) {
                    cb.onMenuItemClick(item)
                    true
                } else false
            }
            else -> {
                // val cb = (target as Toolbar).L0
                return false
            }
        }
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /**
     * Indices before first are unchanged, indices before second shift by one, and indices up to
     * length shift by two; anything past length is clamped to length + 2. With first 3, second 6
     * and length 10: 2 gives 2, 4 gives 5, 7 gives 9, and 11 gives 12.
     */
    override fun nextIndexAdjusted(index: Int): Int {
        val s = target as SeparatorPositions
        return if (index < s.first) index else if (index < s.second) index+1 else if (index <= s.length) index+2 else s.length + 2
    }

    fun writeVarLong(packed: Long) {
        // Unit type is written as 0, 1 or 2; the value follows only when the type is not 0.
        val typeByte = run {
            // The packed type is compared with the constants 0, 4294967296 and 8589934592 in that
            // order, which map to bytes 0, 1 and 2.
            val type = PackedTextUnit.typeOf(packed)
            if (TextUnitKind.isSame(type, 0L)) 0
            else if (TextUnitKind.isSame(type, 4294967296L)) 1
            else if (TextUnitKind.isSame(type, 8589934592L)) 2
            else 0
        }
        writeByte2(typeByte.toByte())
        if (!TextUnitKind.isSame(PackedTextUnit.typeOf(packed), 0L)) writeFloat2(PackedTextUnit.valueOf(packed))
    }

    /**
     * Two-level lookup, first by descriptor and then by key. It returns null when either level has
     * no entry. The target map comes from the kind 2 constructor.
     */
    fun getCachedValue(descriptor: SchemaDescriptor, key: CacheKey?): Any? {
        val ti = target as ConcurrentHashMap<Any, Map<Any?, Any?>>
        return ti[descriptor]?.get(key) as Any?
    }

    override fun draw(value: Any?) {
        when (kind) {
            12 -> {
                // Any non-null value throws, so this kind accepts only null.
                if (value != null) throw ClassCastException()
                (target as ChartElement).invalidateElement()
            }
            14 -> {
                val canvas = value as Canvas
                // CLEAR mode sets every pixel to transparent, so nothing from the previous frame
                // shows through.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val pa = target as AnnotationLabelLayer
                val visibleIds = pa.visibleIds
                val visibleSize = visibleIds.size()
                val sharedVisibleIds = visibleIds.itemsArray
                val dynamicMatrix = pa.bounds.itemsArray
                for (i in 0 until visibleSize) {
                    val id = sharedVisibleIds[i]
                    val annotation = pa.labels[id] as AnnotationLabel
                    // Bounds are stored flat, four floats per id: left, top, right and bottom. Id
                    // 2 reads entries 8 to 11.
                    val matrixBase = id * 4
                    val annotationLeft = dynamicMatrix[matrixBase]
                    val annotationTop = dynamicMatrix[matrixBase + 1]
                    val annotationRight = dynamicMatrix[matrixBase + 2]
                    val annotationBottom = dynamicMatrix[matrixBase + 3]
                    val location = annotation.layout.gravity
                    val offsetX = annotation.view.width.toFloat()
                    val offsetY = annotation.view.height.toFloat()
                    val gravity = location and Gravity.VERTICAL_GRAVITY_MASK
                    val horizontalGravity = location and Gravity.HORIZONTAL_GRAVITY_MASK
                    val left = when (horizontalGravity) {
                        // With a positive rotation, the left edge moves left by (1 - cos θ) ×
                        // width / 2. At 60° with a width of 40, that is 0.5 × 20 = 10 pixels. The
                        // right-gravity case mirrors this shift, and any other horizontal gravity
                        // centres the view between the bounds.
                        Gravity.LEFT -> (annotationLeft + annotation.layout.leftMargin).let { if (pa.rotation > 0) (it - (1.0 - cos(Math.toRadians(pa.rotation.toDouble()))) * (offsetX / 2)).toFloat() else it }
                        Gravity.RIGHT -> (annotationRight - offsetX - annotation.layout.rightMargin).let { if (pa.rotation > 0) ((1.0 - cos(Math.toRadians(pa.rotation.toDouble()))) * (offsetX / 2) + it).toFloat() else it }
                        else -> (annotationLeft + annotationRight - offsetX) / 2f
                    }
                    // Vertical placement uses the top, the bottom minus the view height, or the
                    // centre. Vertical margins are not applied.
                    val top = when (gravity) {
                        Gravity.TOP -> annotationTop + 0
                        Gravity.BOTTOM -> annotationBottom - offsetY - 0
                        else -> (annotationTop + annotationBottom - offsetY) / 2f
                    }
                    // Restoring in finally stops the translate and rotate from carrying over to
                    // the next label, even if drawing throws.
                    canvas.save()
                    try {
                        canvas.translate(left, top)
                        val angle: Int = pa.rotation
                        val pivotX = offsetX / 2; val pivotY = offsetY / 2
                        // The pivot is the view's centre in translated coordinates, so each label
                        // spins in place.
                        canvas.rotate(angle.toFloat(), pivotX, pivotY)
                        annotation.view.draw(canvas)
                    } finally { canvas.restore() }
                }
            }
            else -> {
                val canvas = value as Canvas
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                (target as ChartLayer).drawContent(canvas)
            }
        }
    }

    /**
     * Clears every pending callback on the handler, since a null token matches all of them. It
     * then finds this menu's level among the shown menus.
     */
    override fun scheduleDismiss(menuBuilder: MenuTree?, menuPresenter: MenuEntry?) {
        val menuRef = target as FragmentNavigatorHost
        val toolbarMenuRef = menuRef.handler
        toolbarMenuRef.removeCallbacksAndMessages(null)
        // The match is by identity, so a different but equal menu object is not found and the
        // method returns.
        val index = menuRef.shownMenus.indexOfFirst { (it as MenuLevel).menu === menuBuilder }
        if (index == -1) return
        val nextIndex = index + 1
        val nextMenu = if (nextIndex < menuRef.shownMenus.size) {
            (menuRef.shownMenus[nextIndex] as MenuLevel)
        } else null
        // nextMenu is the level shown just after this menu, or null when this menu is the last
        // one.
        // val r = DeferredAction(this, nextMenu, menuPresenter, menuBuilder, 5)
        val localRef = toolbarMenuRef
        // The menu is the token, so removeCallbacks with the same menu cancels this action before
        // its 200 ms delay ends. uptimeMillis stops in deep sleep, so the delay does too.
        // localRef.postAtTime(r, menuBuilder, SystemClock.uptimeMillis() + 200)
    }

    fun emptySet(): Set<Any?> = Collections.emptySet()

    /**
     * Releases this session's surfaces under its own lock and stops its closer. It then does the
     * same for each session listed before it in a registry snapshot, and stops at this session.
     * Sessions after it are untouched; if it is missing from the snapshot, all listed sessions are
     * processed. Last, it drops itself from the pending set under the registry lock.
     */
    override fun onFailure(error: Throwable) {
        val session = target as SessionController
        synchronized(session.lock) {
            val surfaces = session.surfaces
            if (surfaces != null) {
                for (surface in surfaces) {
                    surface.release()
                }
                // A null list after release makes a repeated call skip the release step.
                session.surfaces = null
            }
        }
        session.closer.stop()
        val registry = session.registry
        for (other in registry.snapshot()) {
            if (other === session) break
            synchronized(other.lock) {
                val otherSurfaces = other.surfaces
                if (otherSurfaces != null) {
                    for (surface in otherSurfaces) {
                        surface.release()
                    }
                    other.surfaces = null
                }
            }
            other.closer.stop()
        }
        synchronized(registry.lock) {
            (registry.pendingSessions as LinkedHashSet<Any?>).remove(session)
        }
    }

    /**
     * Success needs no action.
     */
    override fun onSuccess(result: Any?) {}

    /**
     * Gets the factory lazily and asks it for a named transport with JSON encoding and a
     * transformer built from this handler with kind 21. The event is then scheduled at default
     * priority.
     */
    fun logSessionEvent(event: SessionEvent) {
        val pe = target as LazyProvider
        val provider = pe.get() as EventTransportFactory
        val cModel = EventEncoding("json")
        val transformer = EventTransformer(this, 21)
        (provider as DefaultEventTransportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", cModel, transformer)
            .schedule(TransportEvent(event, EventPriority.DEFAULT), ScheduleCallback(4))
    }

    fun noop() {}

    /**
     * Source classes with a qualified name yield null. A nested class is found by first resolving
     * its outer class and then looking up its name in that class's inner scope. A top-level class
     * is resolved through the first package fragment of its parent package. Missing fragments,
     * names or a failed cast give null.
     */
    fun resolveClassifier(klass: JavaClassModel): ClassEntry? {
        if (klass.fqName != null && klass.lightClassOriginKind == OriginKind.SOURCE) return null
        val jc = klass.outerClass
        if (jc != null) {
            val outerClass = resolveClassifier(jc)
            return outerClass?.innerClassesScope()?.getContributedClassifier(klass.name, LookupSource.FROM_JAVA_LOADER) as? ClassEntry
        } else {
            val s = klass.fqName ?: return null
            val scope = (target as PackageFragmentIndex).fragmentsFor(s.parent())
            val p = scope.firstOrNull() as JavaPackageEntry?
            return p?.context?.classResolver?.resolve(klass.name, klass)
        }
    }

    /**
     * Runs the selection update. A collapsed resulting range sets the Cursor handle state; any
     * other range sets Selection.
     */
    fun updateCursorMode(textValue: TextValue, position: Long, isStart: Boolean, adjustment: app.selection.SelectionAdjustment) {
        val mode = if (TextRanges.isCollapsed(SelectionController.updateSelection(target as SelectionController, textValue, position, isStart, false, adjustment, false)))
            HandleState.Cursor else HandleState.Selection
        (target as SelectionController).setHandleState(mode)
    }
}
