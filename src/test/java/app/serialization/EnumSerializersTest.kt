/*
 * Checks ABVCalculationMethodSerializer and FermentationEnumSerializer. Values are written and
 * read as JSON strings of their names, and decoding a name the serializer does not know throws
 * IllegalArgumentException.
 */
package app.serialization

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EnumSerializersTest {
    @Test
    fun methodsTravelByTheirApiNameAndAnUnknownNameFails() {
        assertEquals("\"wineMustWeight\"", Json.encodeToString(ABVCalculationMethodSerializer, ABVCalculationMethod.wineMustWeight))
        assertEquals(FermentationEnum.hanghofer, Json.decodeFromString(FermentationEnumSerializer, "\"hanghofer\""))
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(ABVCalculationMethodSerializer, "\"lager\"")
        }
    }
}
