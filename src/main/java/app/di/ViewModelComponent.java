/*
 * Activity-retained Hilt component. It keeps the app container and a provider of the retained
 * lifecycle, builds activity components and builds per-view-model components. Each activity
 * builder ignores the activity and returns a new ViewModelFactoryComponent tied to this component.
 * Each view-model builder keeps the saved-state handle it is given and passes it to
 * ViewModelComponents, ignoring the lifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ViewModelComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppContainer appComponent;
    public final Provider viewModelFactory;
    /**
     * self lets the anonymous builders below pass this component on, since inside them this means
     * the builder.
     */
    public final ViewModelComponent self = this;

    public ViewModelComponent(AppContainer appContainer) {
        this.appComponent = appContainer;
        // Any reuse across get calls comes from DoubleCheck.provider, because the factory itself
        // creates a new object per call.
        this.viewModelFactory = DoubleCheck.provider(new ViewModelProviderFactory());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Repeated calls on one component give the same lifecycle object, while separate
        // components get separate ones.
        return (ActivityRetainedLifecycle) viewModelFactory.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity is dropped, so build depends only on the app container and this
                // component.
                return this;
            }

            @Override
            public ViewModelFactoryComponent build() {
                return new ViewModelFactoryComponent(appComponent, self);
            }
        };
    }

    /** Builds the view-model component of one view model (Hilt's view-model factory calls it). */
    public ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private androidx.lifecycle.SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
                // A builder used without this call passes a null handle on to ViewModelComponents.
                this.handle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                // The lifecycle is dropped; only the app container, this component and the handle
                // reach build.
                return this;
            }

            @Override
            public ViewModelComponents build() {
                return new ViewModelComponents(appComponent, self, handle);
            }
        };
    }
}
