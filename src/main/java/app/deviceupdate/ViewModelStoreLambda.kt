/*
 * Reads from a lazily produced owner either its ViewModelStore or its default CreationExtras. Even
 * kinds from 0 to 28 give the store, and every other kind gives the extras. The owner is fetched
 * through lazyOwner.value on every invoke, so the Lazy creates it on first use and reuses it
 * afterward.
 */
package app.deviceupdate

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * lazyOwner must yield a ViewModelStoreOwner for the store kinds. For the extras kinds any value
 * works, since a value without a default factory falls back.
 */
public class ViewModelStoreLambda(
    public val lazyOwner: Lazy<*>,
    public val kind: Int,
) : Lambda<Any>(0),
    () -> Any {

    /**
     * kind is fixed at construction, so a given instance returns the same sort of value on every
     * call.
     */
    override fun invoke(): Any = when (kind) {
        // A value that is not a ViewModelStoreOwner throws ClassCastException here. Example: kind
        // 4 returns the store, kind 5 the extras, and kind 30 also the extras through else.
        0 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        // Odd kinds, and any kind not listed, use the owner's default extras. If the owner lacks a
        // default factory, CreationExtras.Empty is used instead of failing.
        1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        13 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        15 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        17 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        19 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        21 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        23 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        24 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        25 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        26 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        27 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // 28 is the highest kind that yields the store.
        28 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
