package com.jalrezo.masterapp.database.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState

data class Project(
    var id: Int = 0,
    var name: String,
    var date: Long,
    var createdAt: Long,
    var lastProjectDataId: Int,
    var notes: String?,
    var originalGravityDataId: Int,
    var finalGravityDataId: Int,
    var measureType: MeasureType,
    var zalraNexFactor: Double? = null,
    var fermentationMethod: FermentationEnum? = null,
    var projectState: ProjectState = ProjectState.planned,
    var styleIconName: String? = null,
) {
    companion object {
        @JvmStatic
        fun styleImageDrawable(styleIconName: String?, context: Context): Drawable? {
            val style = ContextCompat.getDrawable(context, R.drawable.defaultProjectStyleIcon)

            // The default icon is returned when no name is given or no drawable matches it. A non-null name is always
            // looked up as a drawable resource by that name in the app's own package.
            if (styleIconName != null) {
                val resId =
                    context.resources.getIdentifier(
                        styleIconName,
                        "drawable",
                        context.packageName,
                    )
                if (resId != 0) return ContextCompat.getDrawable(context, resId)
            }

            return style
        }
    }
}
