/*
 * Supplier over the splash activity: index 0 gives its ViewModel factory, 1 its store, and any
 * other index its creation extras.
 */
package app.di

import com.jalrezo.masterapp.SplashActivity

internal class SplashActivitySource(
    private val activity: SplashActivity,
    private val index: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
