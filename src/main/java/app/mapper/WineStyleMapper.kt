/*
 * Copies each wine style from the asset into a Style row, field by field, keeping the list's
 * order. An empty list gives an empty list.
 */
package app.mapper

import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.data.model.local.WineStyle

/** Wine styles of the asset as rows of the style table (written from app.di.WineStyleSeeder). */
object WineStyleMapper {
    fun toEntities(styles: List<WineStyle>): List<Style> = styles.map {
        // Every min and max pair is copied unchanged, with no field derived, checked or defaulted
        // here.
        Style(
            name = it.name, category = it.category, group = it.group, styleIcon = it.styleIcon,
            minHarvestBrix = it.minHarvestBrix, maxHarvestBrix = it.maxHarvestBrix,
            minPotentialAlcohol = it.minPotentialAlcohol, maxPotentialAlcohol = it.maxPotentialAlcohol,
            minABV = it.minABV, maxABV = it.maxABV, minTotalAcid = it.minTotalAcid, maxTotalAcid = it.maxTotalAcid,
            minPhValue = it.minPhValue, maxPhValue = it.maxPhValue,
            minResidualSugar = it.minResidualSugar, maxResidualSugar = it.maxResidualSugar,
            colorImpression = it.colorImpression, clarityImpression = it.clarityImpression, notes = it.notes,
        )
    }
}
