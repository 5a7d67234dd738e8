package app.profile.name

/**
 * The name screen's state and events, written from the first commit's reducer (CompositeHandler kind 10): each event
 * sets its one field; a reset returns the initial state and answers NameScreenResetEffect.
 */
data class NameScreenState(
    val name: String = "",
    val isNameValid: Boolean = false,
    val isSaving: Boolean = false,
) {
    companion object {
        val initial = NameScreenState()
    }
}

sealed interface NameScreenEvent
data class NameChanged(val value: String) : NameScreenEvent
data class NameValidityChanged(val value: Boolean) : NameScreenEvent
data class NameSavingChanged(val value: Boolean) : NameScreenEvent
data object NameScreenReset : NameScreenEvent

data object NameScreenResetEffect
