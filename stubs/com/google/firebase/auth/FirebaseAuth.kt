// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served): an in-memory account
// store with only the members the app calls. It signs in the accounts it registers (e-mail and password, or a
// credential whose e-mail it registered); a wrong password or an unknown e-mail is refused with the exception
// Firebase throws for it. Nothing leaves this machine and nothing is kept across runs.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth internal constructor() {
    private class Account(val uid: String, val email: String, val password: String?, val providerId: String)

    private val accounts = mutableMapOf<String, Account>()
    private val users = mutableMapOf<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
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
            ?: return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account.providerId != credential.provider) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials."))
        }
        if (account.password != credential.password) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        return Tasks.forResult(AuthResult(signIn(account)))
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(account: Account): FirebaseUser {
        val user = users.getOrPut(account.uid) { FirebaseUser(account.uid, account.email, account.providerId) }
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

class FirebaseUser internal constructor(val uid: String, val email: String?, val providerId: String) {
    var displayName: String? = null
        private set
    var photoUrl: Uri? = null
        private set

    /** The ID token is the uid with a fresh random part; forceRefresh makes no difference here. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult("$uid.${UUID.randomUUID()}"))

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> {
        request.displayName?.let { displayName = it }
        request.photoUri?.let { photoUrl = it }
        return Tasks.forResult(null)
    }
}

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

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
