package animation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

/**
 * AuthRoute's companion (missing, written from AuthRoute): hands out the add-device routes' sealed serializer.
 */
public final class AuthRouteCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AuthRoute.serializerLazy).getValue();
    }
}
