package app.insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The insets of the status and navigation bars. Written from its caller, app.di.InsetAdjuster. */
fun WindowInsetsCompat.systemBarInsets(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())
