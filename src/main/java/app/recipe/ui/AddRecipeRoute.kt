/*
 * Add-recipe navigation route carrying an optional recipeId. Equality, hash and text form depend
 * only on that id, so two routes with the same id, or both null, are equal. The serializer uses
 * the secondary constructor, which rejects decoded input that lacked recipeId.
 */
package app.recipe.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AddRecipeNavigationSerializer::class)
class AddRecipeRoute(val recipeId: String?) : AddRecipeNavigation() {

    // Used when decoding; [seen] marks the properties that were read
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, recipeId: String?) : this(recipeId) {
        // Bit 0 stands for recipeId: seen 0 throws, while seen 1 passes.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, AddRecipeNavigationSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddRecipeRoute) {
            return false
        }
        return recipeId == other.recipeId
    }

    override fun hashCode(): Int {
        return recipeId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddRecipe(recipeId=$recipeId)"
    }
}
