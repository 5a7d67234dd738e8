/*
 * Seeds the style repository from a bundled wine-styles JSON asset, but only when no styles are
 * stored yet.
 */
package app.di

import app.mapper.WineStyleMapper
import app.bytes.PackageUtils
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.WineStyle
import kotlinx.serialization.builtins.ListSerializer

private class WineStyleSeeder(private val app: MasterApp) {

    suspend fun seed() {
        if (app.styleRepository.countStyles() > 0) return

        val json = PackageUtils.readAssetText(MasterApp.context, "wine_styles.json")
            ?: return

        // A JSON decoding failure becomes null and ends seeding silently, as does a null asset
        // read.
        val styles = runCatching {
            app.json.decodeFromString(ListSerializer(WineStyle.serializer()), json)
        }.getOrNull() ?: return

        app.styleRepository.insert(WineStyleMapper.toEntities(styles))
    }
}
