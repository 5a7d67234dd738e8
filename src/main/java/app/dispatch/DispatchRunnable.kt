/*
 * Runs one of many unrelated deferred actions from a single Runnable: the constructor fixes an
 * opaque target and an integer kind, and run() casts the target to the type that kind expects and
 * acts on it. The two constructor fields are the only state; nothing is kept between runs. A kind
 * paired with a target of the wrong type fails with a ClassCastException when run. Several
 * branches reach non-public members of library classes through reflection. Kinds 0 to 27 have
 * their own branches, and every other value, negative ones included, falls into the store-shutdown
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.ui.recording.DeferredAction
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.runtime.MutableFloatState
import java.util.concurrent.Future
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import asserts.Assertions
import androidx.core.graphics.TypefaceCompatUtil
import capture.ContentCaptureHelper
import checks.Errors
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.SessionRegistry
import com.jalrezo.masterapp.settings.device_settings.views.EasyDeviceSettingsFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import androidx.customview.widget.ViewDragHelper
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat.FontInfo
import handlers.StateCallback
import java.io.Closeable
import java.lang.reflect.Method
import java.nio.ByteBuffer
import jobs.JobState
import listeners.DialogActionListener
import listeners.DialogDismissListener
import loaders.FontMetadataLoader
import loaders.SessionController
import maps.IntKeyedMap
import nodes.Node
import nodes.NodeConfig
import nodes.NodeProperties
import nodes.PropertyKey
import persistence.BackgroundScheduler
import persistence.SqlStore
import posting.TaggedRunnable
import recreation.ActivityRecreateHelper
import recreation.RecreateLifecycleCallbacks
import runners.RunnableSlot
import runners.RunnerTask
import semantics.ComposeHostView
import semantics.NodeWithBounds
import semantics.SemanticsSnapshot
import sensors.SensorEntry
import sessions.Session
import sessions.SessionEntry
import sessions.SessionMap
import sessions.SessionUpdate
import sheets.SettlingTracker
import state.StateMachine
import state.StateWatcher
import storage.LocalStore
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import tasks.TaskQueue
import tasks.TaskRunner
import text.StyledText
import updates.UpdateTask
import app.measurement.model.AdditionalValueType2
import work.WorkItem

/**
 * A [Runnable] whose [run] body is selected by [kind] and acts on [target].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Used only by kind 24; the target must be an InvalidationTracker or the cast throws, and any
     * exception from the reflective lookup or call goes to the caller of run().
     */
    private fun closeConnection() {
        val database = target as InvalidationTracker
        // The tracker's own auto-close callback (private): under its tracker lock it clears the
        // initialized flag, resets the observed tables' trigger states and closes the cleanup statement.
        InvalidationTracker::class.java.getDeclaredMethod("onAutoCloseCallback").apply { isAccessible = true }.invoke(database)
    }

    /**
     * Each branch ends with its own return, so exactly one action runs per call, and the when has
     * no shared code after it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Fails when the holder has no value.
                (target as ValueHolder).value as AdditionalValueType2
                return
            }
            1 -> {
                (target as RefractiveIndexMeasure30).refresh()
                return
            }
            2 -> {
                // The loader is read under its lock because its callback can be cleared from
                // elsewhere; a null callback means nobody waits for the result, so nothing is
                // fetched.
                val loader = target as FontMetadataLoader
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                // Every Throwable from fetching the font through cleanUp on the success path is
                // caught and kept as failure, so the callback receives onFailed instead of the
                // exception escaping run().
                val failure = try {
                    val font: FontInfo = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result code is turned into an exception here, so the code below
                    // only sees a successful fetch.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The trace sections are nested, and each beginSection has exactly one
                    // endSection on both the normal and the exception path, so a failure never
                    // leaves a section open.
                    val repository = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // A missing font helper throws here and ends up in onFailed through the
                        // outer catch.
                        loader.fontHelper!!
                        val fonts = arrayOf(font)
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceCompat.createFromFontInfo(loader.context, null, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file is memory-mapped separately from the typeface; both are
                        // needed to build the emoji metadata, so if either is missing the load
                        // fails.
                        val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val created = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } catch (e: Throwable) {
                            Trace.endSection()
                            throw e
                        }
                        Trace.endSection()
                        created
                    } catch (e: Throwable) {
                        Trace.endSection()
                        throw e
                    }
                    Trace.endSection()
                    // onLoaded is called under the same lock used for the null check above, so the
                    // callback cannot be swapped out halfway through delivery.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repository)
                    }
                    loader.cleanUp()
                    return
                } catch (e: Throwable) {
                    e
                }
                // Reached only when the try block threw; the stored Throwable is passed on, then
                // cleanUp runs just as on the success path.
                synchronized(loader.lock) {
                    loader.callback?.onFailed(failure)
                }
                loader.cleanUp()
                return
            }
            3 -> {
                // The reset happens only when the machine is in state 4; in every other state the
                // run does nothing.
                val watcher = target as StateWatcher
                if (watcher.machine.currentState == 4) {
                    watcher.machine.reset(false)
                }
                return
            }
            4 -> {
                // The owner is cast twice, and complete() is called only while its current state
                // is 9.
                val callback = target as StateCallback
                if ((callback.owner as StateMachine).currentState == 9) {
                    (callback.owner as StateMachine).complete()
                }
                return
            }
            5 -> {
                (target as Future<*>).cancel(true)
                return
            }
            6 -> {
                // A null context means the fragment is not attached, so no resources or dialog
                // builder can be used and nothing is shown.
                val fragment = target as EasyDeviceSettingsFragment
                if (fragment.context != null) {
                    // The dialog is built only when the registry knows the selected device; an
                    // unknown id shows nothing.
                    val sensor: SensorEntry? = fragment.deviceRegistry().find(fragment.selectedDevice().id)
                    if (sensor != null) {
                        val builder = AlertDialogBuilder(fragment.requireContext())
                        val title = fragment.getString(R.string.adjustment_alert_fail_title)
                        builder.setTitle(title)
                        builder.setMessage(fragment.getString(R.string.force_zero_adjustment_alert_msg))
                        // Yes goes to a listener that receives the fragment and sensor, and No
                        // goes to a dismiss listener; both are only attached here and run when the
                        // user taps a button.
                        builder.setPositiveButton(R.string.yes, DialogActionListener(fragment, sensor, 1))
                        builder.setNegativeButton(R.string.no, DialogDismissListener(2))
                        val activity: Activity? = fragment.mainActivity()
                        // The dialog is shown only while the host activity exists and is not
                        // finishing, which keeps the dialog off a window that is being torn down.
                        if (activity != null && !activity.isFinishing) {
                            builder.show()
                        }
                    }
                }
                return
            }
            7 -> {
                (target as DeferredAction).invoke()
                return
            }
            8 -> {
                (target as DeferredAction).invoke()
                return
            }
            9 -> {
                (target as MutableFloatState).floatValue = 1f
                return
            }
            10 -> {
                (target as Session).close()
                return
            }
            11 -> {
                val update = target as SessionUpdate
                // The flag is set before the notification, so anything woken by notifyFinished
                // already sees finished as true.
                update.finished = true
                update.notifyFinished()
                return
            }
            12 -> {
                (target as TaskRunner).execute()
                return
            }
            13 -> {
                (target as TaskQueue).drain()
                return
            }
            14 -> {
                // A null map means there are no sessions, and the loop is skipped.
                val sessions = (target as SessionController).sessions as SessionMap?
                if (sessions != null) {
                    for (session in sessions.values) {
                        (session as SessionEntry).release()
                    }
                }
                return
            }
            15 -> {
                // Nothing is reported or updated while capture is disabled, and pendingUpdate then
                // stays as it was.
                val capture = target as ContentCaptureHelper
                if (capture.isEnabled()) {
                    val view: ComposeHostView = capture.view
                    // Measuring and laying out first makes the semantics tree current before it is
                    // diffed against previousRoot.
                    view.measureAndLayout(true)
                    capture.reportRemovals(view.semanticsOwner.rootNode(), capture.previousRoot)
                    capture.reportChanges(view.semanticsOwner.rootNode(), capture.previousRoot)
                    val current: IntKeyedMap = capture.currentNodes()
                    val currentKeys = current.keys
                    val currentMetadata = current.metadata
                    // The last metadata word is never visited as a group, so lastGroup is the
                    // index of the final group that is walked; an empty metadata array gives -1,
                    // and the walk is skipped.
                    val lastGroup = currentMetadata.size - 2
                    val previous: IntKeyedMap = capture.previousNodes
                    // Walks the occupied slots of the map, eight slots per metadata word.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = currentMetadata[group]
                            // This test skips a whole word when every byte has its high bit set
                            // and its lowest bit clear; otherwise the per-slot check below decides
                            // each slot one by one.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before lastGroup (e.g. group 0,
                                // lastGroup 2: 0-2 = -2, inv is 1, ushr 31 is 0) and 7 for the
                                // last one (0 inverted is -1, ushr 31 is 1).
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte of word belongs to the current slot; a value
                                    // below 128 marks it as occupied, and its key sits at index
                                    // group*8+slot.
                                    if ((word and 0xffL) < 128L) {
                                        val id = currentKeys[(group shl 3) + slot]
                                        // The previous snapshot of this id decides between the two
                                        // branches: no snapshot means the node is new.
                                        val oldSnapshot = previous.get(id) as SemanticsSnapshot?
                                        val entry = current.get(id) as NodeWithBounds?
                                        val node: Node? = entry?.node
                                        // Every occupied key is expected to map to a node; if not,
                                        // the failure is reported and an exception ends the run.
                                        if (node == null) {
                                            Errors.fail("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val config: NodeConfig = node.config
                                        val nodeId = node.id
                                        val props = config.props
                                        if (oldSnapshot == null) {
                                            // For a new node, each text entry in its config is
                                            // reported, using the first styled text in the list.
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val key = property.key
                                                val textKey: PropertyKey = NodeProperties.text
                                                if (key == textKey) {
                                                    val list = props.get(textKey) as List<*>?
                                                    capture.reportTextChange(
                                                        nodeId,
                                                        (if (list != null) list.firstOrNull() as StyledText? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            // For a known node, the first text of the old snapshot
                                            // is compared with the current one, and a change is
                                            // reported only when they differ.
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val key = property.key as PropertyKey?
                                                val textKey: PropertyKey = NodeProperties.text
                                                if (key == textKey) {
                                                    val oldList = oldSnapshot.config.props.get(textKey) as List<*>?
                                                    val oldText = if (oldList != null) oldList.firstOrNull() as StyledText? else null
                                                    val newList = props.get(textKey) as List<*>?
                                                    val newText: StyledText? = if (newList != null) {
                                                        newList.firstOrNull() as StyledText?
                                                    } else {
                                                        null
                                                    }
                                                    if (oldText != newText) {
                                                        capture.reportTextChange(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by one byte moves the next slot's metadata into the
                                    // low byte for the check above.
                                    word = word shr 8
                                }
                                // Only the final group has fewer than 8 slots, so this ends the
                                // walk after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The old snapshots are cleared only after the diff, because the walk above
                    // looks them up.
                    previous.clear()
                    // The map is rebuilt so it holds one snapshot per current node; the next run
                    // diffs against it.
                    val rebuilt: IntKeyedMap = capture.currentNodes()
                    val rebuiltKeys = rebuilt.keys
                    val rebuiltValues = rebuilt.values
                    val rebuiltMetadata = rebuilt.metadata
                    val lastRebuiltGroup = rebuiltMetadata.size - 2
                    if (lastRebuiltGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = rebuiltMetadata[group]
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Same slot count and occupancy rules as the first walk, applied
                                // to the current map's arrays.
                                val slotCount = 8 - ((group - lastRebuiltGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = rebuiltKeys[index]
                                        // A value is read at the same index as its key, because
                                        // keys and values share slot positions.
                                        val entry = rebuiltValues[index] as NodeWithBounds
                                        previous.set(id, SemanticsSnapshot(entry.node, capture.currentNodes()))
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastRebuiltGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The root snapshot is replaced last, after reportRemovals and reportChanges
                    // have compared against the old one.
                    capture.previousRoot = SemanticsSnapshot(view.semanticsOwner.rootNode(), capture.currentNodes())
                    // Clearing this flag marks the pending update as done.
                    capture.pendingUpdate = false
                }
                return
            }
            16 -> {
                val job = target as JobState
                // As in kind 11, finished is set before listeners are notified.
                job.finished = true
                job.notifyFinished()
                return
            }
            17 -> {
                // Same release loop as kind 14, reached through a different owner type.
                val sessions = (target as SessionRegistry).sessions as SessionMap?
                if (sessions != null) {
                    for (session in sessions.values) {
                        (session as SessionEntry).release()
                    }
                }
                return
            }
            18 -> {
                (target as CarouselLayoutManager).requestLayout()
                return
            }
            19 -> {
                (target as WorkItem).perform()
                return
            }
            20 -> {
                (target as UpdateTask).apply()
                return
            }
            21 -> {
                // A finishing activity is left alone, so it is never recreated while it is going
                // away.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is used directly; the reflective route
                    // is tried only on older versions.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // API 26 and 27 need the reflective relaunch method; other old versions
                        // instead use recreate() inside the callback setup.
                        val isApi26or27 = sdk == 26 || sdk == 27
                        val relaunchMethod: Method? = ActivityRecreateHelper.relaunchMethod
                        // The reflective route is taken only when every method it needs was found;
                        // otherwise it falls straight through to a plain recreate().
                        if ((!isApi26or27 || relaunchMethod != null) &&
                            (ActivityRecreateHelper.performStopMethod != null ||
                                ActivityRecreateHelper.performStopWithReasonMethod != null)
                        ) {
                            try {
                                // A null token or main-thread object also skips to the plain
                                // recreate() at the end.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        // The callbacks are registered before the relaunch so they
                                        // see the new lifecycle events; the post with tag 18 is
                                        // queued on the main handler before the relaunch starts.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = ActivityRecreateHelper.mainHandler
                                        handler.post(TaggedRunnable(18, callbacks, token))
                                        try {
                                            if (isApi26or27) {
                                                relaunchMethod!!.invoke(
                                                    mainThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (e: Throwable) {
                                            // The tag-19 post is queued on both the failure path
                                            // and the success path, so the registered callbacks
                                            // are always followed by it.
                                            handler.post(TaggedRunnable(19, application, callbacks))
                                            throw e
                                        }
                                        handler.post(TaggedRunnable(19, application, callbacks))
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate() below.
                            }
                        }
                        // Reached when the reflective route is missing a method, a field is null,
                        // or a step threw.
                        activity.recreate()
                    }
                }
                return
            }
            22 -> {
                // Calls a static lambda method of RippleHostView with the view as its only
                // argument; a missing method throws out of run().
                RippleHostView::class.java.getDeclaredMethod("setRippleState\$lambda\$2", RippleHostView::class.java).apply { isAccessible = true }.invoke(null, target as RippleHostView)
                return
            }
            23 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed; ON_STOP only when none is
                // started either and the pause was sent, so both can be sent in one run.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
                return
            }
            24 -> {
                closeConnection()
                return
            }
            25 -> {
                // The pending runnable is cleared only after it returns, so if it throws, it stays
                // in the slot.
                val slot = target as RunnableSlot
                val pending = slot.pending
                if (pending != null) {
                    pending.run()
                    slot.pending = null
                }
                return
            }
            26 -> {
                // Hands the task to a static dispatcher on RunnerTask.
                RunnerTask.dispatch(target as RunnerTask)
                return
            }
            27 -> {
                val tracker = target as SettlingTracker
                // Cleared first so a new settle step can be posted while this one runs, for
                // example by settleTo below.
                tracker.posted = false
                val behavior = tracker.owner as SideSheetBehavior<*>
                // The drag helper is read through reflection; a null helper counts as not
                // settling.
                val dragHelper = SideSheetBehavior::class.java.getDeclaredMethod("getViewDragHelper").apply { isAccessible = true }.invoke(behavior) as ViewDragHelper?
                // While the drag helper keeps settling, settleTo continues toward targetState.
                // Otherwise the state is set to targetState, and only while it is settling (2).
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.state == 2) {
                    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.java).apply { isAccessible = true }.invoke(behavior, tracker.targetState)
                }
                return
            }
            else -> {
                // Shutdown order: the executor stops taking work, persistence is checked and
                // marked stopped, the database is closed and dropped, then the optional scheduler
                // and session controller are stopped.
                val store = target as LocalStore
                store.executor.shutdown()
                val persistence: SqlStore = store.persistence
                // Fails unless persistence was started, so a second shutdown or one without a
                // start is rejected before the database is touched.
                Assertions.hardAssert(persistence.started, "SQLitePersistence shutdown without start!")
                persistence.started = false
                // The database reference must be set here; it is set to null right after close, so
                // later code cannot reuse a closed handle.
                persistence.database!!.close()
                persistence.database = null
                val scheduler: BackgroundScheduler? = store.scheduler
                scheduler?.stop()
                val controller: SessionController? = store.sessionController
                controller?.stop()
                return
            }
        }
    }
}
