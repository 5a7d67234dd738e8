package addbatch.navigation;

import app.navigation.DestinationFactory;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
@Serializable
public abstract class PremiumDialogRouteBase {

    public static final PremiumDialogRouteBaseCompanion Companion = new PremiumDialogRouteBaseCompanion();

    /**
     * Serializer for the base type, built only on first use and shared afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationFactory(14));
}
