/*
 * Defines the coffee extraction tool with `MeasureType.refractometer` and live conversion off. Its
 * title and description reuse the shared `coffee_extraction` strings.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object TdsToExtractTool : Tool<ToolTab, ToolInputItem>() {
    /**
     * Uses every `ToolTdsToExtractMethod` constant as a tab, in declaration order, so a new
     * constant adds a tab.
     */
    override val tabs: List<ToolTdsToExtractMethod> = ToolTdsToExtractMethod.entries
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.coffee_extraction
    override val descriptionResId: Int = R.string.coffee_extraction_description
    override val navigation: Int = R.id.tdsToExtractFragment
}
