package addbatch.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
// Its @Serializable goes: the Kotlin routes extend it, and the serialization plugin fails on a Java base marked so.
public abstract class PremiumDialogRouteBase {

    public static final PremiumDialogRouteBaseCompanion Companion = new PremiumDialogRouteBaseCompanion();

    /**
     * Serializer for the base type, built only on first use and shared afterwards.
     */
    // DestinationFactory(14)'s body (that R8-merged factory is out): the routes' sealed serializer, without its
    // AccountDialog and CreateRecipeDialog routes, which exist nowhere.
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new SealedClassSerializer(
            "com.jalrezo.masterapp.projects.add.AddBatchNavigation", Reflection.getOrCreateKotlinClass(PremiumDialogRouteBase.class),
            new KClass[] {Reflection.getOrCreateKotlinClass(AddBatch.class), Reflection.getOrCreateKotlinClass(AssociateInstrumentDialog.class),
                    Reflection.getOrCreateKotlinClass(BarcodeDialog.class), Reflection.getOrCreateKotlinClass(ChooseIconDialog.class),
                    Reflection.getOrCreateKotlinClass(AddBatchChooseRecipeDialog.class), Reflection.getOrCreateKotlinClass(PremiumDialogRoute.class)},
            new KSerializer[] {AddBatch.Companion.serializer(), AssociateInstrumentDialog.Companion.serializer(), BarcodeDialog.Companion.serializer(),
                    ChooseIconDialog.Companion.serializer(), AddBatchChooseRecipeDialog.INSTANCE.serializer(), PremiumDialogRoute.INSTANCE.serializer()}));
}
