package app.di;

import providers.MemoizedProvider;
import providers.ValueProvider;

public final class ViewModelComponent implements components.RetainedComponentMarker,
        components.ActivityBuilderEntryPoint, generated.GeneratedComponentMarker {
    public final AppContainer appComponent;
    public final ValueProvider viewModelFactory;
    public final ViewModelComponent self = this;

    public ViewModelComponent(AppContainer appContainer) {
        this.appComponent = appContainer;
        // Any reuse across get calls comes from MemoizedProvider.wrap, because the factory itself
        // creates a new object per call.
        this.viewModelFactory = MemoizedProvider.wrap(new ViewModelProviderFactory());
    }
}
