package account2

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import app.auth.AuthResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.jalrezo.masterapp.R

/**
 * The Google sign-in helper (written from GoogleLoginUseCase and BindingProvider's `provideSignInHelper()`): asks the
 * credentials library for a Google ID token and hands it on as a sign-in credential; a refused or cancelled request
 * is an error, another kind of credential an [UnknownCredentialType].
 */
class LoginHandler(private val context: Context) {
    suspend operator fun invoke(unit: Unit): AuthResult<GoogleSignInData> = try {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(context.getString(R.string.default_web_client_id))
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        val credential = CredentialManager.create(context).getCredential(context, request).credential
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
            AuthResult.Credential(GoogleSignInData(GoogleAuthProvider.getCredential(idToken, null)))
        } else {
            AuthResult.Error(UnknownCredentialType(credential.type))
        }
    } catch (e: GetCredentialException) {
        AuthResult.Error(e.toError())
    } catch (e: IllegalArgumentException) {
        // No web client is configured: the option can't be built
        AuthResult.Error(e.toError())
    }
}

/** The Google account's credential, for the sign-in service. */
data class GoogleSignInData(val authCredential: AuthCredential)

/** What GoogleLoginUseCase is run with: nothing, the account comes from [LoginHandler]. */
object GoogleLoginParams
