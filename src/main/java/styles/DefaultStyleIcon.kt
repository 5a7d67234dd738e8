package styles

import com.jalrezo.masterapp.enums.JalreZoApp

/** A style icon by its drawable name (written from its caller, RecipeListItemContent). */
class StyleIconName(val iconName: String)

/** The style icon of a recipe or batch that has none of its own: the app's default project image. */
fun JalreZoApp.Companion.defaultStyleIcon(): StyleIconName = StyleIconName(JalreZoApp.currentApp.defaultProjectImage)
