package config

import androidx.databinding.BaseObservable
import app.settings.ConfigurableParameter

/**
 * The observable model of one configurable-parameter input row (`app.ui.binding.InputFieldBinding`'s view model),
 * written from the row's binding (`ResettableInputBinding`): the parameter it shows, the value typed and whether the
 * value can be edited.
 */
class MeasureUnitConfigViewModel(
    @JvmField val parameter: ConfigurableParameter?,
    @JvmField var value: String?,
    @JvmField var enabled: Boolean,
) : BaseObservable()
