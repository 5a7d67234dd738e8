package animation;

import app.navigation.SerializerLambda;

import bd.b_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Singleton route. Equality is by type only, so every SignUp compares equal to INSTANCE.
 */
@bd.g_2
public final class SignUp extends AuthRoute {
    public static final SignUp INSTANCE;
    public static final Object serializerLazy;

    static {
        INSTANCE = new SignUp();
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        SerializerLambda initializer = new SerializerLambda(24);
        // The result is read back as a Lazy in serializer(), so nothing is built until first use.
        // PUBLICATION is the thread-safety mode handed over.
        serializerLazy = gd.p_2.D(publication, initializer);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUp)) {
            return false;
        }
        // Any other SignUp instance counts as equal, which is why hashCode is a constant.
        return true;
    }

    @Override
    public final int hashCode() {
        // This fixed value is consistent with equals, which treats all SignUp objects alike.
        return -2126094385;
    }

    public final b_2 serializer() {
        return (b_2) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SignUp";
    }
}
