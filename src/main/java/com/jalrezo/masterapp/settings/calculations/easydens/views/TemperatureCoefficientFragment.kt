/*
 * A fragment for editing a temperature coefficient in a data-bound layout, with its state held in
 * the TextInputHandler view model. setupUI wires up the reset and save buttons, the input field's
 * keyboard-hide, editor-action and focus-change listeners, and a navigation result keyed
 * "hasPremium" for this destination. validateCustomParameterValue resets or clamps the entered
 * value held in coefficientValue. observePremiumState checks premium status and then either
 * observes liveData or opens the paywall.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import android.view.View
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel as TextInputHandler
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.databinding.FragmentTemperatureCoefficientBinding as EditTextBinding
import com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText
import app.ui.compose.BaseViewModelFragment
import easydens.ClickListenerLambda
import easydens.EditorActionListener
import easydens.PremiumStateLambda
import listeners.OnFocusChangeLambda
import app.navigation.navigate
import app.navigation.observeNavigationResult
import app.devicestate.LambdaObserver

class TemperatureCoefficientFragment :
    BaseViewModelFragment<EditTextBinding, TextInputHandler>() {

    override val layoutId: Int
        get() = R.layout.fragment_temperature_coefficient

    private val viewModelLazy = viewModels<TextInputHandler>()

    override val viewModel: TextInputHandler
        get() = viewModelLazy.value

    // Resets an empty or unparsable value and clamps the entered coefficient to 0..1.
    fun validateCustomParameterValue() {
        // Execution continues after this reset. Parsing the empty text below then throws
        // NumberFormatException, so the catch block resets the value once more.
        if (binding.customParameterValue.text.isNullOrEmpty()) {
            viewModel.resetCustomParameterValue()
        }

        try {
            // Commas are replaced with dots, so a value typed as 0,5 parses as 0.5.
            val enteredValue =
                binding.customParameterValue.text
                    .toString()
                    .replace(",", ".")
                    .toFloat()

            // Values already inside 0..1 are left as typed. For example, 1.7 stores "1.0" and -0.2
            // stores "0.0", which are the Float string forms.
            when {
                enteredValue < 0f -> viewModel.coefficientValue.set(0f.toString())
                enteredValue > 1f -> viewModel.coefficientValue.set(1f.toString())
            }
        } catch (e: NumberFormatException) {
            viewModel.resetCustomParameterValue()
        }
    }

    // Without premium the paywall is opened instead.
    fun observePremiumState() {
        val hasPremium = viewModel.premiumRepository.isPremium.first()
        if (hasPremium) {
            viewModel.liveData.observe(
                viewLifecycleOwner,
                LambdaObserver(PremiumStateLambda(this, 1), 20)
            )
        } else {
            navigate(MainNavigationDirections.openPaywall(PaywallReason.none), null)
        }
    }

    override fun setupUI(view: View) {
        binding.resetButton.setOnClickListener(ClickListenerLambda(this, 0))
        binding.saveButton.setOnClickListener(ClickListenerLambda(this, 1))

        binding.customParameterValue.apply {
            // Hiding the keyboard runs validation, so the field is corrected even when input ends
            // without an editor action.
            setListener(object : KeyboardEditText.KeyboardEditTextListener { override fun hideKeyboard() = validateCustomParameterValue() })

            setOnEditorActionListener(EditorActionListener(this@TemperatureCoefficientFragment))
            setOnFocusChangeListener(OnFocusChangeLambda(this@TemperatureCoefficientFragment, 2))
        }

        // Results posted under "hasPremium" for this destination are handled by PremiumStateLambda
        // with argument 0. observePremiumState uses argument 1 when it observes liveData.
        observeNavigationResult(R.id.temperatureCoefficientFragment, "hasPremium", PremiumStateLambda(this, 0))
    }
}
