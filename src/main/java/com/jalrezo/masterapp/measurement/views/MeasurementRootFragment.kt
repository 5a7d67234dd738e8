/*
 * A pager root for measurement pages. The base ScreenFragment gets its page adapter from
 * createAdapter. setupUI listens for navigation results at the measureRootFragment destination.
 * Each result goes to MeasureRootCallbacks with an index for its key, and then the pager switches
 * page. show also shows the toasts for the current page's view name and forwards the call to that
 * page.
 */
package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.databinding.FragmentMeasurementRootBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.adapters.MeasurementRootPageAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.measure3.MeasureRootCallbacks
import app.navigation.FragmentNavigator
import pagers.ScreenFragment

@AndroidEntryPoint
class MeasurementRootFragment : ScreenFragment() {

    override fun createAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ): MeasurementRootPageAdapter {
        return MeasurementRootPageAdapter(fragmentManager, lifecycle)
    }

    override fun onResume() {
        super.onResume()
        mainActivity()?.setScreenBackground(
            R.color.measureBackground,
            R.color.measureBackground
        )
    }

    /**
     * Configures the measurement root layout and registers the result listeners.
     */
    override fun setupUI(view: View) {
        super.setupUI(view)

        // Keeps up to two pages on each side of the current one alive, so switching pages does not
        // rebuild them.
        binding.setIsEnabled(false)
        (binding as FragmentMeasurementRootBinding).viewPager
            .setOffscreenPageLimit(2)

        // Listen for results delivered to the measurement root destination
        FragmentNavigator.observeResult<Any?>(this@MeasurementRootFragment,
            R.id.measureRootFragment, "projectId") {
            // A "projectId" result uses callback index 0 and moves to page 1. The safe cast skips
            // the page change when the binding is some other type.
            MeasureRootCallbacks(this, 0).invoke(it)
            (binding as? FragmentMeasurementRootBinding)?.let { binding ->
                binding.viewPager.currentItem = 1
            }
        }

        FragmentNavigator.observeResult<Any?>(this@MeasurementRootFragment,
            R.id.measureRootFragment, "unit") {
            // A "unit" result uses index 1, and the pager goes back to page 0.
            MeasureRootCallbacks(this, 1).invoke(it)
            (binding as? FragmentMeasurementRootBinding)?.let { binding ->
                binding.viewPager.currentItem = 0
            }
        }

        FragmentNavigator.observeResult<Any?>(this@MeasurementRootFragment,
            R.id.measureRootFragment, "hasPremium") {
            // A "hasPremium" result uses index 2 and also returns to page 0.
            MeasureRootCallbacks(this, 2).invoke(it)
            (binding as? FragmentMeasurementRootBinding)?.let { binding ->
                binding.viewPager.currentItem = 0
            }
        }
    }

    override fun show() {
        super.show()

        // Toasts are chosen by the current page's view name. orEmpty keeps the call valid when
        // there is no current page.
        mainActivity()?.showToastsForView(currentFragment()?.viewName.orEmpty())

        val fragment = currentFragment()
        fragment?.show()
    }

}
