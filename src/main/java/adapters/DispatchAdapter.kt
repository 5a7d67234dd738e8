@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package adapters

import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityViewCommand
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.TagBundle
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.ItemArchivedObjectBinding
import androidx.camera.core.Logger as CameraLogger
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.core.util.Consumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.jalrezo.masterapp.MainNavigationDirections
import measurement.abv.callbacks.SaveAbvCalculationMethod
// import accessibility.ViewCommand
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
// import analytics.AnalyticsConnectorImpl
// import analyticsevents.EventBundleListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.TextView
// import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.firstValue
import kotlinx.coroutines.launch
// import bindings.ArchivedObjectItemBindingImpl
import app.ui.binding.EditTextBindingImpl
import app.ui.binding.InputFieldBinding
import app.ui.binding.NameInputBindingImpl
import app.ui.binding.ResettableInputBinding
// import callbacks.ValueConsumer
// import cameracore.DataObserver
// import cameracore.FrameReader
// import cameracore.ImageAvailableListener
// import cameracore.TagBundle
// import checks.StateChecks
import com.android.billingclient.api.ProxyBillingActivityV2
// import com.jalrezo.masterapp.PaywallDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
// import com.google.android.recaptcha.RecaptchaAction
// import com.google.android.recaptcha.RecaptchaTasksClient
// import com.google.firebase.auth.internal.zzbu
// import completion.CompletionListener
// import concurrency.ListenableFuture
// import constructors.ObjectConstructor
// import crashlytics.CrashlyticsController
// import crashlytics.TaskAwaiter
// import crashlytics.UncaughtExceptionTask
import androidx.databinding.InverseBindingListener
// import descriptors.ClassDescriptor
// import eventrules.EventRules
// import frameinfo.ImageInfoHolder
// import frames.ImageFrame
// import frames.SettableImageFrame
// import functions.MapFunction
// import futures.AsyncFunction
// import futures.Futures
// import futures.ListFuture
// import graph.NeighborProvider
// import handlers.IndexedHandler
// import imagemeta.ImageMetadata
import com.jalrezo.masterapp.events.HapticEvent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
// import locking.Lockable
import logging.Logger
// import mapping.ClassMapper
// import app.measure3.AdjustmentPopupRunnable
import app.measure3.MeasureFragment
import settings.measureunit.ui.MeasureUnitFragment
// import migration.DataMigration
import app.migration.PreferencesMigrator
// import migration.SchemaMigration
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.FragmentNavigator
import app.deviceupdate.CallbackDispatcher
import app.deviceupdate.ObserverFunctionAdapter
// import providers.SourceProvider
// import reflection.ReflectionHelper
// import registry.ComponentRegistry
// import registry.ComponentSource
// import rendering.RenderAssets
// import rendering.RenderContext
// import rendering.SurfaceRenderer
// import reporting.ControllerRef
import selection.ItemSelectedListener
// import settings.SettingsProvider
// import surfaces.RenderSurfaceView
// import textbinding.TextViewBindings
// import textsupport.TextViewHelper
// import types.KotlinType
// import uicallbacks.UiCallback
import settings.measureunit.model.MeasureUnitViewModel
import settings.measureunit.model.UpdateSelectedUnitAction
// import wrappers.CallableContinuation
// import wrappers.ImageSource
// import wrappers.ImageSourceListener

/**
 * Implements many callback interfaces and forwards each call to [target];
 * [kind] selects the behaviour where one interface serves several targets.
 */
