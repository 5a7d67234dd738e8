/*
 * Serializable singleton route for the premium dialog, which NavigationLambda kind 1 navigates to.
 * Any two instances compare equal, the hash is a fixed constant to match, and toString gives
 * "PremiumDialog".
 */
package addbatch.navigation;

import app.navigation.DestinationFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
@Serializable
public final class PremiumDialogRoute extends PremiumDialogRouteBase {

    public static final PremiumDialogRoute INSTANCE = new PremiumDialogRoute();

    /**
     * PUBLICATION mode lets concurrent first calls each run DestinationFactory(18), but only one
     * result is kept and returned from then on.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationFactory(18));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PremiumDialogRoute;
    }

    @Override
    public final int hashCode() {
        return 924379549;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "PremiumDialog";
    }
}
