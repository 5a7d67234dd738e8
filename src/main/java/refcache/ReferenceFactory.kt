package refcache

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** An entry of a reference cache: its key and value. */
class CacheEntry(val key: Any?, val value: Any?)

/** The reference a cache keeps to an entry's value. */
interface ValueReference {
    fun get(): Any?
}

/** A weak reference to a cache entry at its index, enqueued on [queue] once the entry is unreachable. */
class WeakValueEntry(entry: CacheEntry, val index: Int, queue: ReferenceQueue<Any>?) :
    WeakReference<Any>(entry, queue), ValueReference {
    val reference: ValueReference get() = this
}

/** Makes the reference a cache keeps to an entry. */
interface ReferenceFactory {
    fun newReference(entry: CacheEntry, index: Int, queue: ReferenceQueue<Any>?): ValueReference
}
