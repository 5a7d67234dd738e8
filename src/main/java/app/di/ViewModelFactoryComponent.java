/*
 * Activity-level Hilt component. It hands Hilt the view-model key set and a view-model component
 * builder, and it builds fragment components. getHiltInternalFactoryFactory combines a fresh key
 * map with a builder taken from the retained component. Fragment builders ignore the fragment and
 * return a FragmentInjector holding the app container and this component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ViewModelFactoryComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    public final AppContainer appComponent;
    public final ViewModelComponent activityComponent;
    /**
     * self lets the anonymous fragment builder hand this component to FragmentInjector, since
     * inside it this means the builder.
     */
    public final ViewModelFactoryComponent self = this;

    public ViewModelFactoryComponent(AppContainer appContainer, ViewModelComponent viewModelComponent) {
        this.appComponent = appContainer;
        this.activityComponent = viewModelComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both inputs are built anew on every call, so the key map and the builder are never
        // shared between factories made here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return buildViewModelMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // View-model components come from the retained component, which attaches the saved-state
        // handle each builder is given.
        return activityComponent.viewModelComponentBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is dropped, so build depends only on the app container and this
                // component.
                return this;
            }

            @Override
            public FragmentInjector build() {
                return new FragmentInjector(appComponent, self);
            }
        };
    }

    /**
     * Builds a new key map on every call, and nothing is cached on this component: every view model
     * the view-model component can build maps to TRUE.
     */
    public final Map<Class<?>, Boolean> buildViewModelMap() {
        // Sizing the builder from the key count lets it take every key without growing.
        MapBuilder<String, Boolean> extrasMap = MapBuilder.newMapBuilder(ViewModelComponents.VIEW_MODEL_KEYS.size());
        Boolean bool = Boolean.TRUE;
        // The shipped build listed its 95 keys under obfuscated names ("I5.c", ...); the keys are
        // the class names that ViewModelComponents lists.
        for (String key : ViewModelComponents.VIEW_MODEL_KEYS.keySet()) {
            // Each key maps to TRUE, and duplicates cannot arise because the keys come from a
            // map's key set.
            extrasMap.put(key, bool);
        }

        // The built map, not the builder, is what LazyClassKeyMap wraps.
        Map<String, Boolean> viewModelKeys = extrasMap.build();

        // Wrapping the string-keyed map lets Hilt look entries up by Class rather than by
        // class-name text.
        return LazyClassKeyMap.of(viewModelKeys);
    }
}
