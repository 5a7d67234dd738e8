package chooser

import app.compose.UiState
import mvi.UiEvent

/**
 * The note chooser's state, events and effects, written from its reducer (app.support.TypeDispatcher): each flag is
 * set by its event; toggling a note's transparency, dismissing and opening a note start again from INITIAL.
 */
data class ChooserUiState(
    val isChooserLoading: Boolean = false,
    val isChooserExpanded: Boolean = false,
    val isAdvancedExpanded: Boolean = false,
    val isTagSelectionOpen: Boolean = false,
    val isColorPickerOpen: Boolean = false,
    val isClefViewVisible: Boolean = false,
) : UiState() {
    companion object {
        val INITIAL = ChooserUiState()
    }
}

sealed interface ChooserEvent : UiEvent
data class ChooserLoadingChanged(val value: Boolean) : ChooserEvent
data object ChooserExpandToggled : ChooserEvent
data class AdvancedExpandedChanged(val value: Boolean) : ChooserEvent
data class NoteTransparencyToggled(val value: Boolean) : ChooserEvent
data object ChooserDismissed : ChooserEvent
data class NoteOpened(val value: Int) : ChooserEvent
data class TagSelectionChanged(val value: Boolean) : ChooserEvent
data class ColorPickerChanged(val value: Boolean) : ChooserEvent
data class ClefViewChanged(val value: Boolean) : ChooserEvent

data class ToggleNoteTransparencyEffect(val toggleNoteTransparency: Boolean)
data object DismissEffect
data class OpenNoteEffect(val noteIndex: Int)
