package app.di;

import app.bytes.CommandCodec;

import com.jalrezo.masterapp.account.devices.DeviceKeysHolder;
import com.jalrezo.masterapp.account.devices.DevicesFeature;
import com.jalrezo.masterapp.projects.recordings.RecordingsClassKeeper;
import com.jalrezo.masterapp.projects.recordings.RefractiveIndexMeasure35;
import com.jalrezo.masterapp.recipes.RecipesProvideModule;
import com.jalrezo.masterapp.recipes.RecipesRClassKeeperDuplicate;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailJClassKeeperDuplicate;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailProvideModule;

import maps.FrozenMap;

import providers.LazyKeyMap;

import snapshots.ExtrasMap;

/**
 * Exposes the view-model key map. It keeps the two components it was created from.
 */
public final class ViewModelFactoryComponent implements SmartRefService, lifecycle.FactoryEntryPoint,
        lifecycle.ViewModelKeysEntryPoint, components.FragmentBuilderEntryPoint, generated.GeneratedComponentMarker {
    public final AppContainer appComponent;
    public final ViewModelComponent activityComponent;
    public final ViewModelFactoryComponent self = this;

    public ViewModelFactoryComponent(AppContainer appContainer, ViewModelComponent viewModelComponent) {
        this.appComponent = appContainer;
        this.activityComponent = viewModelComponent;
    }

    /**
     * Builds a new frozen key map on every call, and nothing is cached on this component. Most
     * keys map to TRUE, and four map to values returned by provide() methods.
     */
    public final LazyKeyMap buildViewModelMap() {
        // 95 matches the number of put calls below. Keep it in step when keys are added or
        // removed. A negative value is rejected before the map is sized.
        CommandCodec.requireNonNegative(95, "expectedSize");
        ExtrasMap extrasMap = new ExtrasMap(95);
        Boolean bool = Boolean.TRUE;
        // Keys are plain strings, so a misspelt or stale name still compiles and only shows up
        // when a lookup misses.
        extrasMap.put("I5.c", bool);
        extrasMap.put("S5.j", bool);
        extrasMap.put("R5.g", bool);
        extrasMap.put("h6.e", bool);
        extrasMap.put("H3.i", bool);
        extrasMap.put("T5.j", bool);
        extrasMap.put("T5.W", bool);
        extrasMap.put("b5.e", bool);
        extrasMap.put("f6.D", bool);
        extrasMap.put("U5.y", bool);
        extrasMap.put("p6.c", bool);
        extrasMap.put("i6.k", bool);
        extrasMap.put("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", bool);
        extrasMap.put("c6.h", bool);
        extrasMap.put("a6.i", bool);
        extrasMap.put("a6.d0", bool);
        extrasMap.put("a6.j0", bool);
        extrasMap.put("Q5.t", bool);
        extrasMap.put("g4.c", bool);
        extrasMap.put("Y6.d", bool);
        extrasMap.put("k6.a", bool);
        extrasMap.put("m6.a", bool);
        extrasMap.put("s6.e", bool);
        extrasMap.put("t6.b", bool);
        extrasMap.put("v6.d", bool);
        extrasMap.put("X5.j", bool);
        extrasMap.put("com.jalrezo.masterapp.projects.recordings.l", bool);
        extrasMap.put("Y5.h", bool);
        extrasMap.put("O6.e", bool);
        extrasMap.put("O6.k", bool);
        extrasMap.put("O6.o", bool);
        extrasMap.put("b5.f0", bool);
        extrasMap.put("M5.b", bool);
        extrasMap.put("L6.e", bool);
        extrasMap.put("Q4.j", bool);
        extrasMap.put("R4.g", bool);
        extrasMap.put("W4.i", bool);
        extrasMap.put("w6.a", bool);
        extrasMap.put("U3.h", bool);
        extrasMap.put("y6.a", bool);
        extrasMap.put("E6.j", bool);
        extrasMap.put("T3.c", bool);
        extrasMap.put("C6.a", bool);
        extrasMap.put("C6.b", bool);
        extrasMap.put("C6.c", bool);
        extrasMap.put("m6.d", bool);
        extrasMap.put("u5.s", bool);
        extrasMap.put("v5.z", bool);
        extrasMap.put("A6.a", bool);
        extrasMap.put("b7.e", bool);
        extrasMap.put("b6.b", bool);
        extrasMap.put("c5.i", bool);
        extrasMap.put("com.jalrezo.masterapp.projects.recordings.t", bool);
        extrasMap.put("O4.c", bool);
        extrasMap.put("G3.T", bool);
        extrasMap.put("L3.V", bool);
        extrasMap.put("C6.h", bool);
        extrasMap.put("H5.e", bool);
        extrasMap.put("J6.b", bool);
        extrasMap.put("G6.e", bool);
        extrasMap.put("N5.K", bool);
        extrasMap.put("J6.e", bool);
        extrasMap.put("M5.f", bool);
        extrasMap.put("E5.X", bool);
        extrasMap.put("com.jalrezo.masterapp.base.viewmodels.NoViewModel", bool);
        extrasMap.put("P3.I", bool);
        extrasMap.put("o4.w0", bool);
        extrasMap.put("V5.q", bool);
        extrasMap.put("e6.o", bool);
        // These four keys come from constants and map to provided values instead of TRUE.
        extrasMap.put(RecipeDetailJClassKeeperDuplicate.lazyClassKeyName, RecipeDetailProvideModule.provide());
        extrasMap.put(RecipesRClassKeeperDuplicate.lazyClassKeyName, RecipesProvideModule.provide());
        extrasMap.put(RecordingsClassKeeper.lazyClassKeyName, RefractiveIndexMeasure35.provide());
        extrasMap.put(DeviceKeysHolder.lazyClassKeyName, DevicesFeature.provide());
        extrasMap.put("G3.p0", bool);
        extrasMap.put("I3.t", bool);
        extrasMap.put("N3.n", bool);
        extrasMap.put("L6.h", bool);
        extrasMap.put("R3.v", bool);
        extrasMap.put("o6.c", bool);
        extrasMap.put("Q6.k", bool);
        extrasMap.put("R6.f", bool);
        extrasMap.put("F5.B", bool);
        extrasMap.put("k6.c", bool);
        extrasMap.put("X6.f", bool);
        extrasMap.put("W6.i", bool);
        extrasMap.put("Z6.g", bool);
        extrasMap.put("a7.h", bool);
        extrasMap.put("e7.n", bool);
        extrasMap.put("f7.m", bool);
        extrasMap.put("g7.g", bool);
        extrasMap.put("l7.d", bool);
        extrasMap.put("S4.a", bool);
        extrasMap.put("U4.a", bool);
        extrasMap.put("F5.B0", bool);
        extrasMap.put("q6.k", bool);

        // The frozen map, not the builder, is what LazyKeyMap wraps.
        FrozenMap viewModelKeys = extrasMap.build();

        return new LazyKeyMap(viewModelKeys);
    }
}
