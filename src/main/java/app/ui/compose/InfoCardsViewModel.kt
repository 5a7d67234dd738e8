package app.ui.compose

import androidx.lifecycle.ViewModel
import app.ui.measure.MeasureItem

/**
 * The activity's info cards that `SwipeableInfoCardsFragment` shows (written from it: it reads [items] once, as
 * the cards of `item_swipeable_info_card`, whose binding shows a `MeasureItem`).
 */
class InfoCardsViewModel : ViewModel() {
    var items: List<MeasureItem> = emptyList()
}
