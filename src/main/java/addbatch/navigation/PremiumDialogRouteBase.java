package addbatch.navigation;

import E3.SerializerFactory;

import bd.Serializable;

import gd.LazyKt;

import lb.LazyThreadSafetyMode;

@Serializable
public abstract class PremiumDialogRouteBase {

    public static final PremiumDialogRouteBaseCompanion Companion = new PremiumDialogRouteBaseCompanion();

    /**
     * Serializer for the base type, built only on first use and shared afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14));
}
