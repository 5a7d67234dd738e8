package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.measure2.MeasurementViewModel
import app.views.MeasureLineView
import com.jalrezo.masterapp.R

/**
 * The binding of `fragment_measure`, the newer measuring screen's layout (MeasureFragment's `ScaffoldBinding`;
 * the tree's [ScaffoldBinding] is another screen's shape). Written from what MeasureFragment and
 * MeasureMenuCallbacks bind: the app bar with the measurement line and its buttons, the title (the reading) and
 * subtitle (temperature and unit), and the content's measure and reset buttons. The title, subtitle and measure
 * button follow the view model, as the generated bindings do (variable 88).
 */
class MeasureScaffoldBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 1) {

    class AppBar(root: View) {
        val measurementLine: MeasureLineView = root.findViewById(R.id.measurementLine)
        val backButton: ImageButton = root.findViewById(R.id.backButton)
        val infoButton: ImageButton = root.findViewById(R.id.infoButton)
        val settingsButton: ImageButton = root.findViewById(R.id.settingsButton)
    }

    class ButtonBinding(val root: Button)

    class Content(root: View) {
        val measurementButton = ButtonBinding(root.findViewById(R.id.measurementButton))
        val resetButton = ButtonBinding(root.findViewById(R.id.resetButton))
    }

    val appBar = AppBar(root)
    val contentLayout = Content(root)
    val titleView: TextView = root.findViewById(R.id.titleView)
    val subtitleView: TextView = root.findViewById(R.id.subtitleView)
    var viewModel: MeasurementViewModel? = null
        private set

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 88) return false
        viewModel = value as MeasurementViewModel?
        updateRegistration(0, viewModel)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = localFieldId == 0

    override fun executeBindings() {
        val model = viewModel ?: return
        titleView.text = model.userValue.value ?: ""
        subtitleView.text = listOfNotNull(model.displayTemperature.value, model.temperatureUnit.value).joinToString(" ")
        contentLayout.measurementButton.root.text = model.buttonText.value ?: ""
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false
}
