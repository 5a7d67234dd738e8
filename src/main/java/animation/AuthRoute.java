package animation;

import app.navigation.DestinationFactory;

import kotlin.LazyThreadSafetyMode;

// Its @Serializable goes: the Kotlin routes extend it, and the serialization plugin fails on a Java base marked so.
public abstract class AuthRoute {
    public static final AuthRouteCompanion Companion;
    public static final Object serializerLazy;

    static {
        Companion = new AuthRouteCompanion();
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        DestinationFactory initializer = new DestinationFactory(22);
        serializerLazy = kotlin.LazyKt.lazy(publication, initializer);
    }
}
