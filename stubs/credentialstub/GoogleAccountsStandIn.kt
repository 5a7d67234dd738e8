// Stand-in for the phone's Google accounts as the system credential service (android.credentials.CredentialManager)
// offers them to the credentials library: a Robolectric shadow of that service, loaded in every run
// (src/test/resources/robolectric.properties). A run puts a Google account on the phone by its e-mail,
// `GoogleAccountsStandIn.account = "name@example.org"`; each test starts with none. A request for a Google ID token
// (GetGoogleIdOption) is answered with that account's Google ID token credential, whose ID token is an unsigned JWT
// naming the account's e-mail for the requesting web client; with no account it refuses as the service does when it
// has no credential to offer.
package credentialstub

import android.app.Application
import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Base64
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.WeakHashMap
import java.util.concurrent.Executor
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(CredentialManager::class)
class GoogleAccountsStandIn {
    @Implementation
    fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val email = account
        val option = request.credentialOptions.firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        if (email == null || option == null) {
            executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available.")) }
            return
        }
        val clientId = GetGoogleIdOption.createFrom(option.credentialRetrievalData).serverClientId
        val idToken = listOf(JSONObject().put("alg", "none").put("typ", "JWT"), JSONObject().put("aud", clientId).put("email", email))
            .joinToString(".", postfix = ".") { Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken).build()
        executor.execute { callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data))) }
    }

    companion object {
        // Kept per app: Robolectric resets only its own shadows, and each test runs a new app, which starts with none
        private val accounts = WeakHashMap<Application, String>()

        /** The Google account on the phone of the running app (its e-mail); null: none. */
        @JvmStatic
        var account: String?
            get() = accounts[RuntimeEnvironment.getApplication()]
            set(value) {
                accounts[RuntimeEnvironment.getApplication()] = value
            }
    }
}
