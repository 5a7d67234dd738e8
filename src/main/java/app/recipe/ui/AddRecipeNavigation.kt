package app.recipe.ui

/**
 * Destinations of the add-recipe flow (add recipe, choose icon, choose style). Each destination
 * carries its own serializer; this base holds no state.
 */
abstract class AddRecipeNavigation
