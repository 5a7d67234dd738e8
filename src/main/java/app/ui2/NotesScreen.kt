/*
 * Lays out a full-screen notes area holding one multi-line text field. The caller owns the
 * MutableState<String?> that both composables pass down, and each edit is written straight back
 * into it.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * Fills the whole screen with the screen background colour and hosts only the notes field, passing
 * the same state object through.
 */
@Composable
fun NotesScreen(state: MutableState<String?>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen))
    ) {
        NotesInputField(state)
    }
}

@Composable
fun NotesInputField(notesInput: MutableState<String?>) {
    // The clip comes before the background, so the card colour is cut to the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before heightIn, so the 100 dp minimum is for the inner field and the
        // padding adds 16 dp on each side. Each change replaces the held value, which recomposes
        // readers of that state.
        AppTextField(
            textFieldState = notesInput,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .heightIn(min = 100.dp),
            label = "",
            singleLine = false,
            onValueChange = { notesInput.value = it }
        )
    }
}
