/*
 * Keeps the ordered list of ABV onboarding steps; prepareSteps rebuilds the list from the
 * connection state, and nextStep walks through it by finding the position of the current step.
 */
package com.jalrezo.masterapp.measurement.measure_abv.viewmodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel

class SharedOnboardingABVViewModel : SortingViewModel() {

    data class Step(
        @param:StringRes val titleRes: Int,
        @param:StringRes val textRes: Int,
        @param:DrawableRes val imageDrawableRes: Int,
        val videoUrlString: String? = null
    )

    /**
     * Starts with all three steps, so the full sequence applies until prepareSteps is called.
     */
    private val mutableSteps: MutableList<Step> = mutableListOf(
        connectStep,
        prepareSampleStep,
        putSampleStep
    )

    val steps: List<Step>
        get() = mutableSteps

    fun prepareSteps(connected: Boolean) {
        mutableSteps.clear()
        mutableSteps.addAll(listOf(prepareSampleStep, putSampleStep))
        // Inserting at index 0 puts the connect step first: disconnected gives connect, prepare,
        // put sample, while connected gives only the last two.
        if (!connected) mutableSteps.add(0, connectStep)
    }

    fun nextStep(previousStep: Step): Step? {
        // The lookup uses data-class equality, so an equal Step built elsewhere also matches; a
        // step that is not in the current list yields null.
        val currentIndex = steps.indexOf(previousStep)
        if (currentIndex == -1) return null

        return if (steps.size - 1 == currentIndex) null
        else steps[currentIndex + 1]
    }

    companion object {
        val connectStep = Step(
            titleRes = R.string.onboarding_abv_connect_title,
            textRes = R.string.onboarding_abv_connect_text,
            imageDrawableRes = R.drawable.onboarding_abv_connect
        )

        val prepareSampleStep = Step(
            titleRes = R.string.onboarding_abv_prepare_title,
            textRes = R.string.onboarding_abv_prepare_text,
            imageDrawableRes = R.drawable.onboarding_abv_prepare_sample
        )

        val putSampleStep = Step(
            titleRes = R.string.onboarding_abv_put_sample_title,
            textRes = R.string.onboarding_abv_put_sample_text,
            imageDrawableRes = R.drawable.onboarding_abv_put_sample,
            videoUrlString = "https://www.youtube.com/watch?v=6Usw8N52FuU"
        )
    }
}
