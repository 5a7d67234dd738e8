package events

// An event of the recipe detail screen (written from `RecipeDetailCallbackAdapter`, kind 0); no file names a kind of it
interface DetailEvent
