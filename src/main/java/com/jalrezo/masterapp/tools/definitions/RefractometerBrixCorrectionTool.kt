package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod

import toolkit.ToolInputItem
import toolkit.ToolTab

/**
 * Refractometer Brix correction tool. The Kotlin object that RefractometerBrixCorrectionTool.java
 * is the decompiled form of: Java can't extend the sealed Tool, and JalreZoApp, the fragment and
 * sealedSubclasses need the object.
 */
data object RefractometerBrixCorrectionTool : Tool<ToolTab, ToolInputItem>() {
    // Tabs are the method enum's entries, in declaration order.
    override val tabs: List<ToolRefractometerBrixCorrectionMethod> = ToolRefractometerBrixCorrectionMethod.entries
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.tool_refractometer_brix_correction_title
    override val descriptionResId: Int = R.string.tool_refractometer_brix_correction_description
    override val navigation: Int = R.id.refractometerBrixCorrectionFragment
}
