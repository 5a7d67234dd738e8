package addbatch.navigation

import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.Composer
import app.colors.themeColor
import com.jalrezo.masterapp.R
import androidx.compose.material3.ScaffoldKt
import recipes.RecipeSelectionBody
import recipes.RecipeSelectionRestart

/**
 * Sheet with a top bar and a recipe list. It recomposes only when one of the three callbacks
 * changes identity.
 */
fun RecipeSelectionSheet(
    onClose: Function0<*>,
    onSelectRecipe: Function1<*, *>,
    onCreateRecipeClicked: Function0<*>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-799376412)

    // change bits per parameter: 6 = onClose, 0x30 = onSelectRecipe, 0x180 = onCreateRecipeClicked
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClose)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onSelectRecipe)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onCreateRecipeClicked)) 256 else 128
    }

    // 0x93 keeps each parameter's "same" bit plus bit 0. 146 = 2 + 16 + 128 means all three are
    // the same and bit 0 is clear, so the body can be skipped.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        ScaffoldKt.a(
            null,
            ComposableLambdaKt.rememberComposableLambda(2119553704, RecipeSelectionTopBar(onClose, onCreateRecipeClicked, 0), composer),
            null,
            null,
            null,
            0,
            themeColor(composer, R.color.backgroundScreen),
            0L,
            null,
            ComposableLambdaKt.rememberComposableLambda(1528680179, RecipeSelectionBody(3, onCreateRecipeClicked, onSelectRecipe), composer),
            composer,
            805306416,
            445
        )
    }

    // When a restart scope exists, recomposition re-invokes the sheet with the same callbacks and
    // the original changed mask.
    composer.endRestartGroup()?.updateScope(
        RecipeSelectionRestart(onClose, onSelectRecipe, onCreateRecipeClicked, changed, 11)
    )
}
