package app.deviceupdate

import J2.a_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves lazyOwner on first use in any kind, which forces its initializer.
 */
public class ViewModelStoreLambda(
    public val lazyOwner: Lazy<*>,
    public val kind: Int,
) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any = when (kind) {
        // Even kinds return the owner's store. If the owner is not a ViewModelStoreOwner, the cast
        // throws.
        0 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        // Odd kinds, and any kind not listed, use the owner's default extras. If the owner lacks a
        // default factory, a_2.b is used instead of failing.
        1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        2 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        4 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        6 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        8 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        10 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        12 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        13 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        14 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        15 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        16 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        17 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        18 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        19 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        20 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        21 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        22 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        23 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        24 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        25 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        26 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        27 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        28 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
    }
}
