// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served): an in-memory account
// store with only the members the app calls. It signs in the accounts it registers (e-mail and password); a Google
// credential signs in its e-mail's Google account, made at the first sign-in as the service does. A wrong password,
// an unknown e-mail with a password, or an e-mail held under the other provider is refused with the exception
// Firebase throws for it. A password-reset mail is not sent: its code is kept in sentPasswordResetCodes. Nothing
// leaves this machine and nothing is kept across runs.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth internal constructor() {
    private class Account(val uid: String, var email: String, var password: String?, val providerId: String)

    private val accounts = mutableMapOf<String, Account>()
    private val users = mutableMapOf<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (password.length < 6) {
            return Tasks.forException(FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"))
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        }
        val account = Account(UUID.randomUUID().toString(), email, password, EmailAuthProvider.PROVIDER_ID)
        accounts[email] = account
        return Tasks.forResult(AuthResult(signIn(account)))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signInWithCredential(EmailAuthProvider.getCredential(email, password))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = accounts[credential.email]
            ?: if (credential.provider == GoogleAuthProvider.PROVIDER_ID) Account(UUID.randomUUID().toString(), credential.email, null, credential.provider).also { accounts[it.email] = it }
            else return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account.providerId != credential.provider) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials."))
        }
        if (account.password != credential.password) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        return Tasks.forResult(AuthResult(signIn(account)))
    }

    /** The service forgets [email]'s account, as when it is deleted elsewhere: a device signed in to it stays so until its token is refreshed. */
    fun removeAccount(email: String) {
        accounts.remove(email)
    }

    internal fun knows(user: FirebaseUser) = accounts[user.email]?.uid == user.uid

    fun signOut() {
        currentUser = null
    }

    /** No mail leaves the machine: the reset code is kept in [sentPasswordResetCodes] (e-mail to code). */
    fun sendPasswordResetEmail(email: String): Task<Void?> {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        }
        val code = UUID.randomUUID().toString()
        resetCodes[code] = email
        sentPasswordResetCodes[email] = code
        return Tasks.forResult(null)
    }

    fun verifyPasswordResetCode(code: String): Task<String> {
        val email = resetCodes[code]
            ?: return Tasks.forException(FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."))
        return Tasks.forResult(email)
    }

    fun confirmPasswordReset(code: String, newPassword: String): Task<Void?> {
        val email = resetCodes.remove(code)
            ?: return Tasks.forException(FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."))
        accounts.getValue(email).password = newPassword
        return Tasks.forResult(null)
    }

    private val resetCodes = mutableMapOf<String, String>()

    /** The last reset code sent to each e-mail address, as the mail would carry it. */
    val sentPasswordResetCodes = mutableMapOf<String, String>()

    internal fun reauthenticate(user: FirebaseUser, credential: AuthCredential): Task<Void?> {
        val account = accounts[user.email]
        if (account == null || account.uid != user.uid || credential.email != user.email) {
            return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."))
        }
        if (account.password != credential.password) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        return Tasks.forResult(null)
    }

    internal fun updatePassword(user: FirebaseUser, password: String): Task<Void?> {
        if (password.length < 6) {
            return Tasks.forException(FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"))
        }
        accounts.getValue(user.email!!).password = password
        return Tasks.forResult(null)
    }

    internal fun updateEmail(user: FirebaseUser, email: String): Task<Void?> {
        if (accounts.containsKey(email)) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        }
        val account = accounts.remove(user.email!!)!!
        account.email = email
        accounts[email] = account
        user.email = email
        return Tasks.forResult(null)
    }

    internal fun delete(user: FirebaseUser): Task<Void?> {
        accounts.remove(user.email!!)
        users.remove(user.uid)
        if (currentUser === user) currentUser = null
        return Tasks.forResult(null)
    }

    private fun signIn(account: Account): FirebaseUser {
        val user = users.getOrPut(account.uid) { FirebaseUser(this, account.uid, account.email, account.providerId) }
        currentUser = user
        return user
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor(
    val provider: String,
    internal val email: String,
    internal val password: String?,
)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(PROVIDER_ID, email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /** A Google credential names the account by the `email` claim of its ID token (a JWT), as Firebase reads it. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        val payload = idToken?.split('.')?.getOrNull(1)?.let { String(android.util.Base64.decode(it, android.util.Base64.URL_SAFE)) }
        val email = payload?.let { Regex("\"email\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        return AuthCredential(PROVIDER_ID, email ?: "", null)
    }
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String, email: String?, provider: String) {
    /** As Firebase: the user's own provider id is the service's; the sign-in provider stands in [providerData]. */
    val providerId: String = "firebase"
    val providerData: List<UserInfo> = listOf(UserInfo(providerId), UserInfo(provider))

    var email: String? = email
        internal set

    var displayName: String? = null
        private set
    var photoUrl: Uri? = null
        private set

    /** The ID token is the uid with a fresh random part; forceRefresh makes no difference here. An account the service no longer knows is refused. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        if (auth.knows(this)) Tasks.forResult(GetTokenResult("$uid.${UUID.randomUUID()}"))
        else Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))

    fun reauthenticate(credential: AuthCredential): Task<Void?> = auth.reauthenticate(this, credential)

    fun updatePassword(password: String): Task<Void?> = auth.updatePassword(this, password)

    fun updateEmail(email: String): Task<Void?> = auth.updateEmail(this, email)

    fun delete(): Task<Void?> = auth.delete(this)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> {
        request.displayName?.let { displayName = it }
        request.photoUri?.let { photoUrl = it }
        return Tasks.forResult(null)
    }
}

class UserInfo internal constructor(val providerId: String)

class GetTokenResult internal constructor(val token: String?)

class UserProfileChangeRequest internal constructor(val displayName: String?, val photoUri: Uri?) {
    class Builder {
        var displayName: String? = null
        var photoUri: Uri? = null

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName, photoUri)
    }
}

open class FirebaseAuthException(val errorCode: String, message: String) : RuntimeException(message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthWeakPasswordException(errorCode: String, message: String) : FirebaseAuthInvalidCredentialsException(errorCode, message)

class FirebaseAuthActionCodeException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
