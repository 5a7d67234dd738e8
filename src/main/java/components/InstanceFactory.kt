package components

import app.di.ComponentProvider

/** Creates the instances a registry hands out: a fresh collection, or a component from the DI graph. */
interface InstanceFactory {
    fun createCollection(): Any
    fun createComponent(provider: ComponentProvider): Any
}
