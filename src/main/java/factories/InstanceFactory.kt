package factories

import com.google.firebase.components.ComponentContainer

/** Builds a component from the other components of a Firebase component container. */
interface InstanceFactory {
    fun create(container: ComponentContainer): Any
}
