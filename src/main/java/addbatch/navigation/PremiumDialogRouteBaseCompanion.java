package addbatch.navigation;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

/**
 * PremiumDialogRouteBase's companion (missing, written from PremiumDialogRouteBase): hands out the add-batch routes'
 * sealed serializer.
 */
public final class PremiumDialogRouteBaseCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PremiumDialogRouteBase.$cachedSerializer$delegate).getValue();
    }
}
