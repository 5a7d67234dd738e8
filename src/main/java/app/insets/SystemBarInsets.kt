package app.insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The system bars' insets (written from `app/di/InsetAdjuster`). */
fun WindowInsetsCompat.systemBarInsets(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())
