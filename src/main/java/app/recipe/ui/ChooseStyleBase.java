/*
 * Serializable base type that exposes a companion and a lazily built serializer;
 * StyleGroupCompanion.serializer() reads that serializer and builds it on first use.
 */
package app.recipe.ui;

import kotlinx.serialization.Serializable;

import com.jalrezo.masterapp.projects.recordings.composables.LazyProviderFactory;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class ChooseStyleBase {
   public static final StyleGroupCompanion Companion = new StyleGroupCompanion();
   public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProviderFactory(1));
}
