/*
 * Inserts the given list of styles through the app's style repository.
 */
package app.di

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.Style

private class StyleInserter(
    private val app: MasterApp,
    private val styles: ArrayList<Style>
) {
    suspend fun run() {
        app.styleRepository.insert(styles)
    }
}
