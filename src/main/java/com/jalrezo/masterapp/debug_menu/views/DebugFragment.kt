/*
 * Hosts the debug menu, where three switches mirror flags stored in SharedPreferencesUtil and
 * three buttons open the logs, trigger-warning and trigger-error screens. setupUI runs
 * setupSwitches and then setupButtons. Each switch is first set from its stored value and then
 * given a callback that writes every later toggle back to the same preference. Each button click
 * creates a new screen and hands it to the main activity.
 */
package com.jalrezo.masterapp.debug_menu.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitchInterface
import com.jalrezo.masterapp.databinding.FragmentDebugBinding
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.debug_menu.trigger_error.views.TriggerErrorFragment
import com.jalrezo.masterapp.debug_menu.trigger_warning.views.TriggerWarningFragment
import com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * Fragment for debugging purposes. Contains switches and buttons for debugging
 */
class DebugFragment : BaseFragment<FragmentDebugBinding, DebugViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_debug

    override fun setupUI(view: View) {
        setupSwitches()
        setupButtons()
    }

    override fun show() {
        super.show()
        mainActivity()?.apply {
            showActionBar()
            title(getString(R.string.debug_menu))
        }
    }

    /**
     * Setup switches state and callbacks
     */
    private fun setupSwitches() {
        // set default values

        with(binding.fragmentDebugPremiumSwitch) {
            // The stored value is applied before the callback is assigned, so this initial setting
            // does not pass through the new callback on the next line.
            this.switchOn(SharedPreferencesUtil.getIsPremiumMember())
            this.callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    // Each toggle is written straight to the preference, with no confirmation
                    // step. The detailed-measurement and calculations switches below work the same
                    // way.
                    SharedPreferencesUtil.setIsPremiumMember(value)
                }
            })
        }

        with(binding.fragmentDebugDetailedMeasurementSwitch) {
            this.switchOn(SharedPreferencesUtil.getIsDetailedMeasurement())
            this.callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    SharedPreferencesUtil.setIsDetailedMeasurement(value)
                }
            })
        }

        with(binding.fragmentDebugCalculationsSwitch) {
            this.switchOn(SharedPreferencesUtil.getIsCalculations())
            this.callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    SharedPreferencesUtil.setIsCalculations(value)
                }
            })
        }
    }

    /**
     * Setup menu buttons
     */
    private fun setupButtons() {
        // Every click builds a fresh fragment instance and passes it to addFragment, so repeated
        // clicks add separate instances. If mainActivity() returns null, the click does nothing.
        binding.logs.root.setOnClickListener {
            val logsFragment = LogsFragment()
            mainActivity()?.addFragment(logsFragment)
        }

        binding.triggerWarning.root.setOnClickListener {
            val triggerWarningFragment = TriggerWarningFragment()
            mainActivity()?.addFragment(triggerWarningFragment)
        }

        binding.triggerError.root.setOnClickListener {
            val triggerErrorFragment = TriggerErrorFragment()
            mainActivity()?.addFragment(triggerErrorFragment)
        }
    }
}
