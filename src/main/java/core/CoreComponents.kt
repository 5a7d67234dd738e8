package core

/**
 * The shared component that `DestinationFactory` kind 27 reads, written from that call (its only caller; no file
 * shows what the component holds): built on the first read of [lazyComponent], the same instance afterwards.
 */
object CoreComponents {
    val lazyComponent: Lazy<Any> = lazy { Any() }
}
