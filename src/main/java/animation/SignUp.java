/*
 * Defines the sign-up destination as one shared AuthRoute instance, with value-style equals,
 * hashCode and toString and a lazily created serializer.
 */
package animation;

import app.navigation.DestinationFactory;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public final class SignUp extends AuthRoute {
    public static final SignUp INSTANCE;
    public static final Object serializerLazy;

    static {
        INSTANCE = new SignUp();
        // PUBLICATION lets racing threads each run the initializer, but only the first finished
        // value is stored and returned to all callers.
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        DestinationFactory initializer = new DestinationFactory(24);
        serializerLazy = kotlin.LazyKt.lazy(publication, initializer);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUp)) {
            return false;
        }
        // Any SignUp equals any other, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -2126094385;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SignUp";
    }
}
