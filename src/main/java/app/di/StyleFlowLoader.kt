/*
 * Returns every stored style from the app's style repository.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

private class StyleFlowLoader(private val app: MasterApp) {
    suspend fun load() = app.styleRepository.getAll()
}
