/*
 * Handles clicks in the unit configuration dialog, chosen by mode: 0 opens the unit's learn-more
 * link, 1 dismisses the dialog, and any other mode resets the manual value to the unit's default
 * and saves it. The link and reset paths read the unit from the dialog's navigation arguments and
 * look up its configurable parameter with the current context.
 */
package settings.measureunit.ui

import android.view.View
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.bytes.PackageUtils
import app.devicestate.LambdaObserver
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import settings.measureunit.model.SaveManualValueAction

class MeasureUnitClickListener(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val unit = fragment.args.measureUnit
                val config = unit.configurableParameter(fragment.requireContext())
                val url = config?.learnMoreUrlString
                // Nothing happens when the unit has no configurable parameter, no link, or the
                // fragment has no context; the cast below expects that context to be Hilt's
                // fragment context wrapper.
                if (url != null && fragment.getContext() != null) {
                    fragment.viewModel.let {
                        PackageUtils.openUrl(fragment.getContext() as FragmentContextWrapper, url, it.callbacks)
                    }
                }
            }
            1 -> {
                fragment.dismissDialog()
            }
            else -> {
                val unit = fragment.args.measureUnit
                val config = unit.configurableParameter(fragment.requireContext())
                if (config != null) {
                    fragment.viewModel.let { viewModel ->
                        val defaultVal = config.defaultValue
                        // The formatted default is shown at once, while the save runs as a
                        // liveData block on the view model's io context and is observed only for
                        // the view's lifetime.
                        viewModel.setManualValue(fragment.format.format(defaultVal))
                        liveData(viewModel.io, block = SaveManualValueAction(viewModel, unit, defaultVal))
                            .observe(fragment.getViewLifecycleOwner(), LambdaObserver(MeasureUnitCallback(fragment, 2), 5))
                    }
                }
            }
        }
    }

}
