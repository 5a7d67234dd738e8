package config

import com.jalrezo.masterapp.enums.JalreZoApp

/** The app this build runs as (written from its caller, RecipesFragment): `JalreZoApp.currentApp`. */
val JalreZoApp.Companion.instance: JalreZoApp get() = JalreZoApp.currentApp

/** The same app, as `JalreZoApp.current()` (AddRecipeViewModel, InitialNameSetter). */
fun JalreZoApp.Companion.current(): JalreZoApp = JalreZoApp.currentApp

/** The recipe form's defaults (written from AddRecipeViewModel): no app gives a new recipe a name of its own. */
class AppDefaults(val recipeName: String?)

fun JalreZoApp.Companion.appDefaults(): AppDefaults = AppDefaults(null)

/** The name a new recipe starts with when none is passed (InitialNameSetter): the app's default recipe name. */
val JalreZoApp.defaultName: String? get() = JalreZoApp.appDefaults().recipeName
