package actions

// The effects of a screen with a primary, a secondary and a dismiss action (written from EffectCollector kind 3).
enum class ActionEffect { Primary, Secondary, Dismiss }
