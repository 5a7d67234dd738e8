package animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.LazyThreadSafetyMode;

// Its @Serializable goes: the Kotlin routes extend it, and the serialization plugin fails on a Java base marked so.
public abstract class AuthRoute {
    public static final AuthRouteCompanion Companion;
    public static final Object serializerLazy;

    static {
        Companion = new AuthRouteCompanion();
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // DestinationFactory(22)'s body (that R8-merged factory is out): the routes' sealed serializer, without its AddDevice
        // and AddDeviceDataRoute routes, which exist nowhere.
        Function0 initializer = () -> new SealedClassSerializer("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation",
                Reflection.getOrCreateKotlinClass(AuthRoute.class),
                new KClass[] {Reflection.getOrCreateKotlinClass(ConnectInstrument.class), Reflection.getOrCreateKotlinClass(ContactSupport.class),
                        Reflection.getOrCreateKotlinClass(InstrumentCompletion.class), Reflection.getOrCreateKotlinClass(SignUp.class)},
                new KSerializer[] {ConnectInstrument.Companion.serializer(), ContactSupport.Companion.serializer(),
                        InstrumentCompletion.Companion.serializer(), SignUp.INSTANCE.serializer()});
        serializerLazy = kotlin.LazyKt.lazy(publication, initializer);
    }
}
