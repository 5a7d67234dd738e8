/*
 * Shows the older premium membership screen, binding it to PremiumMembershipViewModel and
 * listening to IAPManager for purchase events. setupUI fills prices from products already loaded,
 * registers the listener and attaches the button handlers; onDestroyView unregisters the listener,
 * so it stays registered for the view's lifetime. The listener refreshes prices on ready, closes
 * the overlay after a purchase, ignores cancellation and shows an alert on error. Both subscribe
 * buttons do nothing until all products are received, then start the yearly or monthly purchase
 * with the host activity.
 */
package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentPremiumMembershipBinding
import com.jalrezo.masterapp.iap.IAPManager
import com.jalrezo.masterapp.iap.IAPManagerInterface
import com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel
import kotlin.ReplaceWith

/**
 * The old premium membership page design
 */
@Deprecated("Use the new PremiumProFragment instead", ReplaceWith("PremiumProFragment"))
class PremiumMembershipFragment : BaseFragment<FragmentPremiumMembershipBinding, PremiumMembershipViewModel>() {

    override val layoutId = R.layout.fragment_premium_membership

    /**
     * Kept as a single instance in a field, so the same object given to addCallback is the one
     * passed to removeCallback.
     */
    private val iapManagerInterface = object: IAPManagerInterface {

        override fun ready() {
            // The loaded flag is set and the price texts are filled by updateUI.
            viewModel.alreadyReceivedProcducts.set(true)
            context?.let { viewModel.updateUI(it) }
        }

        override fun purchased() {
            mainActivity()?.removeOverlayFragment()
        }

        override fun cancelled() {
            // Do nothing here
        }

        override fun error() {
            // The callback is removed with the view, so the fragment is still attached here.
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.pro_member_alert_failed_title))
            builder.setMessage(getString(R.string.pro_member_alert_failed_msg))
            builder.setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }
            // The alert is shown only while the host activity exists and is not finishing.
            mainActivity()?.let { activity ->
                if (!activity.isFinishing) {
                    builder.show()
                }
            }
        }
    }

    override fun setupUI(view: View) {
        // Runs before the listener is registered, so prices that are already loaded appear at
        // once; later loads arrive through ready.
        viewModel.updateUI(requireContext())
        IAPManager.addCallback(iapManagerInterface)
        // Click listeners
        binding.tryAndSubscribeButton.setOnClickListener {
            onTryAndSubscribeClicked()
        }
        binding.subscribeMonthlyButton.setOnClickListener {
            onSubscribeMonthlyClicked()
        }
        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }
    }

    // MARK: - Overrides

    override fun show() {
        super.show()
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        IAPManager.removeCallback(iapManagerInterface)
    }

    // MARK: - Click Events

    private fun onTryAndSubscribeClicked() {
        // Subscribe with free trial
        if (IAPManager.receivedAllProducts) {
            // The yearly product is the one behind the free-trial button.
            IAPManager.purchaseOneYearFreeYearly(requireActivity())
        }
    }

    private fun onSubscribeMonthlyClicked() {
        // Subscribe month:
        if (IAPManager.receivedAllProducts) { IAPManager.purchaseOneWeekFreeMonthly(requireActivity()) }
    }

    /**
     * Close only navigates back; it starts no purchase and does not touch IAPManager.
     */
    private fun onCloseClicked() { mainActivity()?.navigateBack() }
}
