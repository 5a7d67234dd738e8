/*
 * Builds the "more options" sign-in control, a text button that opens a dropdown of alternate
 * sign-in choices. segmentedAuthOptions owns the expanded flag and keeps it with remember. The
 * button sets the flag to true, while a dismiss request or any item click sets it to false.
 * DropdownMenu reads the flag on each recomposition to decide whether to show. authButton styles
 * one menu item, and every write to the flag goes through setExpanded.
 */
@file:JvmName("AuthOptionsKt")

package app.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import app.shapes.AppShapes

/**
 * A plain menu item with the body font color; it does not close the menu itself, so each click
 * handler passed in must do that.
 */
@Composable
fun authButton(text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text) },
        onClick = onClick,
        colors = MenuDefaults.itemColors(
            textColor = colorResource(R.color.fontBody)
        ),
    )
}

@Composable
fun segmentedAuthOptions(
    onClickLoginEmail: () -> Unit,
    onClickRegisterEmail: () -> Unit,
    onClickSignInWithApple: () -> Unit
) {
    // The menu and the button share this Box, so the popup is anchored to the same top-start
    // corner the button sits in.
    Box(contentAlignment = Alignment.TopStart) {
        // Starts closed; remember keeps the flag across recompositions but not once this
        // composable leaves the tree.
        val expandedState = remember { mutableStateOf(false) }
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.setExpanded(false) },
            shape = AppShapes.dropdownMenu,
            containerColor = colorResource(R.color.backgroundSegmentedControlItem),
        ) {
            AuthDropdownMenu(
                onRegisterEmailClicked = onClickRegisterEmail,
                onLoginEmailClicked = onClickLoginEmail,
                onSignInWithAppleClicked = onClickSignInWithApple,
                expandedState = expandedState
            )
        }
        // MoreOptionsButton supplies the underlined label as the button's RowScope content.
        TextButton(
            onClick = { expandedState.setExpanded(true) },
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.fontSecondaryRoundButton),
                disabledContainerColor = Color.Transparent,
                disabledContentColor = colorResource(R.color.fontSecondaryRoundButtonDisabled),
            ),
            content = MoreOptionsButton,
        )
    }
}

/**
 * Writing value to the state makes composables that read it, such as DropdownMenu's expanded
 * argument, recompose.
 */
fun MutableState<Boolean>.setExpanded(expanded: Boolean) {
    value = expanded
}
