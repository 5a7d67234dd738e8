package app.compose

import androidx.compose.runtime.Composable

/** A composable content lambda as a host takes it (written from app.ui.MainContent). */
fun <T> wrapContent(content: @Composable (T) -> Unit): @Composable (T) -> Unit = content
