package app.di

import android.app.Application
import app.ble.coroutines.MeasurementSettingsRepository
import app.recipe.ui.AddRecipeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module of the view models that the code takes with `koinViewModel()` (the recipe form's
 * `RecipeScreen`), built from the app's DI graph.
 */
fun koinViewModels(container: AppContainer) = module {
    viewModel {
        AddRecipeViewModel(container.provideLoginRepository(), container.provideRecordRepository(),
            container.dataStoreRepository.get() as MeasurementSettingsRepository)
    }
}

/** Starts Koin for [application] over [container]. */
fun startKoinViewModels(application: Application, container: AppContainer) {
    startKoin {
        androidContext(application)
        modules(koinViewModels(container))
    }
}
