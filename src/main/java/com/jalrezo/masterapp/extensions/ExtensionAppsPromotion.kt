/*
 * Fills an apps-promotion item layout for one app, using the app bound to the layout or, if none
 * is bound, the current app. The download button calls the given callback. Each string resource
 * from the app's first and second unit lists becomes a check-marked row in the matching column,
 * and the second column ends with an icon-less "and more" row. Rows are appended with addView, so
 * running this twice on one binding adds every row again. The smart-ref and easy-dens sections are
 * hidden for devices the app does not list as supported.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.views.CustomAppsPromotionItemView
import com.jalrezo.masterapp.databinding.LayoutAppsPromotionItemBinding
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp

fun LayoutAppsPromotionItemBinding.setup(context: Context, onDownload: () -> Unit) {
    val app = jalreZoApp ?: JalreZoApp.currentApp
    imageView.clipToOutline = true
    downloadButton.setOnClickListener { onDownload() }
    app.firstUnits().forEach {
        firstVerticalLineContainer.addView(
            CustomAppsPromotionItemView(
                context,
                R.drawable.ic_baseline_check,
                context.getString(it),
            )
        )
    }
    app.secondUnits().forEach {
        secondVerticalLineContainer.addView(
            CustomAppsPromotionItemView(
                context,
                R.drawable.ic_baseline_check,
                context.getString(it),
            )
        )
    }

    secondVerticalLineContainer.addView(
        CustomAppsPromotionItemView(
            context,
            null,
            context.getString(R.string.apps_promotion_and_more),
        )
    )

    // device section visibility
    if (app.devicesSupported.contains(DeviceType.SMARTREF1).not())
        smartRefContainer.visibility = View.GONE
    // The easy-dens section stays visible if either ED1 or ED2 is supported, and is hidden only
    // when neither is.
    if (app.devicesSupported.contains(DeviceType.ED1).not()
        && app.devicesSupported.contains(DeviceType.ED2).not()
    )
        easyDensContainer.visibility = View.GONE
}
