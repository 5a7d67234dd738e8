/*
 * Defines the two residual sugar methods that appear as tabs. Each method has a title, an optional
 * description, an optional learn-more link, and the ordered input fields it needs. The simple
 * method uses the current must weight with a correction factor. The advanced method adds the
 * original must weight and uses total acid instead of the correction factor.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import links.SupportUrls
import toolkit.Project

@Keep
enum class ToolResidualSugarMethod : Project {
    simple,
    advanced;

    override val titleResId: Int get() {
        return when (this) {
            simple -> R.string.residual_sugar_simple_title
            advanced -> R.string.residual_sugar_advanced_title
        }
    }

    /**
     * Neither method has a description title, not even simple, which does have description text.
     */
    override val descriptionTitleResId: Int? get() {
        return null
    }

    override val descriptionTextResId: Int? get() {
        return when (this) {
            simple -> R.string.residual_sugar_simple_description
            advanced -> null
        }
    }

    /**
     * A new list is built on each read, and its order is the order in which the fragment lays out
     * the fields.
     */
    override val inputItems: List<ToolResidualSugarInputItem> get() {
        return when (this) {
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
     * Both methods record under the same residualSugar value type.
     */
    fun getAdditionalValueType(): RecordingCustomValueDefaultType {
        return RecordingCustomValueDefaultType.residualSugar
    }

    /**
     * Only simple links to support; advanced gets no link, just as it has no description.
     */
    override val learnMoreLink: String? get() {
        return when (this) {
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
