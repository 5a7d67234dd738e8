/*
 * Creates a ViewModel for a requested class in one of three ways fixed by kind, with target
 * holding the input for that kind: an initializer array, a ViewModelInitParams, or an object cast
 * to l_2. Kind 0 picks the first initializer whose class matches and runs it with the extras. Kind
 * 1 stores the saved state handle from the extras into the params and builds ViewModelComponents.
 * It then registers providers under string keys and makes the model from a plain provider, or from
 * an assisted factory plus a creation callback found in the extras, and attaches a close action to
 * the result. Other kinds build a ViewModelComponent from the application root and return what d_2
 * makes from it and a holder of the extras.
 */
package app.viewmodel

import F0.F_2
import Ta.e_2
import Ta.f_2
import Ta.h_2
import Ua.c_2
import Ua.d_2
import app.bridge.MultiCallbackAdapter
import androidx.lifecycle.D0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2
import b.l_2
import builders.ViewModelInitParams
import com.jalrezo.masterapp.account.devices.DeviceKeysHolder
import app.measurement.model.ChooseRecordingViewModel
import com.jalrezo.masterapp.recipes.RecipesRClassKeeper
import com.jalrezo.masterapp.recipes.detail.RecipeDetailJClassKeeper
import app.di.AppContainer
import app.di.ViewModelComponent
import app.di.ViewModelComponents
import contexts.AbvReading
import app.bytes.g1_2
import inject.Injector
import jb.a_2
import l8.v_2
import java.io.Closeable
import java.util.Arrays
import kotlin.jvm.internal.Reflection

/**
 * View model factory whose behaviour is chosen by [kind]:
 * 0 creates view models from an array of initializers,
 * 1 creates injected view models from the view model component,
 * anything else creates the retained component holder for an activity.
 */
class ViewModelFactory(@JvmField val target: Any?, @JvmField val kind: Int) : D0_2 {

