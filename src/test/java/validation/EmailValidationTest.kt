/*
 * Checks that the isValidEmail extension and NumberParser.isValid accept user@domain addresses,
 * including ones with dots and a plus tag.
 */
package validation

import numberparse.NumberParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {
    @Test
    fun anAddressWithUserAndDomainIsValid() {
        assertTrue("brewer@example.org".isValidEmail())
        assertTrue(NumberParser.isValid("brew.master+hops@mail.example.at"))
    }

    @Test
    fun incompleteAddressesAndSurroundingSpacesAreNot() {
        // A leading space already makes an address invalid, so input is not trimmed before
        // checking.
        for (text in listOf("", "brewer", "brewer@", "@example.org", "brewer example.org", " brewer@example.org")) {
            assertFalse(text, text.isValidEmail())
        }
    }
}
