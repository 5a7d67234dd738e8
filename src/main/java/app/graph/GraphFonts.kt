package app.graph

import com.jalrezo.masterapp.R

/** Fonts of the graph tooltips. */
object GraphFonts {
    val tooltipFont = R.font.rightgrotesktext_compactmedium
}
