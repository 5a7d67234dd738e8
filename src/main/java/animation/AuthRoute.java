package animation;

import app.navigation.SerializerLambda;

import kotlin.LazyThreadSafetyMode;

@bd.g_2
public abstract class AuthRoute {
    public static final AuthRouteCompanion Companion;
    public static final Object serializerLazy;

    static {
        Companion = new AuthRouteCompanion();
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        SerializerLambda initializer = new SerializerLambda(22);
        serializerLazy = gd.p_2.D(publication, initializer);
    }
}
