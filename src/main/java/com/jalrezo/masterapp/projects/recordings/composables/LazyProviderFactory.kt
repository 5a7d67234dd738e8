@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrezo.masterapp.projects.recordings.composables

import app.recipe.ui.ChooseStyleBase
import app.recipe.ui.ChooseStyleGroup
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializers that the add-recipe routes hold lazily; kind 1 the route base, kind 2 the style-group route
class LazyProviderFactory(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        1 -> PolymorphicSerializer(ChooseStyleBase::class)
        else -> ObjectSerializer("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseStyleGroup", ChooseStyleGroup.INSTANCE)
    }
}
