package addbatch.navigation;

import app.navigation.DestinationFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
// Its @Serializable goes: the Kotlin routes extend it, and the serialization plugin fails on a Java base marked so.
public abstract class PremiumDialogRouteBase {

    public static final PremiumDialogRouteBaseCompanion Companion = new PremiumDialogRouteBaseCompanion();

    /**
     * Serializer for the base type, built only on first use and shared afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationFactory(14));
}
