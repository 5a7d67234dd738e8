/*
 * Checks `AddRecipeNavigationSerializer` on `AddRecipeRoute`: the encoding round trips, and
 * `recipeId` must be present in the JSON even when it is null.
 */
package app.recipe.ui

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AddRecipeNavigationTest {
    @Test
    fun addRecipeRouteRoundTripsAndNeedsItsRecipeIdEvenWhenNull() {
        // A null id is written explicitly as `null` rather than left out.
        val encoded = Json.encodeToString(AddRecipeNavigationSerializer, AddRecipeRoute(null))
        assertEquals("""{"recipeId":null}""", encoded)
        assertEquals(AddRecipeRoute("r-7"), Json.decodeFromString(AddRecipeNavigationSerializer, """{"recipeId":"r-7"}"""))
        assertEquals(AddRecipeRoute(null), Json.decodeFromString(AddRecipeNavigationSerializer, encoded))
        // `{}` has no `recipeId` at all, so decoding fails with `MissingFieldException` instead of
        // using a default.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(AddRecipeNavigationSerializer, "{}")
        }
    }
}
