/*
 * Sealed base class for tool definitions; each data object subclass supplies its tabs, flags,
 * resources and navigation. The companion builds tool sets from the app configuration.
 */
package com.jalrezo.masterapp.tools.definitions

import androidx.annotation.Keep
import appconfig.currentAppConfig
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import toolkit.ToolDefinition
import toolkit.ToolInputItem
import toolkit.ToolTab

@Keep
sealed class Tool<out Tabs : ToolTab, out InputItem : ToolInputItem> : ToolDefinition {

    abstract override val tabs: List<Tabs>
    abstract val measureType: MeasureType
    abstract val isLiveConversion: Boolean
    abstract val titleResId: Int
    abstract val descriptionResId: Int?
    abstract val navigation: Int

    companion object {
        /**
         * Evaluated once, on first read. It gives the coffee app's configured tools when running
         * as the lab app, and an empty set otherwise.
         */
        val coffeeToolsToSunset by lazy {
            if (JalreZoApp.isLabMeister) JalreZoApp.coffeeMeister.appConfig.tools else emptySet()
        }

        /**
         * The current app configuration's tools plus four unit converters. The result is fixed
         * after the first read, so later configuration changes are not reflected.
         */
        val availableTools by lazy {
            JalreZoApp.currentAppConfig().tools +
                listOf(
                    TemperatureTool,
                    VolumeConversionTool,
                    LengthConversionTool,
                    WeightConversionTool,
                )
        }
    }
}
