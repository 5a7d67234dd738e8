/*
 * Wraps a one-argument function as an androidx Observer and exposes that function as its identity.
 * onChanged forwards each value to the function, and getFunctionDelegate hands the function back.
 * equals and hashCode both go through that delegate, so two adapters built around equal functions
 * count as the same observer. The kind number is stored, but every branch shown selects the same
 * behaviour.
 */
package app.deviceupdate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * function receives every observed value. kind picks a branch in each method, and all branches,
 * else included, behave alike, so any Int is accepted.
 */
class ObserverFunctionAdapter(
    val function: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Passes the new value, null included, straight to function and discards its result. Nothing
     * is filtered or cached, so repeated equal values are each delivered. Example: kind 7 with
     * value 42 runs function(42) and returns.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 has no explicit return, but the effect is the same as in the other branches.
            0 -> (function).invoke(value)
            1 -> {(function).invoke(value); return}
            2 -> {(function).invoke(value); return}
            3 -> {(function).invoke(value); return}
            4 -> {(function).invoke(value); return}
            5 -> {(function).invoke(value); return}
            6 -> {(function).invoke(value); return}
            7 -> {(function).invoke(value); return}
            8 -> {(function).invoke(value); return}
            9 -> {(function).invoke(value); return}
            10 -> {(function).invoke(value); return}
            11 -> {(function).invoke(value); return}
            12 -> {(function).invoke(value); return}
            13 -> {(function).invoke(value); return}
            14 -> {(function).invoke(value); return}
            15 -> {(function).invoke(value); return}
            16 -> {(function).invoke(value); return}
            17 -> {(function).invoke(value); return}
            18 -> {(function).invoke(value); return}
            19 -> {(function).invoke(value); return}
            20 -> {(function).invoke(value); return}
            21 -> {(function).invoke(value); return}
            else -> {(function).invoke(value); return}
        }
    }

    /**
     * Returns the wrapped function itself for every kind. equals on other adapters reads this
     * value to compare identity.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function; 1 -> function; 2 -> function; 3 -> function; 4 -> function; 5 -> function; 6 -> function; 7 -> function; 8 -> function; 9 -> function; 10 -> function; 11 -> function; 12 -> function; 13 -> function; 14 -> function; 15 -> function; 16 -> function; 17 -> function; 18 -> function; 19 -> function; 20 -> function; 21 -> function; else -> function        }

    /**
     * An object matches only when it is both an Observer and a FunctionAdapter and its delegate
     * equals function, so a plain Observer lambda or null never matches. The comparison uses
     * function's own equals, so two adapters over the same lambda instance are equal even when
     * their kinds differ, for example kinds 0 and 21 wrapping one function.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            2 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            3 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            4 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            5 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            6 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            7 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            8 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            9 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            10 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            11 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            12 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            13 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            14 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            15 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            16 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            17 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            18 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            19 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            20 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            21 -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter && function
                .equals(other.getFunctionDelegate())
        }

    /**
     * Hashes the delegate, which is function, so adapters that equals treats as the same also hash
     * alike. Changing either method alone would break hashed lookups of observers.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        1 -> getFunctionDelegate().hashCode()
        2 -> getFunctionDelegate().hashCode()
        3 -> getFunctionDelegate().hashCode()
        4 -> getFunctionDelegate().hashCode()
        5 -> getFunctionDelegate().hashCode()
        6 -> getFunctionDelegate().hashCode()
        7 -> getFunctionDelegate().hashCode()
        8 -> getFunctionDelegate().hashCode()
        9 -> getFunctionDelegate().hashCode()
        10 -> getFunctionDelegate().hashCode()
        11 -> getFunctionDelegate().hashCode()
        12 -> getFunctionDelegate().hashCode()
        13 -> getFunctionDelegate().hashCode()
        14 -> getFunctionDelegate().hashCode()
        15 -> getFunctionDelegate().hashCode()
        16 -> getFunctionDelegate().hashCode()
        17 -> getFunctionDelegate().hashCode()
        18 -> getFunctionDelegate().hashCode()
        19 -> getFunctionDelegate().hashCode()
        20 -> getFunctionDelegate().hashCode()
        21 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()    }
}
