package validation

import android.util.Patterns

/** Whether the text is an e-mail address (Android's pattern of one, the whole text). */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
