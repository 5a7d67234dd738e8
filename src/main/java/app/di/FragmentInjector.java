package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One class implements every listed injector interface, so a single instance serves all of these
 * fragment types. A Hilt fragment base casts its component to its own injector interface (declared
 * beside the base, with the inject method the base calls): each joins this list when its fragment
 * comes into the build.
 */
public final class FragmentInjector
        implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        app.batches.BaseViewModelFragment, zalranex.ui.CorrectionComponent, app.graph.FragmentComponent,
        app.batch.detail.SmartRefService, app.batch.detail.HiltBatchNotesFragmentComponent, app.batch.detail.BatchCompletedFragmentComponent, app.chooseproject.ChooseProjectFragmentComponent, com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentInjector, app.ui.fragments.HiltInjector,
        com.jalrezo.masterapp.recipes.RecipesFragmentInjector,
        animation.AddDeviceComponent, app.debug2.DebugFragmentComponent, app.debug.TriggerErrorFragmentComponent, app.ads.Dma35AdFragmentComponent, app.callbacks.DeviceSettingsComponent,
        app.callbacks.ManageDevicesInjector {
    public final AppContainer appComponent;
    public final ViewModelFactoryComponent component;

    // Keeps both components.
    public FragmentInjector(AppContainer appContainer, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.appComponent = appContainer;
        this.component = viewModelFactoryComponent;
    }

    // RecipeDetailFragment has no injected members: its view model comes through the factory.
    @Override
    public void injectRecipeDetailFragment(com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment fragment) {
    }

    // RecipesFragment has no injected members either.
    @Override
    public void injectRecipesFragment(com.jalrezo.masterapp.recipes.RecipesFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }
}
