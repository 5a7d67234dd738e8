package recipeform

/** The recipe form's name (written from `app.callbacks.ComposeSwitchLambda` kind 14, which passes one to `RecipeFormContent`). */
class RecipeFormState(val name: String)
