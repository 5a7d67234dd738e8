package app.descriptors

import app.lookup.LookupSource

/** A scope classes are looked up in by name. */
interface ClassifierScope {
    fun getContributedClassifier(name: String, source: LookupSource): Any?
}

/** A class found by the resolver, with the scope of its inner classes. */
interface ClassEntry {
    fun innerClassesScope(): ClassifierScope
}
