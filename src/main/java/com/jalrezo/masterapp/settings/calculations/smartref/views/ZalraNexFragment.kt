/*
 * Edits a single numeric factor kept in SharedPreferencesUtil. show copies the stored value into
 * the view model as text. The observer on isInputValid keeps the save button's enabled state in
 * step with that flag. save parses the text as a Double, stores it and navigates back, while reset
 * loads the default from a string resource and goes through the same save path.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentZalraNexBinding
import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.ZalraNexViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ZalraNexFragment
    : BaseFragment<FragmentZalraNexBinding, ZalraNexViewModel>() {

    override val layoutId: Int = R.layout.fragment_wort_correction

    override fun setupUI(view: View) {
        viewModel.isInputValid.observe(viewLifecycleOwner) { isUserInputValid ->
            if (isUserInputValid) {
                viewModel.saveButtonEnabled.set(true)
            } else {
                viewModel.saveButtonEnabled.set(false)
            }
        }

        setOnClickListener()
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.configure_wort_correction))

        viewModel.zalraNexFactor =
            SharedPreferencesUtil.zalraNexFactor.toString()
    }

    fun setOnClickListener() {
        binding.saveButton.setOnClickListener { save() }
        binding.resetButton.setOnClickListener { reset() }
    }

    fun save() {
        // Only an explicit false stops here; a null flag still goes on to parsing.
        if (viewModel.isInputValid.value == false) {
            return
        }

        val zalraNexFactor =
            viewModel.zalraNexFactor.toDoubleOrNull()

        // If the text doesn't parse as a Double, nothing is stored and the screen stays open.
        zalraNexFactor?.let { factor ->
            SharedPreferencesUtil.zalraNexFactor = factor

            mainActivity()?.navigateBack()
        }
    }

    fun reset() {
        // The default is held as text, so it is parsed exactly like user input.
        val value = getString(R.string.zalraNexFactor)
        viewModel.zalraNexFactor = value

        // The default is valid; the flag the setter posts may not have arrived yet.
        viewModel.isInputValid.value = true
        // Reset therefore stores the default at once and leaves the screen, with no separate
        // confirmation.
        save()
    }
}
