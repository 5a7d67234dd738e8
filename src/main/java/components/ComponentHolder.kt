package components

import com.google.firebase.inject.Provider

/** A component source, fetched when first asked for. */
class ComponentSource

/** Holds the provider of a component source until it is asked for. */
class ComponentHolder(val provider: Provider<ComponentSource>)

/** The settings of a component. */
class ComponentSettings
