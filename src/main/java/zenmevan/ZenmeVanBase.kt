package zenmevan

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.measure3.BaseBindingFragment

/**
 * Base of the ABV recording detail (written from its subclass, `projects.abvrecordings.detail.ZenmeVanFragment`): the
 * newer generation's Hilt binding screen, as the measuring screen's base is (layout inflated into [B], the view model
 * from the graph, `setupUI` once the view is there, `show` on resume).
 */
abstract class ZenmeVanBase<B : ViewDataBinding, VM : ViewModel> : BaseBindingFragment<B, VM>()
