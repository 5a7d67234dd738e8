/*
 * Holds the navigation arguments for the onboarding app card screen, which consist of a single
 * required app value. fromBundle rebuilds it from a Bundle through three checks, and each failed
 * check throws rather than returning null: the key must be present, the type must be Parcelable or
 * Serializable, and the stored value must be non-null. equals, hashCode and toString all derive
 * from that one field.
 */
package app.onboarding;

import app.dispatch.BundleArgsValidator;
import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalrezo.masterapp.enums.JalreZoApp;

import java.io.Serializable;

public final class OnboardingAppCardFragmentArgs implements NavArgs {
    public final JalreZoApp app;

    public OnboardingAppCardFragmentArgs(JalreZoApp app) {
        this.app = app;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingAppCardFragmentArgs)) {
            return false;
        }
        OnboardingAppCardFragmentArgs other = (OnboardingAppCardFragmentArgs)obj;
        // Compares with ==, so two instances are equal only when both hold the same app object.
        return app == other.app;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null app; a null value would throw NullPointerException here.
        return app.hashCode();
    }

    @Override
    public final String toString() {
        return "OnboardingAppCardFragmentArgs(app=" + app + ")";
    }

    public static final OnboardingAppCardFragmentArgs fromBundle(Bundle bundle) {
        // A missing key throws IllegalArgumentException before the bundle is read at all.
        boolean hasRequiredArgument = BundleArgsValidator.INSTANCE.containsArgument(bundle, "bundle", OnboardingAppCardFragmentArgs.class, "app");
        if (!hasRequiredArgument) {
            throw new IllegalArgumentException("Required argument \"app\" is missing and does not have an android:defaultValue");
        }
        // Runs on every call even though the result depends only on the class; a type that is
        // neither Parcelable nor Serializable fails with UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(JalreZoApp.class)) {
            boolean isSerializable = Serializable.class.isAssignableFrom(JalreZoApp.class);
            if (!isSerializable) {
                throw new UnsupportedOperationException(JalreZoApp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A value of another type stored under "app" fails this cast with ClassCastException.
        JalreZoApp obj = (JalreZoApp)bundle.get("app");
        if (obj == null) throw new IllegalArgumentException("Argument \"app\" is marked as non-null but was passed a null value.");
        return new OnboardingAppCardFragmentArgs(obj);
    }
}
