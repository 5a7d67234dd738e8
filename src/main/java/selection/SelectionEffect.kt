package selection

// The effects of a pick list (written from EffectCollector kind 1): an item picked, nothing, confirm, cancel.
sealed class SelectionEffect {
    data class ItemSelected(val item: Any?) : SelectionEffect()
    object Idle : SelectionEffect()
    object Confirm : SelectionEffect()
    object Cancel : SelectionEffect()
}
