/*
 * Pairs a coroutine Mutex with an optional, replaceable subscriber that starts as null.
 */
package session

import kotlinx.coroutines.sync.Mutex
import subscriber.Subscriber

data class Dependency(val mutex: Mutex,var subscriber: Subscriber? = null)
