/*
 * Holds a fixed three-step onboarding sequence for the ABV measurement and answers which step
 * follows a given one. The steps are shared companion instances, and lookups compare Step values
 * by data-class equality.
 */
package app.flow

import androidx.lifecycle.MutableLiveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

class OnboardingViewModel : SortingViewModel() {

    private val mutableIsFirstStep = MutableLiveData(false)

    val steps = arrayListOf(connectStep, prepareStep, putSampleStep)

    /**
     * Returns null both for the last step and for a step not in the list. For example, prepareStep
     * (index 1) gives putSampleStep, while putSampleStep (index 2, the last index) gives null.
     */
    fun getNextStep(previousStep: Step): Step? {
        val currentIndex = steps.indexOf(previousStep)

        if (currentIndex == -1) return null

        return if (steps.lastIndex == currentIndex) {
            null
        } else {
            steps[currentIndex + 1]
        }
    }

    /**
     * The steps are created once in the companion, so every view model shares the same objects;
     * only putSampleStep carries a video.
     */
    companion object {
        val connectStep = Step(
            titleRes = R.string.onboarding_abv_connect_title,
            textRes = R.string.onboarding_abv_connect_text,
            imageDrawableRes = R.drawable.onboarding_abv_connect,
            videoUrlString = null
        )

        val prepareStep = Step(
            titleRes = R.string.onboarding_abv_prepare_title,
            textRes = R.string.onboarding_abv_prepare_text,
            imageDrawableRes = R.drawable.onboarding_abv_prepare_sample,
            videoUrlString = null
        )

        val putSampleStep = Step(
            titleRes = R.string.onboarding_abv_put_sample_title,
            textRes = R.string.onboarding_abv_put_sample_text,
            imageDrawableRes = R.drawable.onboarding_abv_put_sample,
            videoUrlString = "https://www.youtube.com/watch?v=6Usw8N52FuU"
        )
    }
}
