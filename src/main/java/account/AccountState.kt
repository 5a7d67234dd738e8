package account

import account.state.AccountEvent

/**
 * The account screen's state in the shape the first commit's account reducer (app.arrays.ArrayHelper.reduce) copies:
 * the user and its picture, name and e-mail, a message and the screen's flags. Written from that reducer.
 */
data class AccountState(
    val user: Any? = null,
    val avatarUri: Any? = null,
    val isSignedIn: Boolean = false,
    val name: String? = null,
    val email: String? = null,
    val message: String? = null,
    val isLoading: Boolean = false,
    val isChangingPassword: Boolean = false,
    val isSaving: Boolean = false,
    val isChangingName: Boolean = false,
    val showDeleteAccountAlert: Boolean = false,
    val showChangePasswordAlert: Boolean = false,
    val isDeleting: Boolean = false,
    val showSignOutAlert: Boolean = false,
    val isSigningOut: Boolean = false,
) {
    companion object {
        /**
         * A copy of [state] in which each field whose bit of [mask] is clear takes the value passed for it (bit 0 the
         * user ... bit 14 isSigningOut; bit 2, isSignedIn, is never passed and always kept).
         */
        @JvmStatic
        fun copyWith(
            state: AccountState, user: Any?, avatarUri: Any?, name: String?, email: String?, message: String?,
            isLoading: Boolean, isChangingPassword: Boolean, isSaving: Boolean, isChangingName: Boolean,
            showDeleteAccountAlert: Boolean, showChangePasswordAlert: Boolean, isDeleting: Boolean,
            showSignOutAlert: Boolean, isSigningOut: Boolean, mask: Int,
        ): AccountState {
            fun set(bit: Int) = mask and (1 shl bit) == 0
            return AccountState(
                if (set(0)) user else state.user,
                if (set(1)) avatarUri else state.avatarUri,
                state.isSignedIn,
                if (set(3)) name else state.name,
                if (set(4)) email else state.email,
                if (set(5)) message else state.message,
                if (set(6)) isLoading else state.isLoading,
                if (set(7)) isChangingPassword else state.isChangingPassword,
                if (set(8)) isSaving else state.isSaving,
                if (set(9)) isChangingName else state.isChangingName,
                if (set(10)) showDeleteAccountAlert else state.showDeleteAccountAlert,
                if (set(11)) showChangePasswordAlert else state.showChangePasswordAlert,
                if (set(12)) isDeleting else state.isDeleting,
                if (set(13)) showSignOutAlert else state.showSignOutAlert,
                if (set(14)) isSigningOut else state.isSigningOut,
            )
        }
    }
}

/** The account reducer's events (ArrayHelper.reduce): each sets its one field; UserLoaded the user and its picture. */
data class UpdateIsDeleting(val value: Boolean) : AccountEvent()
data class UpdateIsLoading(val value: Boolean) : AccountEvent()
data class UpdateIsSaving(val value: Boolean) : AccountEvent()
data class UpdateIsSigningOut(val value: Boolean) : AccountEvent()
data class UpdateMessage(val value: String?) : AccountEvent()
data class UpdateName(val value: String?) : AccountEvent()
data class UpdateShowSignOutAlert(val value: Boolean) : AccountEvent()
data class UserLoaded(val user: Any?, val image: String?) : AccountEvent()
