package measurement.abv.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view-model producer over a lazily resolved owner ([owner] holds a [ViewModelStoreOwner]): kind 10
 * gives the owner's store, kind 11 its creation extras (empty when the owner has no defaults).
 * Written from its caller, `MeasureUnitFragment`.
 */
class ViewModelOwnerLambda(private val owner: Lazy<Any?>, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val resolved = owner.value as ViewModelStoreOwner
        return when (kind) {
            10 -> resolved.viewModelStore
            else -> (resolved as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
