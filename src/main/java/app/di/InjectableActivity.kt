/*
 * Base activity wiring Hilt's managers by hand. It creates one ActivityComponentManager per
 * instance on first use and exposes its generated component. It also wraps the default ViewModel
 * factory with Hilt's activity factory and ties the saved-state handle holder to onCreate and
 * onDestroy. Injection starts from a context-available listener registered at construction, which
 * fires during super.onCreate.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.BaseComposeActivity
import com.jalrezo.masterapp.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

public abstract class InjectableActivity : BaseComposeActivity(), GeneratedComponentManager<Any> {
    private var viewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile together with componentLock gives double-checked locking in componentManager: the
     * outer read skips the lock once set, and the inner check stops two threads each creating a
     * manager.
     */
    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    private val componentLock = Any()
    internal var injected = false

    init {
        // The cast requires every instance to be a MainActivity; any other subclass throws
        // ClassCastException at construction.
        addOnContextAvailableListener(InjectionListener(this as MainActivity, 0))
    }

    override final fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factory = super.defaultViewModelProviderFactory
            // Hilt's wrapper can create Hilt ViewModels and delegates the rest to the default
            // factory.
            return DefaultViewModelFactories.getActivityFactory(this, factory)
        }

    fun componentManager(): ActivityComponentManager {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        return componentHolder!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // only when the application provides a Hilt component
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            this.viewModelHolder = holder
            // Extras are supplied only when the holder reports itself invalid; a valid holder
            // keeps what it has.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override final fun onDestroy() {
        super.onDestroy()
        // The safe call covers apps without a Hilt component, where the holder is never assigned.
        viewModelHolder?.clear()
    }
}
