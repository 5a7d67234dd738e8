/*
 * Shared ViewModelProvider.Factory that builds a view model of whatever class is requested. It
 * turns the KClass into its Java Class and asks JvmViewModelProviders to construct the instance.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * A single instance serves every request, since create keeps nothing between calls.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    // Builds the model from its resolved class; the extras are not used.
    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return JvmViewModelProviders.INSTANCE.createViewModel(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
