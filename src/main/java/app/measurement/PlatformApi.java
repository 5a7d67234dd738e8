/*
 * Static helpers that call Android platform APIs for activity options, credential requests and
 * measurement deletion requests, so callers reach them through one class.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.app.ActivityOptions;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class PlatformApi {

    public static void noOp1() {}

    public static void noOp2() {}

    public static void noOp3() {}

    public static void noOp4() {}

    public static ActivityOptions allowBackgroundActivityStart(final ActivityOptions options) {
        // Returns the same options object with background activity starts allowed for pending
        // intents sent with these options.
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        );
    }

    public static CredentialOption.Builder requireSystemProvider(final CredentialOption.Builder builder) {
        return builder.setIsSystemProviderRequired(true);
    }

    public static CredentialOption.Builder createGoogleIdCredentialOption(
            final Bundle candidateQueryData,
            final Bundle requestData
    ) {
        // Builds an option for the Google ID token credential type from the two bundles; the type
        // string is matched against what credential providers offer, so it must stay exact.
        return new CredentialOption.Builder(
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
                candidateQueryData,
                requestData
        );
    }

    public static GetCredentialRequest.Builder createGetCredentialRequestBuilder(final Bundle data) {
        return new GetCredentialRequest.Builder(data);
    }

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void addCredentialOption(final GetCredentialRequest.Builder builder, final CredentialOption option) {
        // Adds the option to the given builder in place; nothing is returned, so callers keep
        // using the same builder.
        builder.addCredentialOption(option);
    }
}
