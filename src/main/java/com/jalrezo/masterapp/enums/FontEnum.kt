/*
 * Pairs each font constant with the id of its bundled font resource.
 */
package com.jalrezo.masterapp.enums

import com.jalrezo.masterapp.R

/** The app's text fonts. */
enum class FontEnum(val fontRes: Int) {
    rgtRegular(R.font.rgt_regular),
    rgtMedium(R.font.rgt_medium),
    rgTallFine(R.font.rg_tall_fine)
}
