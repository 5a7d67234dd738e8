package com.jalrezo.masterapp.tools.items.residual_sugar

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import links.SupportUrls
import toolinputs.ToolMethod

@Keep
enum class ToolResidualSugarMethod : ToolMethod {
    simple,
    advanced;

    override fun getTitleResId(): Int {
        return when (this) {
            simple -> R.string.residual_sugar_simple_title
            advanced -> R.string.residual_sugar_advanced_title
        }
    }

    override fun getDescriptionTitleResId(): Int? {
        return null
    }

    override fun getDescriptionTextResId(): Int? {
        return when (this) {
            simple -> R.string.residual_sugar_simple_description
            // Advanced has no description text, and neither method has a description title.
            advanced -> null
        }
    }

    override fun getInputItems(): List<ToolResidualSugarInputItem> {
        return when (this) {
            // Simple uses a correction factor. Advanced replaces it with the original must weight
            // pair and total acid.
            simple -> arrayListOf(
                ToolResidualSugarInputItem.currentMustWeightDensity,
                ToolResidualSugarInputItem.currentMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightCorrectionFactor,
            )
            advanced -> arrayListOf(
                ToolResidualSugarInputItem.originalMustWeightDensity,
                ToolResidualSugarInputItem.originalMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightDensity,
                ToolResidualSugarInputItem.currentMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightTotalAcid,
            )
        }
    }

    /**
     * Both methods store their result as the same residual sugar value type.
     */
    fun getAdditionalValueType(): RecordingCustomValueDefaultType {
        return RecordingCustomValueDefaultType.residualSugar
    }

    override fun getLearnMoreLink(): String? {
        return when (this) {
            // Only the simple method links to further reading.
            simple -> SupportUrls.residualSugarLearnMore
            advanced -> null
        }
    }

    /**
     * Neither method has an icon.
     */
    fun getIconResId(): Int? {
        return null
    }
}