open class DispatchAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ImageReaderProxy,
    AccessibilityViewCommand,
    Observable.Observer<Any?>,
    InverseBindingListener,
    AsyncFunction<Any?, Any>,
    ObjectConstructor<Any?>,
    ItemSelectedListener {

    /**
     * Kind 21 starts with a null target; every other kind starts with an empty HashSet as target.
     */
    constructor(kind: Int) : this(
        if (kind == 21) {
            null
        } else {
            HashSet<Any>()
        }, kind
    )

    /**
     * The view is wrapped in a TextViewHelper and served as kind 6.
     */
    /* (out of the build: see the README, P12 DispatchAdapter)
    constructor(view: TextView) : this(TextViewHelper(view), 6)
    */

    override fun close() {
        (target as ImageReaderProxy).close()
    }

    override fun getWidth(): Int {
        return (target as ImageReaderProxy).width
    }

    override fun getHeight(): Int {
        return (target as ImageReaderProxy).height
    }

    override fun getImageFormat(): Int {
        return (target as ImageReaderProxy).getImageFormat()
    }

    override fun getMaxImages(): Int {
        return (target as ImageReaderProxy).getMaxImages()
    }

    override fun getSurface(): Surface? {
        return (target as ImageReaderProxy).getSurface()
    }

    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        // The caller's listener is wrapped together with this adapter before registering it on the
        // inner source.
        val innerListener = ImageReaderProxy.OnImageAvailableListener { listener.onImageAvailable(this) }

        (target as ImageReaderProxy).setOnImageAvailableListener(innerListener, executor)
    }

    override fun clearOnImageAvailableListener() {
        (target as ImageReaderProxy).clearOnImageAvailableListener()
    }

    override fun acquireLatestImage(): ImageProxy? {
        // A null image from the source stays null; wrapImageProxy does not create one.
        return wrapImageProxy(
            (target as ImageReaderProxy).acquireLatestImage()
        )
    }

    override fun acquireNextImage(): ImageProxy? {
        return wrapImageProxy(
            (target as ImageReaderProxy).acquireNextImage()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNewData(value: Any?) {
        (target as Consumer<Any?>).accept(value)
    }

    /* (out of the build: see the README, P12 DispatchAdapter)
    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        val castTarget = (target as ListFuture)
        // A second call fails this check, because completer is already set from the first.
        StateChecks.checkState(
            "The result can only set once!",
            castTarget.completer == null
        )
        castTarget.completer = completer
        // The returned object's toString labels the future for debugging.
        return "ListFuture[$this]"
    }

    fun createRegistry(): ComponentRegistry {

        val provider = SourceProvider(target as ComponentSource, 0)

        val captchaService = SchemaMigration()
        val validator = com.google.android.material.shape.f_2(17)
        val recaptcha = PreferencesMigrator()
        val notificationManager = com.google.android.material.shape.f_2(3)
        val logger = DataMigration()
        val loggerTag = IndexedHandler(3)

        return ComponentRegistry(
            captchaService,
            provider,
            validator,
            recaptcha,
            notificationManager,
            logger,
            loggerTag
        )
    }
    */

    override fun onItemSelected(item: Any?) {
        // Kind 16 handles ABV calculation methods; every other kind treats the item as a UnitEnum
        // for MeasureUnitFragment.
        when (kind) {
            16 -> {
                val calculationMethod = (item as ABVCalculationMethod)
                HapticEvent.post()
                val castTarget = target as ABVCalculationMethodDialogFragment
                // A fragment without a context is detached, so nothing is saved or observed.
                if (castTarget.context != null) {
                    val repository = castTarget.viewModel
                    val result = liveData(
                        repository.io,
                        block = SaveAbvCalculationMethod(
                            repository,
                            calculationMethod
                        )
                    )
                    val viewLifecycleOwner = castTarget.viewLifecycleOwner
                    val cb = CallbackDispatcher(castTarget, 10)
                    result.observe(viewLifecycleOwner, ObserverFunctionAdapter(cb, 3))
                }
            }

            else -> {
                val unitEnum = (item as UnitEnum)
                HapticEvent.post()
                val castTarget = target as MeasureUnitFragment

                // Order matters: navigation entries win over the pro check, and the pro check over
                // the sunsetted check.
                if (unitEnum.asNavigation()) {
                    FragmentNavigator.navigate(
                        castTarget,
                        ActionOnlyNavDirections(R.id.action_measurementUnitFragment_to_appsPromotionFragment),
                        null
                    )
                } else if (unitEnum.isPro && !firstValue(castTarget.viewModel.repository.premiumFlow)) {
                    // The chosen unit is kept in pendingUnit before the paywall opens.
                    castTarget.viewModel.pendingUnit = unitEnum
                    FragmentNavigator.navigate(
                        castTarget,
                        MainNavigationDirections.openPaywall(PaywallReason.none),
                        null
                    )
                } else if (unitEnum.isSunsettedCoffeePetcareUnit()) {
                    // A sunsetted unit is never saved; the refractometer unit is selected instead
                    // and an info is shown.
                    val refractometer = castTarget.viewModel.repository.getUnit(MeasureType.refractometer)

                    castTarget.adapter.setSelectedUnit(refractometer)

                    UnitEnum.showSunsetNotice(castTarget.mainActivity(), unitEnum)

                } else {
                    val measureUnitViewModel: MeasureUnitViewModel = castTarget.viewModel

                    // Regular units are saved in a coroutine on the view model's scope.
                    measureUnitViewModel.viewModelScope.launch(
                        block = UpdateSelectedUnitAction(
                            unitEnum,
                            measureUnitViewModel
                        )
                    )
                }
            }
        }
    }

    /* (out of the build: see the README, P12 DispatchAdapter)
    override fun onEventBundle(bundle: Bundle?) {
        val castTarget = target as AnalyticsConnectorImpl

        val origin = "clx"
        val eventName = "_ae"

        // The bundle is forwarded only if neither the origin nor the event name is excluded and it
        // has no excluded parameter key.
        if (origin !in EventRules.excludedOrigins) {
            var allowed = false

            if (eventName !in EventRules.excludedEvents) {
                allowed = true
                // Events carrying any excluded parameter are not forwarded
                for (key in EventRules.excludedParams) {
                    // Bundle must be non-null once origin and event pass; a null bundle throws
                    // here or at the put below.
                    if (bundle!!.containsKey(key as String)) {
                        allowed = false
                        break
                    }
                }
            }
            if (allowed) {
                // This mutates the caller's bundle before it is logged.
                bundle!!.putLong("_r", 1L)
                castTarget.measurement.logEvent(origin, eventName, bundle)
            }
        }
    }
    */

    override fun onChange() {
        // Kinds 22 to 25 copy the field value into an optional holder; a null holder or item drops
        // the update.
        when (kind) {
            22 -> {
                val castTarget = target as NameInputBindingImpl
                val text: String? = TextViewBindingAdapter.getTextString(castTarget.editText)
                castTarget.model?.deviceName?.set(text)
            }

            23 -> {
                val castTarget = target as ResettableInputBinding
                val text: String? = TextViewBindingAdapter.getTextString(castTarget.editText)
                castTarget.viewModel?.value = text
            }

            24 -> {
                val castTarget = target as EditTextBindingImpl
                val text: String? = TextViewBindingAdapter.getTextString(castTarget.editText)
                castTarget.setText(text)
            }

            25 -> {
                val castTarget = target as ItemArchivedObjectBinding
                val checked: Boolean = castTarget.checkBox.isChecked
                castTarget.mItemModel?.setSelected(checked)
            }

            else -> {
                val castTarget = target as InputFieldBinding
                val text: String? = TextViewBindingAdapter.getTextString(castTarget.editText)
                castTarget.viewModel?.value = text
            }
        }
    }

    /* (out of the build: see the README, P12 DispatchAdapter)
    override fun postToUiThread() {
        val castTarget = target as MeasureFragment

        val activity: Activity? = castTarget.activity

        // A detached fragment has no activity, so nothing is posted.
        activity?.runOnUiThread(
            AdjustmentPopupRunnable(
                castTarget,
                2
            )
        )
    }
    */

    override fun construct(): Any? {
        val objectConstructor = target as Constructor<*>
        try {
            return objectConstructor.newInstance()
        } catch (e: InstantiationException) {
            // Only no-argument constructors are invoked here.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                    objectConstructor
                ) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // The constructor's own exception becomes the cause instead of the reflection wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                    objectConstructor
                ) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
        }
    }

    override fun onError(p0: Throwable) {
        CameraLogger.e(
            "ObserverToConsumerAdapter",
            "Unexpected error in Observable",
            p0
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val castTarget = target as SwipeDismissBehavior<View>

        if (castTarget.canSwipeDismissView(view)) {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            val rtlEnabled = view.layoutDirection == 1
            val direction = castTarget.swipeDirection
            // Slide the view out on the side it is dismissed towards
            view.offsetLeftAndRight(
                if (direction == 0 && rtlEnabled || direction == 1 && !rtlEnabled) -view.width else view.width
            )
            view.alpha = 0.0f
            castTarget.listener?.onDismiss(view)
            return true
        }
        // False when the behaviour refuses to dismiss the view; it is left untouched.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any> {
        // The function runs synchronously; an exception it throws reaches the caller instead of
        // failing the future.
        return Futures.immediateFuture((target as Function<Any?, Any>).apply(input))
    }

    /* (out of the build: see the README, P12 DispatchAdapter)
    @Suppress("UNCHECKED_CAST")
    override fun getNeighbors(current: Any?): Iterable<*> {
        val supertypes = (current as ClassDescriptor).getTypeConstructor().getSupertypes()
        val list = ArrayList<ClassDescriptor>()
        // Supertypes whose declaration is not a class are skipped; the mapped class replaces the
        // original when the mapper returns one.
        for (supertype in supertypes as Iterable<KotlinType>) {
            val original = supertype.getConstructor().getDeclarationDescriptor()?.getOriginal()
            val classDescriptor = original as? ClassDescriptor
            var mapped: ClassDescriptor? = null
            if (classDescriptor != null) {
                mapped = (target as ClassMapper).map(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }
    */

    /* (out of the build: see the README, P12 DispatchAdapter)
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val castTarget = target as ProxyBillingActivityV2

        val data: Intent? = activityResult.data
        // The billing response code comes from the result intent; a null receiver just skips the
        // send.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = castTarget.d
        receiver?.send(responseCode, data?.extras)
        val resultCode = activityResult.resultCode
        // A resultCode of -1 is Activity.RESULT_OK; any other result or a nonzero response code is
        // logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        // The proxy activity always finishes, whatever the outcome.
        castTarget.finish()
    }
    */

    /* (out of the build: see the README, P12 DispatchAdapter)
    override fun onDraw(renderContext: RenderContext, assets: RenderAssets) {
        when (kind) {
            // Kind 17 delegates straight to the surface's renderer.
            17 -> (target as RenderSurfaceView).renderer.onDraw(renderContext, assets)

            else -> {
                val castTarget = target as com.ixvevio.drawing.opengl.a_2
                val renderer = castTarget.a
                // Draws only when a renderer is set and the flag is on; a draw exception is
                // logged, not rethrown.
                if (renderer != null && castTarget.c) {
                    try {
                        renderer.onDraw(renderContext, assets)
                    } catch (e: Exception) {
                        Log.e("Exception", null, e)
                    }
                }
            }
        }
    }
    */

    /* (out of the build: see the README, P12 DispatchAdapter)
    fun onUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = target as CrashlyticsController
        // The controller lock is held until the task finishes, so concurrent uncaught exceptions
        // are handled one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val uncaughtExceptionTask = UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsProvider)
            val task: Task<*>
            // Appending to tail under the worker lock chains tasks in submission order.
            synchronized(worker.lock) {
                val continued = worker.tail.continueWithTask(
                    worker.executor,
                    CallableContinuation(uncaughtExceptionTask, 10)
                )
                worker.tail = continued
                task = continued
            }
            try {
                // Blocks the crashing thread until the task finishes or times out; either failure
                // is only logged.
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        // A failed task always carries an exception, so the null check only guards that rule.
        val exception = Preconditions.checkNotNull(task.exception)
        // Config-fetch errors of this type are swallowed and complete with an empty string; all
        // other errors propagate.
        if (exception is zzbu) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception)
    }

    override fun then(settings: Any?): Task<Any?> {
        val task: Task<Any?>
        // With null settings cached reports are not sent, but the task still completes with null.
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            task = Tasks.forResult<Any?>(null)
        } else {
            val controllerRef = target as ControllerRef
            CrashlyticsController.onSettingsAvailable(controllerRef.controller as CrashlyticsController)
            val controller = controllerRef.controller as CrashlyticsController
            controller.reportingCoordinator.sendReports(controller.workers.commonWorker, null)
            // Marks unsent reports as handled; trySetResult tolerates an already completed source.
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        }
        return task
    }

    override fun onComplete() {}
    */

    companion object {
        /**
         * Volatile makes a written instance visible to other threads at once.
         */
        @Volatile
        @JvmField
        var INSTANCE: DispatchAdapter? = null

        @JvmStatic
        fun wrapImageProxy(imageProxy: ImageProxy?): SettableImageProxy? {
            // Null in, null out, so a missing image never gets wrapped.
            if (imageProxy == null) {
                return null
            }
            val defaultTagBundle: TagBundle = TagBundle.emptyBundle()
            // Size comes from the image; the metadata keeps its timestamp with the default tag
            // bundle.
            return SettableImageProxy(
                imageProxy,
                Size(
                    imageProxy.width,
                    imageProxy.height
                ),
                ImmutableImageInfo.create(
                    defaultTagBundle,
                    imageProxy.imageInfo.timestamp, 0, Matrix(), 0
                )
            )
        }
    }
}
