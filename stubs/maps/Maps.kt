// app/dispatch/DispatchRunnable kind 15 walks the content-capture manager's node maps by their slots: they are
// androidx.collection's int-keyed maps.
package maps

typealias IntKeyedMap = androidx.collection.MutableIntObjectMap<Any?>