    /**
     * Shortcut for kind 0: the array becomes target, and the order of its entries decides which
     * initializer wins for a class.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(initializers, 0)

    /**
     * Every branch either returns a non-null ViewModel or throws; kind is fixed at construction,
     * so one instance always takes the same path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        return when (kind) {
            0 -> {
                val kClass = Reflection.getOrCreateKotlinClass(modelClass)
                val initializers = target as Array<ViewModelInitializer<*>>
                // Iterating a copy leaves the caller's array untouched; the search stops at the
                // first match, so when two initializers share a class only the earlier one runs.
                val copy = Arrays.copyOf(initializers, initializers.size)
                var found: ViewModelInitializer<*>? = null
                for (initializer in copy) {
                    if (initializer.clazz == kClass) {
                        found = initializer
                        break
                    }
                }
                var viewModel: ViewModel? = null
                if (found != null) {
                    viewModel = found.initializer.invoke(extras) as ViewModel?
                }
                // A class with no matching initializer and a null result from the initializer both
                // end in this same exception.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kClass.i())
                }
                viewModel
            }

            1 -> {
                // A new object is made for each creation, and its dispatchOnCleared is later tied
                // to the created model, so each model gets its own.
                val lifecycle = h_2()
                val savedStateHandle = w0_2.f(extras)
                val params = target as ViewModelInitParams
                // The handle from these extras is written into the shared params before it is read
                // back below, so the params always hold the handle of the most recent creation.
                params.savedStateHandle = savedStateHandle
                val entryPointClass = e_2::class.java
                val handle = params.savedStateHandle as t0_2
                val component = params.component as ViewModelComponent
                val appContainer = params.appContainer as AppContainer
                val viewModelComponents = ViewModelComponents(appContainer, component, handle)
                // The object returned by Injector.get for e_2 is used as ViewModelComponents, and
                // every provider field below is read from it.
                val providers = Injector.get(entryPointClass, viewModelComponents) as e_2 as ViewModelComponents
                // The 95 passed here and to F_2 equals the count of builder.m calls that follow.
                g1_2.e(95, "expectedSize")
                val builder = F_2(95)
                // Each entry maps a key string to a provider; the lookup below uses
                // modelClass.name, so a provider is found only when its key equals the requested
                // class's name.
                builder.m("I5.c", providers.providerI5c)
                builder.m("S5.j", providers.providerS5j)
                builder.m("R5.g", providers.providerR5g)
                builder.m("h6.e", providers.providerh6e)
                builder.m("H3.i", providers.providerH3i)
                builder.m("T5.j", providers.providerT5j)
                builder.m("T5.W", providers.providerT5W)
                builder.m("b5.e", providers.providerb5e)
                builder.m("f6.D", providers.providerf6D)
                builder.m("U5.y", providers.providerU5y)
                builder.m("p6.c", providers.providerp6c)
                builder.m("i6.k", providers.provideri6k)
                builder.m("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", providers.providerArchivedProjectsViewModel)
                builder.m("c6.h", providers.providerc6h)
                builder.m("a6.i", providers.providera6i)
                builder.m("a6.d0", providers.providera6d0)
                builder.m("a6.j0", providers.providera6j0)
                builder.m("Q5.t", providers.providerQ5t)
                builder.m("g4.c", providers.providerg4c)
                builder.m("Y6.d", providers.providerY6d)
                builder.m("k6.a", providers.providerk6a)
                builder.m("m6.a", providers.providerm6a)
                builder.m("s6.e", providers.providers6e)
                builder.m("t6.b", providers.providert6b)
                builder.m("v6.d", providers.providerv6d)
                builder.m("X5.j", providers.providerX5j)
                builder.m("com.jalrezo.masterapp.projects.recordings.l", providers.providerRecordingsL)
                builder.m("Y5.h", providers.providerY5h)
                builder.m("O6.e", providers.providerO6e)
                builder.m("O6.k", providers.providerO6k)
                builder.m("O6.o", providers.providerO6o)
                builder.m("b5.f0", providers.providerb5f0)
                builder.m("M5.b", providers.providerM5b)
                builder.m("L6.e", providers.providerL6e)
                builder.m("Q4.j", providers.providerQ4j)
                builder.m("R4.g", providers.providerR4g)
                builder.m("W4.i", providers.providerW4i)
                builder.m("w6.a", providers.providerw6a)
                builder.m("U3.h", providers.providerU3h)
                builder.m("y6.a", providers.providery6a)
                builder.m("E6.j", providers.providerE6j)
                builder.m("T3.c", providers.providerT3c)
                builder.m("C6.a", providers.providerC6a)
                builder.m("C6.b", providers.providerC6b)
                builder.m("C6.c", providers.providerC6c)
                builder.m("m6.d", providers.providerm6d)
                builder.m("u5.s", providers.provideru5s)
                builder.m("v5.z", providers.providerv5z)
                builder.m("A6.a", providers.providerA6a)
                builder.m("b7.e", providers.providerb7e)
                builder.m("b6.b", providers.providerb6b)
                builder.m("c5.i", providers.providerc5i)
                builder.m("com.jalrezo.masterapp.projects.recordings.t", providers.providerRecordingsT)
                builder.m("O4.c", providers.providerO4c)
                builder.m("G3.T", providers.providerG3T)
                builder.m("L3.V", providers.providerL3V)
                builder.m("C6.h", providers.providerC6h)
                builder.m("H5.e", providers.providerH5e)
                builder.m("J6.b", providers.providerJ6b)
                builder.m("G6.e", providers.providerG6e)
                builder.m("N5.K", providers.providerN5K)
                builder.m("J6.e", providers.providerJ6e)
                builder.m("M5.f", providers.providerM5f)
                builder.m("E5.X", providers.providerE5X)
                builder.m("com.jalrezo.masterapp.base.viewmodels.NoViewModel", providers.providerNoViewModel)
                builder.m("P3.I", providers.providerP3I)
                builder.m("o4.w0", providers.providero4w0)
                builder.m("V5.q", providers.providerV5q)
                builder.m("e6.o", providers.providere6o)
                // These four keys come from constants on other classes rather than from literals.
                builder.m(RecipeDetailJClassKeeper.lazyClassKeyName, providers.providerRecipeDetail)
                builder.m(RecipesRClassKeeper.lazyClassKeyName, providers.providerRecipes)
                builder.m(ChooseRecordingViewModel.lazyClassKeyName, providers.providerChooseRecording)
                builder.m(DeviceKeysHolder.lazyClassKeyName, providers.providerDevices)
                builder.m("G3.p0", providers.providerG3p0)
                builder.m("I3.t", providers.providerI3t)
                builder.m("N3.n", providers.providerN3n)
                builder.m("L6.h", providers.providerL6h)
                builder.m("R3.v", providers.providerR3v)
                builder.m("o6.c", providers.providero6c)
                builder.m("Q6.k", providers.providerQ6k)
                builder.m("R6.f", providers.providerR6f)
                builder.m("F5.B", providers.providerF5B)
                builder.m("k6.c", providers.providerk6c)
                builder.m("X6.f", providers.providerX6f)
                builder.m("W6.i", providers.providerW6i)
                builder.m("Z6.g", providers.providerZ6g)
                builder.m("a7.h", providers.providera7h)
                builder.m("e7.n", providers.providere7n)
                builder.m("f7.m", providers.providerf7m)
                builder.m("g7.g", providers.providerg7g)
                builder.m("l7.d", providers.providerl7d)
                builder.m("S4.a", providers.providerS4a)
                builder.m("U4.a", providers.providerU4a)
                builder.m("F5.B0", providers.providerF5B0)
                builder.m("q6.k", providers.providerq6k)
                // Null when no entry's key equals the class name; this null, together with the
                // assisted factory and the callback, decides which branch below runs.
                val provider = builder.d().get(modelClass.name) as a_2?
                val callbackKey = f_2.d
                // The creation callback is optional in the extras; a null here is accepted only
                // for classes without an assisted factory.
                val callback = extras.map.get(callbackKey) as ((Any?) -> Any?)?
                Injector.get(e_2::class.java, viewModelComponents) as e_2
                // A non-null assisted factory selects the callback path, and a null one selects
                // the provider path.
                val assistedFactory = v_2.X.get(modelClass)
                val viewModel: ViewModel
                // No factory and no callback with a provider uses the provider; no factory with a
                // callback fails first even if a provider exists; a factory with a provider fails
                // with AssertionError; a factory without a callback fails; only a factory with a
                // callback and no provider reaches the callback.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory itself and must return the
                    // ViewModel; a result of any other type throws ClassCastException.
                    viewModel = callback.invoke(assistedFactory) as ViewModel
                }
                // The closeable is added only after a model has been made; clearing the model
                // closes it, which calls dispatchOnCleared on the object made at the start of this
                // branch.
                viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
                viewModel
            }

            else -> {
                // The holder carries the extras as its target.
                val holder = MultiCallbackAdapter('\u0000', 29)
                holder.target = extras
                // target must cast to l_2; its application context selects the component from
                // which Injector.get reads root.
                val root = (Injector.get(
                    c_2::class.java,
                    AbvReading.componentOf((target as l_2).applicationContext),
                ) as c_2 as AppContainer).root
                val component = ViewModelComponent(root)
                // The value built here is this branch's result, returned as the view model.
                d_2(component, holder)
            }
        }
    }
}
