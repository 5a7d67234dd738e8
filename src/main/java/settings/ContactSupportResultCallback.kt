/*
 * Reacts to the outcome of a contact-support request. Kind 0 reports success and closes the
 * dialog, kind 1 reports an error and leaves it open, and any other kind only closes it.
 */
package settings

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import messages.MessageHelper

class ContactSupportResultCallback(private val fragment: ContactSupportFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val message = fragment.getString(R.string.contact_support_success)
                MessageHelper.show(fragment, message)
                fragment.dismiss()
            }
            1 -> {
                val message = fragment.getString(R.string.contact_support_error)
                MessageHelper.show(fragment, message)
            }
            else -> {
                fragment.dismiss()
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
