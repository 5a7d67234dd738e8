/*
 * Holds the bindable text and image for one onboarding step; setupWithStep resolves a Step's
 * resource ids against a Context and writes each property, and every setter reports its change so
 * bound views refresh.
 */
package com.jalrezo.masterapp.measurement.measure_abv.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel

class OnboardingABVStepViewModel : SortingViewModel() {
    @get:Bindable
    var step: SharedOnboardingABVViewModel.Step? = null
        set(value) {
            field = value
            // Each setter stores the value first and then signals the change, so a bound view that
            // reads the getter sees the new value.
            notifyPropertyChanged(68)
        }

    @get:Bindable
    var stepCount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(69)
        }

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(79)
        }

    @get:Bindable
    var description: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @get:Bindable
    var image: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    fun setupWithStep(
        step: SharedOnboardingABVViewModel.Step,
        currentStepIndex: Int,
        totalSteps: Int,
        context: Context
    ) {
        this.step = step
        // The index is zero-based, so the first of three steps reads as step 1 of 3.
        stepCount = context.getString(
            R.string.onboarding_step_x_of_y_format,
            currentStepIndex + 1,
            totalSteps
        )
        title = context.getString(step.titleRes)
        description = context.getString(step.textRes)
        image = ContextCompat.getDrawable(context, step.imageDrawableRes)
    }
}
